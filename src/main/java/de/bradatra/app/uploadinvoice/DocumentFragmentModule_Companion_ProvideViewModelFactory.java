/*
 * Obtains a DocumentViewModel by calling provideViewModel on a DocumentFragmentModule.Companion
 * instance with a ViewModelFactory and a SmartCaptureActivity. get() routes through
 * provideInstance, which resolves both providers. proxyProvideViewModel then makes the module call
 * and rejects a null result.
 */
package de.bradatra.app.uploadinvoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;
import de.bradatra.app.smartcapture.SmartCaptureActivity;

import javax.inject.Provider;

public final class DocumentFragmentModule_Companion_ProvideViewModelFactory implements Factory<DocumentViewModel> {
  /**
   * Unlike DocumentFragmentModule_ProvideViewModelFactory, this factory needs the companion object
   * itself, because provideViewModel is invoked on that instance rather than statically.
   */
  private final DocumentFragmentModule.Companion module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SmartCaptureActivity> activityProvider;

  public DocumentFragmentModule_Companion_ProvideViewModelFactory(
      DocumentFragmentModule.Companion module, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartCaptureActivity> activityProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public DocumentViewModel get() {
    return provideInstance(module, viewModelFactoryProvider, activityProvider);
  }

  public static DocumentViewModel provideInstance(DocumentFragmentModule.Companion module,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartCaptureActivity> activityProvider) {
    // Both providers are resolved on every call, so each get() runs provideViewModel again with
    // the current factory and activity.
    return proxyProvideViewModel(module, viewModelFactoryProvider.get(), activityProvider.get());
  }

  public static DocumentFragmentModule_Companion_ProvideViewModelFactory create(
      DocumentFragmentModule.Companion module, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartCaptureActivity> activityProvider) {
    return new DocumentFragmentModule_Companion_ProvideViewModelFactory(module, viewModelFactoryProvider, activityProvider);
  }

  public static DocumentViewModel proxyProvideViewModel(DocumentFragmentModule.Companion instance,
      ViewModelFactory viewModelFactory, SmartCaptureActivity activity) {
    // A null from provideViewModel becomes a NullPointerException carrying this message, so
    // whoever consumes this DocumentViewModel never receives null.
    return Preconditions.checkNotNull(instance.provideViewModel(viewModelFactory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
