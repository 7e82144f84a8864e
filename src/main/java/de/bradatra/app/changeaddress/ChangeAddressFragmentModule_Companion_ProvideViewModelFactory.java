/*
 * Produces ChangeAddressViewModel by calling provideViewModel on the module's Companion object,
 * passing it a ViewModelFactory and the ChangeAddressFragment. The companion instance is stored
 * directly, while the factory and the fragment come from providers that are resolved on every get.
 * proxyProvideViewModel makes the actual call and rejects a null result, so each get asks the
 * companion for a view model again.
 */
package de.bradatra.app.changeaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;

import javax.inject.Provider;

public final class ChangeAddressFragmentModule_Companion_ProvideViewModelFactory implements Factory<ChangeAddressViewModel> {
  /**
   * Held as a plain instance rather than a Provider because provideViewModel is an instance method
   * of the companion and needs this receiver.
   */
  private final ChangeAddressFragmentModule.Companion module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ChangeAddressFragment> fragmentProvider;

  public ChangeAddressFragmentModule_Companion_ProvideViewModelFactory(
      ChangeAddressFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeAddressFragment> fragmentProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChangeAddressViewModel get() {
    return provideInstance(module, viewModelFactoryProvider, fragmentProvider);
  }

  public static ChangeAddressViewModel provideInstance(ChangeAddressFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeAddressFragment> fragmentProvider) {
    // The ViewModelFactory is resolved before the fragment, and both are resolved again for each
    // request.
    return proxyProvideViewModel(module, viewModelFactoryProvider.get(), fragmentProvider.get());
  }

  public static ChangeAddressFragmentModule_Companion_ProvideViewModelFactory create(
      ChangeAddressFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeAddressFragment> fragmentProvider) {
    return new ChangeAddressFragmentModule_Companion_ProvideViewModelFactory(module, viewModelFactoryProvider, fragmentProvider);
  }

  public static ChangeAddressViewModel proxyProvideViewModel(
      ChangeAddressFragmentModule.Companion instance, ViewModelFactory viewModelFactory,
      ChangeAddressFragment fragment) {
    // checkNotNull throws a NullPointerException carrying this message if the companion returns
    // null, so callers never receive a null view model.
    return Preconditions.checkNotNull(instance.provideViewModel(viewModelFactory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
