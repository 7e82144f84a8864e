/*
 * Builds ChangeLandlineNumberViewModel from a ChangeLandlineNumberActionProcessorHolder taken from
 * a provider. get forwards to provideInstance, which asks the provider for a holder on every call
 * and passes it to the view model constructor. newChangeLandlineNumberViewModel does the same for
 * callers that already have a holder, and create wraps a provider in a new factory.
 */
package de.bradatra.app.changephonenumber.changelandlinenumber;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeLandlineNumberViewModel_Factory implements Factory<ChangeLandlineNumberViewModel> {
  private final Provider<ChangeLandlineNumberActionProcessorHolder> actionProcessorHolderProvider;

  public ChangeLandlineNumberViewModel_Factory(
      Provider<ChangeLandlineNumberActionProcessorHolder> actionProcessorHolderProvider) {
    this.actionProcessorHolderProvider = actionProcessorHolderProvider;
  }

  @Override
  public ChangeLandlineNumberViewModel get() {
    return provideInstance(actionProcessorHolderProvider);
  }

  public static ChangeLandlineNumberViewModel provideInstance(
      Provider<ChangeLandlineNumberActionProcessorHolder> actionProcessorHolderProvider) {
    // This method never reuses a view model. Any sharing of instances must come from how callers
    // cache the result.
    return new ChangeLandlineNumberViewModel(actionProcessorHolderProvider.get());
  }

  public static ChangeLandlineNumberViewModel_Factory create(
      Provider<ChangeLandlineNumberActionProcessorHolder> actionProcessorHolderProvider) {
    return new ChangeLandlineNumberViewModel_Factory(actionProcessorHolderProvider);
  }

  public static ChangeLandlineNumberViewModel newChangeLandlineNumberViewModel(
      ChangeLandlineNumberActionProcessorHolder actionProcessorHolder) {
    return new ChangeLandlineNumberViewModel(actionProcessorHolder);
  }
}
