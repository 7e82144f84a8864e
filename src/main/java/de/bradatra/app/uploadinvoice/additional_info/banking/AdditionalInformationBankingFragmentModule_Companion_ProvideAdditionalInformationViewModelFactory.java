/*
 * Supplies a DocumentViewModel for the banking module by resolving a ViewModelFactory and a
 * SmartCaptureActivity and passing them to the module's companion object. get() delegates to
 * provideInstance, which reads both providers on every call and forwards the values to
 * proxyProvideAdditionalInformationViewModel, where the companion builds the result and a null is
 * rejected. The factory keeps no result, so each get() repeats the whole chain.
 */
package de.bradatra.app.uploadinvoice.additional_info.banking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;
import de.bradatra.app.smartcapture.SmartCaptureActivity;
import de.bradatra.app.uploadinvoice.DocumentViewModel;

import javax.inject.Provider;

public final class AdditionalInformationBankingFragmentModule_Companion_ProvideAdditionalInformationViewModelFactory implements Factory<DocumentViewModel> {
  /**
   * Receiver for the instance method provideAdditionalInformationViewModel, which performs the
   * construction.
   */
  private final AdditionalInformationBankingFragmentModule.Companion module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SmartCaptureActivity> activityProvider;

  public AdditionalInformationBankingFragmentModule_Companion_ProvideAdditionalInformationViewModelFactory(
      AdditionalInformationBankingFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartCaptureActivity> activityProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public DocumentViewModel get() {
    return provideInstance(module, viewModelFactoryProvider, activityProvider);
  }

  public static DocumentViewModel provideInstance(
      AdditionalInformationBankingFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartCaptureActivity> activityProvider) {
    // The providers are read here, on each call, rather than in the constructor, so creating the
    // factory does not require the activity or the view-model factory to exist yet.
    return proxyProvideAdditionalInformationViewModel(module, viewModelFactoryProvider.get(), activityProvider.get());
  }

  /**
   * Wraps the module and both providers without resolving anything.
   */
  public static AdditionalInformationBankingFragmentModule_Companion_ProvideAdditionalInformationViewModelFactory create(
      AdditionalInformationBankingFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartCaptureActivity> activityProvider) {
    return new AdditionalInformationBankingFragmentModule_Companion_ProvideAdditionalInformationViewModelFactory(module, viewModelFactoryProvider, activityProvider);
  }

  public static DocumentViewModel proxyProvideAdditionalInformationViewModel(
      AdditionalInformationBankingFragmentModule.Companion instance,
      ViewModelFactory viewModelFactory, SmartCaptureActivity activity) {
    // A null from the companion method raises a NullPointerException with this message instead of
    // reaching the injected field.
    return Preconditions.checkNotNull(instance.provideAdditionalInformationViewModel(viewModelFactory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
