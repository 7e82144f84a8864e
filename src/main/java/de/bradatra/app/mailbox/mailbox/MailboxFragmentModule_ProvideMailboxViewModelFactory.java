/*
 * Supplies MailboxViewModel for Dagger through the static
 * MailboxFragmentModule.provideMailboxViewModel, feeding it a ViewModelFactory and a MainActivity
 * resolved from providers on each get. Unlike the companion-based factory, it needs no module
 * instance. A null from the provides method is turned into an exception instead of being returned.
 */
package de.bradatra.app.mailbox.mailbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;
import de.bradatra.app.mailbox.MailboxViewModel;
import de.bradatra.app.main.MainActivity;

import javax.inject.Provider;

public final class MailboxFragmentModule_ProvideMailboxViewModelFactory implements Factory<MailboxViewModel> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<MainActivity> activityProvider;

  public MailboxFragmentModule_ProvideMailboxViewModelFactory(
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<MainActivity> activityProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public MailboxViewModel get() {
    return provideInstance(viewModelFactoryProvider, activityProvider);
  }

  public static MailboxViewModel provideInstance(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    // Both dependencies are obtained before the call, the factory first and then the activity.
    return proxyProvideMailboxViewModel(viewModelFactoryProvider.get(), activityProvider.get());
  }

  public static MailboxFragmentModule_ProvideMailboxViewModelFactory create(
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<MainActivity> activityProvider) {
    return new MailboxFragmentModule_ProvideMailboxViewModelFactory(viewModelFactoryProvider, activityProvider);
  }

  public static MailboxViewModel proxyProvideMailboxViewModel(ViewModelFactory viewModelFactory,
      MainActivity activity) {
    // Throws NullPointerException with the quoted message if the static method returns null.
    return Preconditions.checkNotNull(MailboxFragmentModule.provideMailboxViewModel(viewModelFactory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
