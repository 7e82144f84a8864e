/*
 * Supplies ChangeMobileNumberViewModel by calling provideChangeMobileNumberViewModel on a
 * ChangeMobileNumberFragmentModule.Companion object with a ViewModelFactory and the fragment being
 * injected. get passes through provideInstance, which reads both providers and forwards the values
 * to proxyProvideChangeMobileNumberViewModel, which rejects a null result. The Companion object is
 * kept as a direct reference, so the same module object handles every get call, while the factory
 * and the fragment are looked up anew each time.
 */
package de.bradatra.app.changephonenumber.changemobilenumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;

import javax.inject.Provider;

public final class ChangeMobileNumberFragmentModule_Companion_ProvideChangeMobileNumberViewModelFactory implements Factory<ChangeMobileNumberViewModel> {
  /**
   * Must be non-null: the provide method is invoked on this object, so a null here throws
   * NullPointerException on the first get call.
   */
  private final ChangeMobileNumberFragmentModule.Companion module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ChangeMobileNumberFragment> fragmentProvider;

  public ChangeMobileNumberFragmentModule_Companion_ProvideChangeMobileNumberViewModelFactory(
      ChangeMobileNumberFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeMobileNumberFragment> fragmentProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChangeMobileNumberViewModel get() {
    return provideInstance(module, viewModelFactoryProvider, fragmentProvider);
  }

  public static ChangeMobileNumberViewModel provideInstance(
      ChangeMobileNumberFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeMobileNumberFragment> fragmentProvider) {
    // The view model factory is resolved first, then the fragment, in the order the module method
    // takes them.
    return proxyProvideChangeMobileNumberViewModel(module, viewModelFactoryProvider.get(), fragmentProvider.get());
  }

  public static ChangeMobileNumberFragmentModule_Companion_ProvideChangeMobileNumberViewModelFactory create(
      ChangeMobileNumberFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeMobileNumberFragment> fragmentProvider) {
    return new ChangeMobileNumberFragmentModule_Companion_ProvideChangeMobileNumberViewModelFactory(module, viewModelFactoryProvider, fragmentProvider);
  }

  public static ChangeMobileNumberViewModel proxyProvideChangeMobileNumberViewModel(
      ChangeMobileNumberFragmentModule.Companion instance, ViewModelFactory factory,
      ChangeMobileNumberFragment fragment) {
    // A null from the module throws NullPointerException with this message, so injection fails at
    // once rather than leaving the fragment without a view model.
    return Preconditions.checkNotNull(instance.provideChangeMobileNumberViewModel(factory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
