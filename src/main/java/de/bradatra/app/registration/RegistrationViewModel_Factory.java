/*
 * Dagger factory for RegistrationViewModel: get() takes a holder from the provider and builds a
 * new view model on each call, caching nothing. create() only wraps a provider, while
 * newRegistrationViewModel() builds from a holder already in hand.
 */
package de.bradatra.app.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<RegistrationActionProcessorHolder> actionProcessorHolderProvider;

  public RegistrationViewModel_Factory(
      Provider<RegistrationActionProcessorHolder> actionProcessorHolderProvider) {
    this.actionProcessorHolderProvider = actionProcessorHolderProvider;
  }

  @Override
  public RegistrationViewModel get() {
    return provideInstance(actionProcessorHolderProvider);
  }

  public static RegistrationViewModel provideInstance(
      Provider<RegistrationActionProcessorHolder> actionProcessorHolderProvider) {
    // The holder is fetched per call, so whether several view models share one holder depends on
    // how its provider is scoped.
    return new RegistrationViewModel(actionProcessorHolderProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      Provider<RegistrationActionProcessorHolder> actionProcessorHolderProvider) {
    return new RegistrationViewModel_Factory(actionProcessorHolderProvider);
  }

  public static RegistrationViewModel newRegistrationViewModel(
      RegistrationActionProcessorHolder actionProcessorHolder) {
    return new RegistrationViewModel(actionProcessorHolder);
  }
}
