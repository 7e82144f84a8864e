/*
 * Supplies a RegistrationViewModel for Dagger by calling provideViewModel on the stored
 * MainActivityModule.Companion. get() takes a ViewModelFactory and the MainActivity from the two
 * providers on each call and passes both to that method. create builds the factory. The static
 * provideInstance and proxyProvideViewModel methods run the same steps without a factory instance.
 */
package de.bradatra.app.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;
import de.bradatra.app.registration.RegistrationViewModel;

import javax.inject.Provider;

public final class MainActivityModule_Companion_ProvideViewModelFactory implements Factory<RegistrationViewModel> {
  private final MainActivityModule.Companion module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<MainActivity> activityProvider;

  public MainActivityModule_Companion_ProvideViewModelFactory(MainActivityModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // No result is stored, so every get() repeats the provider lookups and the companion call.
    return provideInstance(module, viewModelFactoryProvider, activityProvider);
  }

  public static RegistrationViewModel provideInstance(MainActivityModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    // The view model factory provider is read before the activity provider, matching the parameter
    // order of provideViewModel.
    return proxyProvideViewModel(module, viewModelFactoryProvider.get(), activityProvider.get());
  }

  public static MainActivityModule_Companion_ProvideViewModelFactory create(
      MainActivityModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    return new MainActivityModule_Companion_ProvideViewModelFactory(module, viewModelFactoryProvider, activityProvider);
  }

  public static RegistrationViewModel proxyProvideViewModel(MainActivityModule.Companion instance,
      ViewModelFactory viewModelFactory, MainActivity activity) {
    // Null from provideViewModel is turned into a NullPointerException with this message instead
    // of reaching the injection site.
    return Preconditions.checkNotNull(instance.provideViewModel(viewModelFactory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
