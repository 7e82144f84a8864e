/*
 * Supplies ChangePhoneNumberViewModel to Dagger by calling the static
 * ChangePhoneNumberFragmentModule.provideChangePhoneNumberViewModel with a ViewModelFactory and
 * the MainActivity. No module instance is kept. get resolves both providers through
 * provideInstance, then proxyProvideChangePhoneNumberViewModel makes the static call and turns a
 * null result into an exception. create only stores the providers, so nothing is resolved until
 * get.
 */
package de.bradatra.app.changephonenumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;
import de.bradatra.app.main.MainActivity;

import javax.inject.Provider;

public final class ChangePhoneNumberFragmentModule_ProvideChangePhoneNumberViewModelFactory implements Factory<ChangePhoneNumberViewModel> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The activity is requested again on each get, so the graph must be able to supply a
   * MainActivity wherever this factory is used.
   */
  private final Provider<MainActivity> activityProvider;

  public ChangePhoneNumberFragmentModule_ProvideChangePhoneNumberViewModelFactory(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChangePhoneNumberViewModel get() {
    return provideInstance(viewModelFactoryProvider, activityProvider);
  }

  public static ChangePhoneNumberViewModel provideInstance(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    return proxyProvideChangePhoneNumberViewModel(viewModelFactoryProvider.get(), activityProvider.get());
  }

  public static ChangePhoneNumberFragmentModule_ProvideChangePhoneNumberViewModelFactory create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    return new ChangePhoneNumberFragmentModule_ProvideChangePhoneNumberViewModelFactory(viewModelFactoryProvider, activityProvider);
  }

  public static ChangePhoneNumberViewModel proxyProvideChangePhoneNumberViewModel(
      ViewModelFactory viewModelFactory, MainActivity activity) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(ChangePhoneNumberFragmentModule.provideChangePhoneNumberViewModel(viewModelFactory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
