/*
 * Supplies ChangeLandlineNumberViewModel by calling the static provideChangeLandlineViewModel on
 * ChangeLandlineNumberFragmentModule with a ViewModelFactory and the fragment, both read from
 * providers on each get call. It holds no module object, so unlike the Companion-based factory,
 * create needs only the two providers. proxyProvideChangeLandlineViewModel rejects a null result,
 * so a null from the module fails at injection time instead of later inside the fragment.
 */
package de.bradatra.app.changephonenumber.changelandlinenumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;

import javax.inject.Provider;

public final class ChangeLandlineNumberFragmentModule_ProvideChangeLandlineViewModelFactory implements Factory<ChangeLandlineNumberViewModel> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ChangeLandlineNumberFragment> fragmentProvider;

  public ChangeLandlineNumberFragmentModule_ProvideChangeLandlineViewModelFactory(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeLandlineNumberFragment> fragmentProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChangeLandlineNumberViewModel get() {
    return provideInstance(viewModelFactoryProvider, fragmentProvider);
  }

  public static ChangeLandlineNumberViewModel provideInstance(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeLandlineNumberFragment> fragmentProvider) {
    // Both providers are read on every call, so each get hands the module whatever factory and
    // fragment they currently return.
    return proxyProvideChangeLandlineViewModel(viewModelFactoryProvider.get(), fragmentProvider.get());
  }

  public static ChangeLandlineNumberFragmentModule_ProvideChangeLandlineViewModelFactory create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeLandlineNumberFragment> fragmentProvider) {
    return new ChangeLandlineNumberFragmentModule_ProvideChangeLandlineViewModelFactory(viewModelFactoryProvider, fragmentProvider);
  }

  public static ChangeLandlineNumberViewModel proxyProvideChangeLandlineViewModel(
      ViewModelFactory factory, ChangeLandlineNumberFragment fragment) {
    // A null from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(ChangeLandlineNumberFragmentModule.provideChangeLandlineViewModel(factory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
