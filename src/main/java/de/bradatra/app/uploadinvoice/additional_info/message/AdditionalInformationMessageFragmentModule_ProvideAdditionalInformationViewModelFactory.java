/*
 * Plays the same role as the Companion-based factory for the message screen, but calls
 * provideAdditionalInformationViewModel statically on AdditionalInformationMessageFragmentModule,
 * so it holds no module instance. Each get() resolves a ViewModelFactory and a
 * SmartCaptureActivity from their providers and routes them through provideInstance to the proxy.
 * The proxy fails on a null result. No result is cached, so repeated get() calls each reach the
 * module method.
 */
package de.bradatra.app.uploadinvoice.additional_info.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;
import de.bradatra.app.smartcapture.SmartCaptureActivity;
import de.bradatra.app.uploadinvoice.DocumentViewModel;

import javax.inject.Provider;

public final class AdditionalInformationMessageFragmentModule_ProvideAdditionalInformationViewModelFactory implements Factory<DocumentViewModel> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SmartCaptureActivity> activityProvider;

  public AdditionalInformationMessageFragmentModule_ProvideAdditionalInformationViewModelFactory(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartCaptureActivity> activityProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public DocumentViewModel get() {
    return provideInstance(viewModelFactoryProvider, activityProvider);
  }

  public static DocumentViewModel provideInstance(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartCaptureActivity> activityProvider) {
    // Both providers are read on every call, factory first, then activity.
    return proxyProvideAdditionalInformationViewModel(viewModelFactoryProvider.get(), activityProvider.get());
  }

  public static AdditionalInformationMessageFragmentModule_ProvideAdditionalInformationViewModelFactory create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartCaptureActivity> activityProvider) {
    return new AdditionalInformationMessageFragmentModule_ProvideAdditionalInformationViewModelFactory(viewModelFactoryProvider, activityProvider);
  }

  public static DocumentViewModel proxyProvideAdditionalInformationViewModel(
      ViewModelFactory viewModelFactory, SmartCaptureActivity activity) {
    // A null from the module method becomes a NullPointerException carrying this message, rather
    // than a null DocumentViewModel handed to the fragment.
    return Preconditions.checkNotNull(AdditionalInformationMessageFragmentModule.provideAdditionalInformationViewModel(viewModelFactory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
