/*
 * Builds LoginConfirmationViewModel instances, each from a LoginConfirmationActionProcessorHolder.
 * get delegates to provideInstance, which takes a holder from the provider and passes it to a new
 * view model. create wraps a provider in a new factory, and newLoginConfirmationViewModel skips
 * providers and uses a holder it is given.
 */
package de.bradatra.app.loginconfirmation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginConfirmationViewModel_Factory implements Factory<LoginConfirmationViewModel> {
  private final Provider<LoginConfirmationActionProcessorHolder> actionProcessorHolderProvider;

  public LoginConfirmationViewModel_Factory(
      Provider<LoginConfirmationActionProcessorHolder> actionProcessorHolderProvider) {
    this.actionProcessorHolderProvider = actionProcessorHolderProvider;
  }

  @Override
  public LoginConfirmationViewModel get() {
    return provideInstance(actionProcessorHolderProvider);
  }

  public static LoginConfirmationViewModel provideInstance(
      Provider<LoginConfirmationActionProcessorHolder> actionProcessorHolderProvider) {
    // A new view model is made on each call; whether the holder is shared depends on what the
    // provider returns, for example a factory from LoginConfirmationActionProcessorHolder_Factory
    // builds a new holder each time.
    return new LoginConfirmationViewModel(actionProcessorHolderProvider.get());
  }

  public static LoginConfirmationViewModel_Factory create(
      Provider<LoginConfirmationActionProcessorHolder> actionProcessorHolderProvider) {
    return new LoginConfirmationViewModel_Factory(actionProcessorHolderProvider);
  }

  /**
   * Lets callers that already have a holder build the view model without a provider.
   */
  public static LoginConfirmationViewModel newLoginConfirmationViewModel(
      LoginConfirmationActionProcessorHolder actionProcessorHolder) {
    return new LoginConfirmationViewModel(actionProcessorHolder);
  }
}
