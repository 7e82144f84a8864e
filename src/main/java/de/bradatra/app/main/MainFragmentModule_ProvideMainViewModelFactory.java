/*
 * Supplies MainViewModel by calling the static MainFragmentModule.provideMainViewModel with a
 * ViewModelFactory and the MainActivity, both pulled from providers on each get. Because the
 * module method is static, no module instance is stored. This is the only difference from the
 * companion-based factory. A null result is rejected with NullPointerException.
 */
package de.bradatra.app.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;

import javax.inject.Provider;

public final class MainFragmentModule_ProvideMainViewModelFactory implements Factory<MainViewModel> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<MainActivity> activityProvider;

  public MainFragmentModule_ProvideMainViewModelFactory(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainViewModel get() {
    return provideInstance(viewModelFactoryProvider, activityProvider);
  }

  /**
   * Resolves the factory provider first, then the activity provider, and passes both to the static
   * proxy.
   */
  public static MainViewModel provideInstance(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    return proxyProvideMainViewModel(viewModelFactoryProvider.get(), activityProvider.get());
  }

  public static MainFragmentModule_ProvideMainViewModelFactory create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    return new MainFragmentModule_ProvideMainViewModelFactory(viewModelFactoryProvider, activityProvider);
  }

  /**
   * Can be used without providers: pass a ViewModelFactory and activity directly. A null view
   * model still throws here.
   */
  public static MainViewModel proxyProvideMainViewModel(ViewModelFactory viewModelFactory,
      MainActivity activity) {
    return Preconditions.checkNotNull(MainFragmentModule.provideMainViewModel(viewModelFactory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
