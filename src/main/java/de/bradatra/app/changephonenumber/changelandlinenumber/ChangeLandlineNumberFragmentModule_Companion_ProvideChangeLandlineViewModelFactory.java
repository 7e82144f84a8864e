/*
 * Supplies ChangeLandlineNumberViewModel by delegating to provideChangeLandlineViewModel on a
 * ChangeLandlineNumberFragmentModule.Companion object, passing it a ViewModelFactory and the
 * fragment being injected. get routes through provideInstance, which resolves both providers and
 * hands the results to proxyProvideChangeLandlineViewModel, where the returned view model is
 * checked for null. The Companion object is stored directly rather than through a provider, so one
 * module object serves every get call.
 */
package de.bradatra.app.changephonenumber.changelandlinenumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;

import javax.inject.Provider;

public final class ChangeLandlineNumberFragmentModule_Companion_ProvideChangeLandlineViewModelFactory implements Factory<ChangeLandlineNumberViewModel> {
  /**
   * Held as a plain reference because the provide method is an instance method on this object. If
   * it is null, the delegation throws NullPointerException on the first get call.
   */
  private final ChangeLandlineNumberFragmentModule.Companion module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ChangeLandlineNumberFragment> fragmentProvider;

  public ChangeLandlineNumberFragmentModule_Companion_ProvideChangeLandlineViewModelFactory(
      ChangeLandlineNumberFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeLandlineNumberFragment> fragmentProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChangeLandlineNumberViewModel get() {
    return provideInstance(module, viewModelFactoryProvider, fragmentProvider);
  }

  public static ChangeLandlineNumberViewModel provideInstance(
      ChangeLandlineNumberFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeLandlineNumberFragment> fragmentProvider) {
    // The view model factory is resolved before the fragment, matching the order of the module
    // method's parameters.
    return proxyProvideChangeLandlineViewModel(module, viewModelFactoryProvider.get(), fragmentProvider.get());
  }

  public static ChangeLandlineNumberFragmentModule_Companion_ProvideChangeLandlineViewModelFactory create(
      ChangeLandlineNumberFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeLandlineNumberFragment> fragmentProvider) {
    return new ChangeLandlineNumberFragmentModule_Companion_ProvideChangeLandlineViewModelFactory(module, viewModelFactoryProvider, fragmentProvider);
  }

  public static ChangeLandlineNumberViewModel proxyProvideChangeLandlineViewModel(
      ChangeLandlineNumberFragmentModule.Companion instance, ViewModelFactory factory,
      ChangeLandlineNumberFragment fragment) {
    // If the module returns null, this throws NullPointerException with this message, so no caller
    // ever receives a null view model from this factory.
    return Preconditions.checkNotNull(instance.provideChangeLandlineViewModel(factory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
