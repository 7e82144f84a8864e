/*
 * Supplies ChangeEmailViewModel to Dagger by calling the static
 * ChangeEmailFragmentModule.provideViewModel with a ViewModelFactory and the ChangeEmailFragment.
 * Unlike the companion-based factory, it stores no module instance. get resolves both providers
 * through provideInstance, then proxyProvideViewModel makes the static call and turns a null
 * result into an exception. create only stores the providers, so nothing is resolved until get
 * runs.
 */
package de.bradatra.app.changeemail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;

import javax.inject.Provider;

public final class ChangeEmailFragmentModule_ProvideViewModelFactory implements Factory<ChangeEmailViewModel> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The fragment is asked for again on each get, so each viewmodel is built against whatever
   * fragment the provider yields at that moment.
   */
  private final Provider<ChangeEmailFragment> fragmentProvider;

  public ChangeEmailFragmentModule_ProvideViewModelFactory(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeEmailFragment> fragmentProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChangeEmailViewModel get() {
    return provideInstance(viewModelFactoryProvider, fragmentProvider);
  }

  public static ChangeEmailViewModel provideInstance(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeEmailFragment> fragmentProvider) {
    return proxyProvideViewModel(viewModelFactoryProvider.get(), fragmentProvider.get());
  }

  public static ChangeEmailFragmentModule_ProvideViewModelFactory create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeEmailFragment> fragmentProvider) {
    return new ChangeEmailFragmentModule_ProvideViewModelFactory(viewModelFactoryProvider, fragmentProvider);
  }

  public static ChangeEmailViewModel proxyProvideViewModel(ViewModelFactory viewModelFactory,
      ChangeEmailFragment fragment) {
    // A null from the module throws a NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(ChangeEmailFragmentModule.provideViewModel(viewModelFactory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
