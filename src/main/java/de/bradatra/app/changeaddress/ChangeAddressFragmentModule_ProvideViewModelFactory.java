/*
 * Produces ChangeAddressViewModel through the static provideViewModel of
 * ChangeAddressFragmentModule, so no module instance is stored. get resolves the ViewModelFactory
 * and fragment providers and passes the results to proxyProvideViewModel. create only wraps the
 * two providers, and proxyProvideViewModel can be called directly with resolved arguments.
 */
package de.bradatra.app.changeaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;

import javax.inject.Provider;

public final class ChangeAddressFragmentModule_ProvideViewModelFactory implements Factory<ChangeAddressViewModel> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ChangeAddressFragment> fragmentProvider;

  public ChangeAddressFragmentModule_ProvideViewModelFactory(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeAddressFragment> fragmentProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChangeAddressViewModel get() {
    return provideInstance(viewModelFactoryProvider, fragmentProvider);
  }

  public static ChangeAddressViewModel provideInstance(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeAddressFragment> fragmentProvider) {
    // Both providers are resolved on every call, the factory before the fragment, so the view
    // model always pairs with the fragment the provider currently yields.
    return proxyProvideViewModel(viewModelFactoryProvider.get(), fragmentProvider.get());
  }

  public static ChangeAddressFragmentModule_ProvideViewModelFactory create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeAddressFragment> fragmentProvider) {
    return new ChangeAddressFragmentModule_ProvideViewModelFactory(viewModelFactoryProvider, fragmentProvider);
  }

  public static ChangeAddressViewModel proxyProvideViewModel(ViewModelFactory viewModelFactory,
      ChangeAddressFragment fragment) {
    // Static call, so this needs no module receiver. A null from provideViewModel makes
    // checkNotNull throw a NullPointerException with this message instead of returning it.
    return Preconditions.checkNotNull(ChangeAddressFragmentModule.provideViewModel(viewModelFactory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
