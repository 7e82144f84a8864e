/*
 * Builds ChangeMobileNumberViewModel from a ChangeMobileNumberActionProcessorHolder. get calls
 * provideInstance, which takes a holder from the provider on each call and passes it to the view
 * model constructor. create wraps a provider in a new factory, and newChangeMobileNumberViewModel
 * builds a view model from a holder the caller already has.
 */
package de.bradatra.app.changephonenumber.changemobilenumber;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeMobileNumberViewModel_Factory implements Factory<ChangeMobileNumberViewModel> {
  private final Provider<ChangeMobileNumberActionProcessorHolder> actionProcessorHolderProvider;

  public ChangeMobileNumberViewModel_Factory(
      Provider<ChangeMobileNumberActionProcessorHolder> actionProcessorHolderProvider) {
    this.actionProcessorHolderProvider = actionProcessorHolderProvider;
  }

  @Override
  public ChangeMobileNumberViewModel get() {
    return provideInstance(actionProcessorHolderProvider);
  }

  public static ChangeMobileNumberViewModel provideInstance(
      Provider<ChangeMobileNumberActionProcessorHolder> actionProcessorHolderProvider) {
    // A new view model is built on every call. Any reuse of one instance must come from the caller
    // caching it.
    return new ChangeMobileNumberViewModel(actionProcessorHolderProvider.get());
  }

  public static ChangeMobileNumberViewModel_Factory create(
      Provider<ChangeMobileNumberActionProcessorHolder> actionProcessorHolderProvider) {
    return new ChangeMobileNumberViewModel_Factory(actionProcessorHolderProvider);
  }

  public static ChangeMobileNumberViewModel newChangeMobileNumberViewModel(
      ChangeMobileNumberActionProcessorHolder actionProcessorHolder) {
    return new ChangeMobileNumberViewModel(actionProcessorHolder);
  }
}
