/*
 * Supplies a DocumentViewModel by calling provideAdditionalInformationViewModel on the module's
 * Companion object. Each get() pulls a ViewModelFactory and a SmartCaptureActivity from their
 * providers and passes them, with the stored Companion, to the static proxy, which rejects a null
 * result. create() builds the factory for wiring. provideInstance and the proxy let callers skip
 * this object or the providers. Nothing is cached here, so every get() reaches the module method
 * again.
 */
package de.bradatra.app.uploadinvoice.additional_info.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;
import de.bradatra.app.smartcapture.SmartCaptureActivity;
import de.bradatra.app.uploadinvoice.DocumentViewModel;

import javax.inject.Provider;

public final class AdditionalInformationMessageFragmentModule_Companion_ProvideAdditionalInformationViewModelFactory implements Factory<DocumentViewModel> {
  /**
   * The Companion instance is kept because provideAdditionalInformationViewModel is called on it
   * as an instance method, not statically.
   */
  private final AdditionalInformationMessageFragmentModule.Companion module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SmartCaptureActivity> activityProvider;

  public AdditionalInformationMessageFragmentModule_Companion_ProvideAdditionalInformationViewModelFactory(
      AdditionalInformationMessageFragmentModule.Companion module,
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
      AdditionalInformationMessageFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartCaptureActivity> activityProvider) {
    // Java evaluates arguments left to right, so the factory provider is read before the activity
    // provider. Either one failing stops the call before the module method runs.
    return proxyProvideAdditionalInformationViewModel(module, viewModelFactoryProvider.get(), activityProvider.get());
  }

  public static AdditionalInformationMessageFragmentModule_Companion_ProvideAdditionalInformationViewModelFactory create(
      AdditionalInformationMessageFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartCaptureActivity> activityProvider) {
    return new AdditionalInformationMessageFragmentModule_Companion_ProvideAdditionalInformationViewModelFactory(module, viewModelFactoryProvider, activityProvider);
  }

  public static DocumentViewModel proxyProvideAdditionalInformationViewModel(
      AdditionalInformationMessageFragmentModule.Companion instance,
      ViewModelFactory viewModelFactory, SmartCaptureActivity activity) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message. A
    // caller of get() therefore never receives a null view model.
    return Preconditions.checkNotNull(instance.provideAdditionalInformationViewModel(viewModelFactory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
