/*
 * Supplies ChangeMobileNumberViewModel through the static provideChangeMobileNumberViewModel on
 * ChangeMobileNumberFragmentModule, giving it a ViewModelFactory and the fragment read from
 * providers on each get call. It holds no module object, so create takes only the two providers.
 * proxyProvideChangeMobileNumberViewModel wraps the module call in a null check, so a null result
 * fails at injection time.
 */
package de.bradatra.app.changephonenumber.changemobilenumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;

import javax.inject.Provider;

public final class ChangeMobileNumberFragmentModule_ProvideChangeMobileNumberViewModelFactory implements Factory<ChangeMobileNumberViewModel> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ChangeMobileNumberFragment> fragmentProvider;

  public ChangeMobileNumberFragmentModule_ProvideChangeMobileNumberViewModelFactory(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeMobileNumberFragment> fragmentProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChangeMobileNumberViewModel get() {
    return provideInstance(viewModelFactoryProvider, fragmentProvider);
  }

  public static ChangeMobileNumberViewModel provideInstance(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeMobileNumberFragment> fragmentProvider) {
    // Both providers are read on every call, so each get passes the module the factory and
    // fragment those providers currently return.
    return proxyProvideChangeMobileNumberViewModel(viewModelFactoryProvider.get(), fragmentProvider.get());
  }

  public static ChangeMobileNumberFragmentModule_ProvideChangeMobileNumberViewModelFactory create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeMobileNumberFragment> fragmentProvider) {
    return new ChangeMobileNumberFragmentModule_ProvideChangeMobileNumberViewModelFactory(viewModelFactoryProvider, fragmentProvider);
  }

  public static ChangeMobileNumberViewModel proxyProvideChangeMobileNumberViewModel(
      ViewModelFactory factory, ChangeMobileNumberFragment fragment) {
    // If the module returns null, this throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(ChangeMobileNumberFragmentModule.provideChangeMobileNumberViewModel(factory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
