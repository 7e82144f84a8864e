/*
 * Supplies ChangePhoneNumberViewModel to Dagger through the provideChangePhoneNumberViewModel
 * method of ChangePhoneNumberFragmentModule.Companion. Its inputs are a ViewModelFactory and the
 * MainActivity, not the fragment. get passes the stored companion and both providers to
 * provideInstance. That method resolves them and calls proxyProvideChangePhoneNumberViewModel,
 * which invokes the companion and rejects a null result. The companion is a plain field, so one
 * receiver serves every call.
 */
package de.bradatra.app.changephonenumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;
import de.bradatra.app.main.MainActivity;

import javax.inject.Provider;

public final class ChangePhoneNumberFragmentModule_Companion_ProvideChangePhoneNumberViewModelFactory implements Factory<ChangePhoneNumberViewModel> {
  /**
   * Receiver for provideChangePhoneNumberViewModel, fixed at construction.
   */
  private final ChangePhoneNumberFragmentModule.Companion module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The activity, not ChangePhoneNumberFragment, is resolved here, so any graph using this factory
   * needs a MainActivity binding.
   */
  private final Provider<MainActivity> activityProvider;

  public ChangePhoneNumberFragmentModule_Companion_ProvideChangePhoneNumberViewModelFactory(
      ChangePhoneNumberFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChangePhoneNumberViewModel get() {
    return provideInstance(module, viewModelFactoryProvider, activityProvider);
  }

  public static ChangePhoneNumberViewModel provideInstance(
      ChangePhoneNumberFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<MainActivity> activityProvider) {
    // The factory is resolved before the activity, matching the parameter order of the provides
    // method.
    return proxyProvideChangePhoneNumberViewModel(module, viewModelFactoryProvider.get(), activityProvider.get());
  }

  public static ChangePhoneNumberFragmentModule_Companion_ProvideChangePhoneNumberViewModelFactory create(
      ChangePhoneNumberFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<MainActivity> activityProvider) {
    return new ChangePhoneNumberFragmentModule_Companion_ProvideChangePhoneNumberViewModelFactory(module, viewModelFactoryProvider, activityProvider);
  }

  public static ChangePhoneNumberViewModel proxyProvideChangePhoneNumberViewModel(
      ChangePhoneNumberFragmentModule.Companion instance, ViewModelFactory viewModelFactory,
      MainActivity activity) {
    // A null result from the companion throws a NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideChangePhoneNumberViewModel(viewModelFactory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
