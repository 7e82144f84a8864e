/*
 * Builds LoginViewModel instances, each from a LoginActionProcessorHolder. get delegates to
 * provideInstance, which takes a holder from the provider on every call and wraps it in a new view
 * model. create only wraps a provider in a new factory, while newLoginViewModel skips providers
 * and takes a holder directly.
 */
package de.bradatra.app.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginActionProcessorHolder> actionProcessorHolderProvider;

  public LoginViewModel_Factory(
      Provider<LoginActionProcessorHolder> actionProcessorHolderProvider) {
    this.actionProcessorHolderProvider = actionProcessorHolderProvider;
  }

  @Override
  public LoginViewModel get() {
    return provideInstance(actionProcessorHolderProvider);
  }

  public static LoginViewModel provideInstance(
      Provider<LoginActionProcessorHolder> actionProcessorHolderProvider) {
    // A new view model is made on each call; whether the holder is shared depends on what the
    // provider returns.
    return new LoginViewModel(actionProcessorHolderProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<LoginActionProcessorHolder> actionProcessorHolderProvider) {
    return new LoginViewModel_Factory(actionProcessorHolderProvider);
  }

  public static LoginViewModel newLoginViewModel(LoginActionProcessorHolder actionProcessorHolder) {
    return new LoginViewModel(actionProcessorHolder);
  }
}
