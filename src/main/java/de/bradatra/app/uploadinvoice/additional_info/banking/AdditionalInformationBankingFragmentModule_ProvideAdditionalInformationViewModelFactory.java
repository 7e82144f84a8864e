/*
 * Supplies a DocumentViewModel by calling the static provideAdditionalInformationViewModel on
 * AdditionalInformationBankingFragmentModule. Because that method is static, only the two
 * providers are stored and no module instance is kept. get() runs provideInstance, which resolves
 * the providers on each call, and then the proxy method, which builds the value and rejects null.
 */
package de.bradatra.app.uploadinvoice.additional_info.banking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;
import de.bradatra.app.smartcapture.SmartCaptureActivity;
import de.bradatra.app.uploadinvoice.DocumentViewModel;

import javax.inject.Provider;

public final class AdditionalInformationBankingFragmentModule_ProvideAdditionalInformationViewModelFactory implements Factory<DocumentViewModel> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SmartCaptureActivity> activityProvider;

  public AdditionalInformationBankingFragmentModule_ProvideAdditionalInformationViewModelFactory(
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
    // Both providers are read anew on each get(), so their own scoping decides whether the same
    // activity and view-model factory are reused.
    return proxyProvideAdditionalInformationViewModel(viewModelFactoryProvider.get(), activityProvider.get());
  }

  public static AdditionalInformationBankingFragmentModule_ProvideAdditionalInformationViewModelFactory create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartCaptureActivity> activityProvider) {
    return new AdditionalInformationBankingFragmentModule_ProvideAdditionalInformationViewModelFactory(viewModelFactoryProvider, activityProvider);
  }

  public static DocumentViewModel proxyProvideAdditionalInformationViewModel(
      ViewModelFactory viewModelFactory, SmartCaptureActivity activity) {
    // Static call with no receiver; a null result is turned into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(AdditionalInformationBankingFragmentModule.provideAdditionalInformationViewModel(viewModelFactory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
