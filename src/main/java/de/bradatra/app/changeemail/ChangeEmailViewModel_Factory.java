/*
 * Builds ChangeEmailViewModel objects for Dagger from one ChangeEmailActionProcessorHolder
 * provider. get goes through provideInstance, which resolves the holder and calls the viewmodel
 * constructor, so each call builds a new viewmodel. newChangeEmailViewModel does the same with a
 * holder the caller already has.
 */
package de.bradatra.app.changeemail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeEmailViewModel_Factory implements Factory<ChangeEmailViewModel> {
  private final Provider<ChangeEmailActionProcessorHolder> actionProcessorHolderProvider;

  public ChangeEmailViewModel_Factory(
      Provider<ChangeEmailActionProcessorHolder> actionProcessorHolderProvider) {
    this.actionProcessorHolderProvider = actionProcessorHolderProvider;
  }

  @Override
  public ChangeEmailViewModel get() {
    return provideInstance(actionProcessorHolderProvider);
  }

  public static ChangeEmailViewModel provideInstance(
      Provider<ChangeEmailActionProcessorHolder> actionProcessorHolderProvider) {
    // The holder is resolved at call time, so its scoping is decided by the provider, not by this
    // factory.
    return new ChangeEmailViewModel(actionProcessorHolderProvider.get());
  }

  public static ChangeEmailViewModel_Factory create(
      Provider<ChangeEmailActionProcessorHolder> actionProcessorHolderProvider) {
    // Only stores the provider. No holder or viewmodel exists until get is called.
    return new ChangeEmailViewModel_Factory(actionProcessorHolderProvider);
  }

  public static ChangeEmailViewModel newChangeEmailViewModel(
      ChangeEmailActionProcessorHolder actionProcessorHolder) {
    return new ChangeEmailViewModel(actionProcessorHolder);
  }
}
