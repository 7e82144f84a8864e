/*
 * Supplies a LoginViewModel by calling provideViewModel on a LoginFragmentModule.Companion object,
 * passing a ViewModelFactory and the LoginFragment. The module object is stored directly, while
 * the other two dependencies stay behind providers and are resolved on every get.
 * proxyProvideViewModel ensures that a null result from the module method never reaches the
 * caller.
 */
package de.bradatra.app.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;

import javax.inject.Provider;

public final class LoginFragmentModule_Companion_ProvideViewModelFactory implements Factory<LoginViewModel> {
  /**
   * Stored as an object, not a provider, because provideViewModel is called as an instance method
   * on it.
   */
  private final LoginFragmentModule.Companion module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<LoginFragment> fragmentProvider;

  public LoginFragmentModule_Companion_ProvideViewModelFactory(LoginFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LoginFragment> fragmentProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LoginViewModel get() {
    return provideInstance(module, viewModelFactoryProvider, fragmentProvider);
  }

  public static LoginViewModel provideInstance(LoginFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LoginFragment> fragmentProvider) {
    // The ViewModelFactory provider is asked before the fragment provider, matching the parameter
    // order of provideViewModel.
    return proxyProvideViewModel(module, viewModelFactoryProvider.get(), fragmentProvider.get());
  }

  public static LoginFragmentModule_Companion_ProvideViewModelFactory create(
      LoginFragmentModule.Companion module, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LoginFragment> fragmentProvider) {
    return new LoginFragmentModule_Companion_ProvideViewModelFactory(module, viewModelFactoryProvider, fragmentProvider);
  }

  /**
   * Public and static so that callers holding the module and both dependencies can obtain the view
   * model with the same null check, without creating a factory.
   */
  public static LoginViewModel proxyProvideViewModel(LoginFragmentModule.Companion instance,
      ViewModelFactory viewModelFactory, LoginFragment fragment) {
    // If provideViewModel returns null, checkNotNull throws a NullPointerException with this
    // message instead of letting null be injected.
    return Preconditions.checkNotNull(instance.provideViewModel(viewModelFactory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
