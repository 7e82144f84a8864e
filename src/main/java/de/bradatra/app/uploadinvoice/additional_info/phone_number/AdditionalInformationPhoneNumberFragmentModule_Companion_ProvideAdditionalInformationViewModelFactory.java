/*
 * Supplies a DocumentViewModel for the phone-number screen by calling
 * provideAdditionalInformationViewModel on
 * AdditionalInformationPhoneNumberFragmentModule.Companion. get() resolves a ViewModelFactory and
 * a SmartCaptureActivity from their providers on each call and passes them, with the stored
 * Companion, to the static proxy. The proxy rejects a null result. create() builds the factory for
 * wiring. provideInstance and the proxy serve callers that already hold the providers or the
 * resolved values. Nothing is cached, so each get() runs the module method anew.
 */
package de.bradatra.app.uploadinvoice.additional_info.phone_number;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;
import de.bradatra.app.smartcapture.SmartCaptureActivity;
import de.bradatra.app.uploadinvoice.DocumentViewModel;

import javax.inject.Provider;

public final class AdditionalInformationPhoneNumberFragmentModule_Companion_ProvideAdditionalInformationViewModelFactory implements Factory<DocumentViewModel> {
  /**
   * Held because the module method is reached through this Companion instance rather than as a
   * static call.
   */
  private final AdditionalInformationPhoneNumberFragmentModule.Companion module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SmartCaptureActivity> activityProvider;

  public AdditionalInformationPhoneNumberFragmentModule_Companion_ProvideAdditionalInformationViewModelFactory(
      AdditionalInformationPhoneNumberFragmentModule.Companion module,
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
      AdditionalInformationPhoneNumberFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartCaptureActivity> activityProvider) {
    // Arguments are evaluated left to right, so the factory provider is read before the activity
    // provider, and a failure in either stops the call before the module runs.
    return proxyProvideAdditionalInformationViewModel(module, viewModelFactoryProvider.get(), activityProvider.get());
  }

  public static AdditionalInformationPhoneNumberFragmentModule_Companion_ProvideAdditionalInformationViewModelFactory create(
      AdditionalInformationPhoneNumberFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartCaptureActivity> activityProvider) {
    return new AdditionalInformationPhoneNumberFragmentModule_Companion_ProvideAdditionalInformationViewModelFactory(module, viewModelFactoryProvider, activityProvider);
  }

  public static DocumentViewModel proxyProvideAdditionalInformationViewModel(
      AdditionalInformationPhoneNumberFragmentModule.Companion instance,
      ViewModelFactory viewModelFactory, SmartCaptureActivity activity) {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // no null view model leaves this factory.
    return Preconditions.checkNotNull(instance.provideAdditionalInformationViewModel(viewModelFactory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
