/*
 * Supplies a DocumentViewModel by taking a ViewModelFactory and a SmartCaptureActivity from their
 * providers and passing both to the module's companion object, which builds the instance. get()
 * goes through provideInstance, which resolves both providers at call time, and then through
 * proxyProvideAdditionalInformationViewModel, which rejects a null result. Nothing is cached here,
 * so every get() resolves the providers and calls the companion method again.
 */
package de.bradatra.app.uploadinvoice.additional_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;
import de.bradatra.app.smartcapture.SmartCaptureActivity;
import de.bradatra.app.uploadinvoice.DocumentViewModel;

import javax.inject.Provider;

public final class AdditionalInformationFragmentModule_Companion_ProvideAdditionalInformationViewModelFactory implements Factory<DocumentViewModel> {
  /**
   * Companion object whose provideAdditionalInformationViewModel does the actual construction; it
   * is called on this instance, not statically.
   */
  private final AdditionalInformationFragmentModule.Companion module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SmartCaptureActivity> activityProvider;

  public AdditionalInformationFragmentModule_Companion_ProvideAdditionalInformationViewModelFactory(
      AdditionalInformationFragmentModule.Companion module,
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
      AdditionalInformationFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartCaptureActivity> activityProvider) {
    // The providers are resolved here, at each call, and not in the constructor, so the factory
    // can be created before the activity or the view-model factory exists.
    return proxyProvideAdditionalInformationViewModel(module, viewModelFactoryProvider.get(), activityProvider.get());
  }

  /**
   * Static entry point that wraps the three dependencies without resolving either provider.
   */
  public static AdditionalInformationFragmentModule_Companion_ProvideAdditionalInformationViewModelFactory create(
      AdditionalInformationFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartCaptureActivity> activityProvider) {
    return new AdditionalInformationFragmentModule_Companion_ProvideAdditionalInformationViewModelFactory(module, viewModelFactoryProvider, activityProvider);
  }

  public static DocumentViewModel proxyProvideAdditionalInformationViewModel(
      AdditionalInformationFragmentModule.Companion instance, ViewModelFactory viewModelFactory,
      SmartCaptureActivity activity) {
    // If the companion method returns null, this throws a NullPointerException with this message
    // instead of handing null to the injection site.
    return Preconditions.checkNotNull(instance.provideAdditionalInformationViewModel(viewModelFactory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
