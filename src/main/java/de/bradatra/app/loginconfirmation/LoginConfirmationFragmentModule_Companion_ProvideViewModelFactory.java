/*
 * Produces a LoginConfirmationViewModel by calling provideViewModel on a
 * LoginConfirmationFragmentModule.Companion instance with a ViewModelFactory and the fragment. get
 * resolves both providers on every call and passes the results through provideInstance to
 * proxyProvideViewModel, which rejects a null result. The constructor and create only store the
 * module and the two providers.
 */
package de.bradatra.app.loginconfirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;

import javax.inject.Provider;

public final class LoginConfirmationFragmentModule_Companion_ProvideViewModelFactory implements Factory<LoginConfirmationViewModel> {
  /**
   * The module instance is needed because provideViewModel is called on it, not statically.
   */
  private final LoginConfirmationFragmentModule.Companion module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<LoginConfirmationFragment> fragmentProvider;

  public LoginConfirmationFragmentModule_Companion_ProvideViewModelFactory(
      LoginConfirmationFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<LoginConfirmationFragment> fragmentProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LoginConfirmationViewModel get() {
    return provideInstance(module, viewModelFactoryProvider, fragmentProvider);
  }

  public static LoginConfirmationViewModel provideInstance(LoginConfirmationFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<LoginConfirmationFragment> fragmentProvider) {
    // Both providers are asked anew on each call, so the result uses whatever fragment and factory
    // they return at that moment.
    return proxyProvideViewModel(module, viewModelFactoryProvider.get(), fragmentProvider.get());
  }

  public static LoginConfirmationFragmentModule_Companion_ProvideViewModelFactory create(
      LoginConfirmationFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<LoginConfirmationFragment> fragmentProvider) {
    return new LoginConfirmationFragmentModule_Companion_ProvideViewModelFactory(module, viewModelFactoryProvider, fragmentProvider);
  }

  public static LoginConfirmationViewModel proxyProvideViewModel(
      LoginConfirmationFragmentModule.Companion instance, ViewModelFactory viewModelFactory, LoginConfirmationFragment fragment) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if
    // provideViewModel returns null.
    return Preconditions.checkNotNull(instance.provideViewModel(viewModelFactory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
