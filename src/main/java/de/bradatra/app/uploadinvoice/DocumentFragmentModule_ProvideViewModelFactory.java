/*
 * Produces a DocumentViewModel through the static DocumentFragmentModule.provideViewModel, fed by
 * a ViewModelFactory and a SmartCaptureActivity taken from providers. The path runs get(), then
 * provideInstance, then proxyProvideViewModel. Each get() resolves both providers again and makes
 * a fresh module call.
 */
package de.bradatra.app.uploadinvoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;
import de.bradatra.app.smartcapture.SmartCaptureActivity;

import javax.inject.Provider;

public final class DocumentFragmentModule_ProvideViewModelFactory implements Factory<DocumentViewModel> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SmartCaptureActivity> activityProvider;

  public DocumentFragmentModule_ProvideViewModelFactory(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartCaptureActivity> activityProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public DocumentViewModel get() {
    return provideInstance(viewModelFactoryProvider, activityProvider);
  }

  public static DocumentViewModel provideInstance(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartCaptureActivity> activityProvider) {
    // Both providers are resolved before the module method runs; if either one throws,
    // provideViewModel is never called.
    return proxyProvideViewModel(viewModelFactoryProvider.get(), activityProvider.get());
  }

  public static DocumentFragmentModule_ProvideViewModelFactory create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartCaptureActivity> activityProvider) {
    return new DocumentFragmentModule_ProvideViewModelFactory(viewModelFactoryProvider, activityProvider);
  }

  public static DocumentViewModel proxyProvideViewModel(ViewModelFactory viewModelFactory,
      SmartCaptureActivity activity) {
    // A null result is turned into a NullPointerException carrying this message instead of being
    // returned to the injector.
    return Preconditions.checkNotNull(DocumentFragmentModule.provideViewModel(viewModelFactory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
