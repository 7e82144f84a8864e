/*
 * Supplies MainViewModel by calling provideMainViewModel on a stored MainFragmentModule.Companion
 * instance. The call receives a ViewModelFactory and the MainActivity, each taken from its
 * provider. get hands the stored state to provideInstance, which resolves both providers;
 * proxyProvideMainViewModel then calls the module and rejects a null result. Nothing is cached in
 * this class, so every get calls the module method again.
 */
package de.bradatra.app.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;

import javax.inject.Provider;

public final class MainFragmentModule_Companion_ProvideMainViewModelFactory implements Factory<MainViewModel> {
  /**
   * Unlike the variant that calls a static method, this factory must hold the companion object,
   * because provideMainViewModel is an instance method on it.
   */
  private final MainFragmentModule.Companion module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<MainActivity> activityProvider;

  public MainFragmentModule_Companion_ProvideMainViewModelFactory(
      MainFragmentModule.Companion module, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * Both providers are queried on each call, so any reuse of the same activity or factory comes
   * from how those providers are scoped.
   */
  @Override
  public MainViewModel get() {
    return provideInstance(module, viewModelFactoryProvider, activityProvider);
  }

  public static MainViewModel provideInstance(MainFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<MainActivity> activityProvider) {
    return proxyProvideMainViewModel(module, viewModelFactoryProvider.get(), activityProvider.get());
  }

  public static MainFragmentModule_Companion_ProvideMainViewModelFactory create(
      MainFragmentModule.Companion module, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    return new MainFragmentModule_Companion_ProvideMainViewModelFactory(module, viewModelFactoryProvider, activityProvider);
  }

  /**
   * If the module method returns null, checkNotNull throws NullPointerException with the quoted
   * message instead of handing null to the injected field.
   */
  public static MainViewModel proxyProvideMainViewModel(MainFragmentModule.Companion instance,
      ViewModelFactory viewModelFactory, MainActivity activity) {
    return Preconditions.checkNotNull(instance.provideMainViewModel(viewModelFactory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
