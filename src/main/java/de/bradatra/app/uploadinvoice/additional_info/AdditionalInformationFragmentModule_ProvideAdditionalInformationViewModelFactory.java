/*
 * Supplies a DocumentViewModel through a static provider method on
 * AdditionalInformationFragmentModule, with its two inputs taken from providers. Because the
 * module method is static, no module instance is stored, unlike the companion-based factory beside
 * it. get() passes through provideInstance, which resolves the providers on each call, and then
 * through the proxy method, which builds the value and rejects null.
 */
package de.bradatra.app.uploadinvoice.additional_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;
import de.bradatra.app.smartcapture.SmartCaptureActivity;
import de.bradatra.app.uploadinvoice.DocumentViewModel;

import javax.inject.Provider;

public final class AdditionalInformationFragmentModule_ProvideAdditionalInformationViewModelFactory implements Factory<DocumentViewModel> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SmartCaptureActivity> activityProvider;

  public AdditionalInformationFragmentModule_ProvideAdditionalInformationViewModelFactory(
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
    // Both providers are read once per get() call, so whatever scoping they apply decides whether
    // the same activity and factory come back each time.
    return proxyProvideAdditionalInformationViewModel(viewModelFactoryProvider.get(), activityProvider.get());
  }

  public static AdditionalInformationFragmentModule_ProvideAdditionalInformationViewModelFactory create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartCaptureActivity> activityProvider) {
    return new AdditionalInformationFragmentModule_ProvideAdditionalInformationViewModelFactory(viewModelFactoryProvider, activityProvider);
  }

  public static DocumentViewModel proxyProvideAdditionalInformationViewModel(
      ViewModelFactory viewModelFactory, SmartCaptureActivity activity) {
    // The call needs no receiver, because provideAdditionalInformationViewModel is static on the
    // module class; a null result raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(AdditionalInformationFragmentModule.provideAdditionalInformationViewModel(viewModelFactory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
