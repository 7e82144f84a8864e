/*
 * Supplies a MailboxViewModel for Dagger by calling the static
 * PDFDetailFragmentModule.provideMailboxViewModel. No module instance is kept. get() resolves a
 * ViewModelFactory and a MainActivity from the two providers on every call and passes them on. The
 * static create and proxy methods give the same result without a factory object.
 */
package de.bradatra.app.mailbox.pdfdetailview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;
import de.bradatra.app.mailbox.MailboxViewModel;
import de.bradatra.app.main.MainActivity;

import javax.inject.Provider;

public final class PDFDetailFragmentModule_ProvideMailboxViewModelFactory implements Factory<MailboxViewModel> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<MainActivity> activityProvider;

  public PDFDetailFragmentModule_ProvideMailboxViewModelFactory(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public MailboxViewModel get() {
    return provideInstance(viewModelFactoryProvider, activityProvider);
  }

  public static MailboxViewModel provideInstance(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    // Both providers are read in argument order, the view model factory first and then the
    // activity, each time this runs.
    return proxyProvideMailboxViewModel(viewModelFactoryProvider.get(), activityProvider.get());
  }

  public static PDFDetailFragmentModule_ProvideMailboxViewModelFactory create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    return new PDFDetailFragmentModule_ProvideMailboxViewModelFactory(viewModelFactoryProvider, activityProvider);
  }

  public static MailboxViewModel proxyProvideMailboxViewModel(ViewModelFactory viewModelFactory,
      MainActivity activity) {
    // A null result from the module method becomes a NullPointerException with this message rather
    // than being returned.
    return Preconditions.checkNotNull(PDFDetailFragmentModule.provideMailboxViewModel(viewModelFactory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
