/*
 * Supplies ChangeEmailViewModel to Dagger through the provideViewModel method of
 * ChangeEmailFragmentModule.Companion, using a ViewModelFactory and the ChangeEmailFragment. get
 * passes the stored companion and both providers to provideInstance. That method resolves the
 * providers and hands the values to proxyProvideViewModel, which calls the companion and rejects a
 * null result. The companion is kept as a plain object, not a provider, so the same receiver
 * serves every call.
 */
package de.bradatra.app.changeemail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;

import javax.inject.Provider;

public final class ChangeEmailFragmentModule_Companion_ProvideViewModelFactory implements Factory<ChangeEmailViewModel> {
  /**
   * Receiver for provideViewModel. It is fixed at construction and is never resolved through a
   * provider.
   */
  private final ChangeEmailFragmentModule.Companion module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ChangeEmailFragment> fragmentProvider;

  public ChangeEmailFragmentModule_Companion_ProvideViewModelFactory(
      ChangeEmailFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeEmailFragment> fragmentProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChangeEmailViewModel get() {
    return provideInstance(module, viewModelFactoryProvider, fragmentProvider);
  }

  public static ChangeEmailViewModel provideInstance(ChangeEmailFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeEmailFragment> fragmentProvider) {
    // The factory is resolved before the fragment, in the order provideViewModel takes them.
    return proxyProvideViewModel(module, viewModelFactoryProvider.get(), fragmentProvider.get());
  }

  public static ChangeEmailFragmentModule_Companion_ProvideViewModelFactory create(
      ChangeEmailFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ChangeEmailFragment> fragmentProvider) {
    return new ChangeEmailFragmentModule_Companion_ProvideViewModelFactory(module, viewModelFactoryProvider, fragmentProvider);
  }

  public static ChangeEmailViewModel proxyProvideViewModel(
      ChangeEmailFragmentModule.Companion instance, ViewModelFactory viewModelFactory,
      ChangeEmailFragment fragment) {
    // If provideViewModel returns null, checkNotNull throws a NullPointerException with this
    // message, so no null viewmodel is handed out.
    return Preconditions.checkNotNull(instance.provideViewModel(viewModelFactory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
