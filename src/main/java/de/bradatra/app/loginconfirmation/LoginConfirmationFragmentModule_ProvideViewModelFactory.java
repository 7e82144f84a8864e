/*
 * Produces a LoginConfirmationViewModel by handing a ViewModelFactory and the fragment to the
 * static LoginConfirmationFragmentModule.provideViewModel. get resolves both providers on every
 * call and passes them through provideInstance to proxyProvideViewModel. No module instance is
 * kept, unlike the Companion variant, and a null result is rejected.
 */
package de.bradatra.app.loginconfirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;

import javax.inject.Provider;

public final class LoginConfirmationFragmentModule_ProvideViewModelFactory implements Factory<LoginConfirmationViewModel> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<LoginConfirmationFragment> fragmentProvider;

  public LoginConfirmationFragmentModule_ProvideViewModelFactory(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LoginConfirmationFragment> fragmentProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LoginConfirmationViewModel get() {
    return provideInstance(viewModelFactoryProvider, fragmentProvider);
  }

  public static LoginConfirmationViewModel provideInstance(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LoginConfirmationFragment> fragmentProvider) {
    // Each call resolves both providers again, so no view model is cached here.
    return proxyProvideViewModel(viewModelFactoryProvider.get(), fragmentProvider.get());
  }

  public static LoginConfirmationFragmentModule_ProvideViewModelFactory create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LoginConfirmationFragment> fragmentProvider) {
    return new LoginConfirmationFragmentModule_ProvideViewModelFactory(viewModelFactoryProvider, fragmentProvider);
  }

  public static LoginConfirmationViewModel proxyProvideViewModel(ViewModelFactory viewModelFactory,
      LoginConfirmationFragment fragment) {
    // Throws a NullPointerException with this message if provideViewModel returns null.
    return Preconditions.checkNotNull(LoginConfirmationFragmentModule.provideViewModel(viewModelFactory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
