/*
 * Supplies a LoginViewModel through the static LoginFragmentModule.provideViewModel, passing the
 * ViewModelFactory and LoginFragment taken from their providers on each get. It does the same work
 * as the Companion-based factory but holds no module instance, since the module method is called
 * statically.
 */
package de.bradatra.app.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;

import javax.inject.Provider;

public final class LoginFragmentModule_ProvideViewModelFactory implements Factory<LoginViewModel> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<LoginFragment> fragmentProvider;

  public LoginFragmentModule_ProvideViewModelFactory(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LoginFragment> fragmentProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each get builds a fresh call chain, so any reuse of a view model instance has to come from
    // provideViewModel itself, not from this class.
    return provideInstance(viewModelFactoryProvider, fragmentProvider);
  }

  public static LoginViewModel provideInstance(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LoginFragment> fragmentProvider) {
    // The factory provider is asked first, then the fragment provider, in the module method's
    // parameter order.
    return proxyProvideViewModel(viewModelFactoryProvider.get(), fragmentProvider.get());
  }

  public static LoginFragmentModule_ProvideViewModelFactory create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LoginFragment> fragmentProvider) {
    return new LoginFragmentModule_ProvideViewModelFactory(viewModelFactoryProvider, fragmentProvider);
  }

  public static LoginViewModel proxyProvideViewModel(ViewModelFactory viewModelFactory,
      LoginFragment fragment) {
    // A null result turns into a NullPointerException with this message, so an injected
    // LoginViewModel is never null.
    return Preconditions.checkNotNull(LoginFragmentModule.provideViewModel(viewModelFactory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
