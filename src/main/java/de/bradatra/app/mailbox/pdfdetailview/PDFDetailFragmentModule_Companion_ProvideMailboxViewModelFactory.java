/*
 * Supplies a MailboxViewModel for Dagger by calling provideMailboxViewModel on the stored
 * PDFDetailFragmentModule.Companion instance. Each get() takes a fresh ViewModelFactory and
 * MainActivity from the two held providers and passes them to that method. The static create
 * builds a factory from the same three inputs. The static provideInstance and
 * proxyProvideMailboxViewModel methods let callers take the same path without holding a factory
 * instance.
 */
package de.bradatra.app.mailbox.pdfdetailview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;
import de.bradatra.app.mailbox.MailboxViewModel;
import de.bradatra.app.main.MainActivity;

import javax.inject.Provider;

public final class PDFDetailFragmentModule_Companion_ProvideMailboxViewModelFactory implements Factory<MailboxViewModel> {
  private final PDFDetailFragmentModule.Companion module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<MainActivity> activityProvider;

  public PDFDetailFragmentModule_Companion_ProvideMailboxViewModelFactory(
      PDFDetailFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public MailboxViewModel get() {
    // Nothing is cached here, so both providers are queried again on every call; any reuse of the
    // view model depends on what those providers and the companion method return.
    return provideInstance(module, viewModelFactoryProvider, activityProvider);
  }

  public static MailboxViewModel provideInstance(PDFDetailFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    return proxyProvideMailboxViewModel(module, viewModelFactoryProvider.get(), activityProvider.get());
  }

  public static PDFDetailFragmentModule_Companion_ProvideMailboxViewModelFactory create(
      PDFDetailFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainActivity> activityProvider) {
    return new PDFDetailFragmentModule_Companion_ProvideMailboxViewModelFactory(module, viewModelFactoryProvider, activityProvider);
  }

  public static MailboxViewModel proxyProvideMailboxViewModel(
      PDFDetailFragmentModule.Companion instance, ViewModelFactory viewModelFactory,
      MainActivity activity) {
    // A null from the companion method fails here with a NullPointerException carrying the given
    // message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideMailboxViewModel(viewModelFactory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
