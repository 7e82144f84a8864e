/*
 * Supplies MailboxViewModel for Dagger by calling provideMailboxViewModel on a
 * MailboxFragmentModule.Companion instance, passing a ViewModelFactory and the MainActivity taken
 * from their providers. The companion object is held directly rather than through a provider, so
 * the same module instance serves every call. Each get resolves both providers again and rejects a
 * null result.
 */
package de.bradatra.app.mailbox.mailbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;
import de.bradatra.app.mailbox.MailboxViewModel;
import de.bradatra.app.main.MainActivity;

import javax.inject.Provider;

public final class MailboxFragmentModule_Companion_ProvideMailboxViewModelFactory implements Factory<MailboxViewModel> {
  /**
   * This is the receiver for the provides method; it is fixed at construction and reused by every
   * get.
   */
  private final MailboxFragmentModule.Companion module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<MainActivity> activityProvider;

  public MailboxFragmentModule_Companion_ProvideMailboxViewModelFactory(
      MailboxFragmentModule.Companion module, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public MailboxViewModel get() {
    return provideInstance(module, viewModelFactoryProvider, activityProvider);
  }

  public static MailboxViewModel provideInstance(MailboxFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<MainActivity> activityProvider) {
    return proxyProvideMailboxViewModel(module, viewModelFactoryProvider.get(), activityProvider.get());
  }

  public static MailboxFragmentModule_Companion_ProvideMailboxViewModelFactory create(
      MailboxFragmentModule.Companion module, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    return new MailboxFragmentModule_Companion_ProvideMailboxViewModelFactory(module, viewModelFactoryProvider, activityProvider);
  }

  public static MailboxViewModel proxyProvideMailboxViewModel(MailboxFragmentModule.Companion instance,
      ViewModelFactory viewModelFactory, MainActivity activity) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // consumers never receive a null view model.
    return Preconditions.checkNotNull(instance.provideMailboxViewModel(viewModelFactory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
