/*
 * Injects three dependencies into an UploadInvoiceGuidanceFragment: the child-fragment injector
 * handled by DaggerFragment_MembersInjector, an UploadInvoiceWorkflowActionHandler and a
 * SmartCaptureManager. injectMembers resolves each provider once per call and writes the values in
 * a fixed order. The base-class member goes first, then the fragment's own fields through the
 * static inject methods, which other injectors can reuse.
 */
package de.bradatra.app.uploadinvoice;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.bradatra.app.smartcapture.SmartCaptureManager;

import javax.inject.Provider;

public final class UploadInvoiceGuidanceFragment_MembersInjector implements MembersInjector<UploadInvoiceGuidanceFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UploadInvoiceWorkflowActionHandler> actionHandlerProvider;

  private final Provider<SmartCaptureManager> smartCaptureManagerProvider;

  public UploadInvoiceGuidanceFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UploadInvoiceWorkflowActionHandler> actionHandlerProvider,
      Provider<SmartCaptureManager> smartCaptureManagerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.smartCaptureManagerProvider = smartCaptureManagerProvider;
  }

  public static MembersInjector<UploadInvoiceGuidanceFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UploadInvoiceWorkflowActionHandler> actionHandlerProvider,
      Provider<SmartCaptureManager> smartCaptureManagerProvider) {
    return new UploadInvoiceGuidanceFragment_MembersInjector(childFragmentInjectorProvider, actionHandlerProvider, smartCaptureManagerProvider);
  }

  @Override
  public void injectMembers(UploadInvoiceGuidanceFragment instance) {
    // The inherited child-fragment injector is set before the subclass fields, so the superclass
    // state is in place first.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectActionHandler(instance, actionHandlerProvider.get());
    // This manager comes from its own provider, separate from the one
    // UploadInvoiceWorkflowActionHandler_Factory uses. The fragment and its action handler hold
    // the same manager only if both providers return the same object.
    injectSmartCaptureManager(instance, smartCaptureManagerProvider.get());
  }

  public static void injectActionHandler(UploadInvoiceGuidanceFragment instance,
      UploadInvoiceWorkflowActionHandler actionHandler) {
    // These are plain field assignments with no null checks, so actionHandler and
    // smartCaptureManager must stay visible from this package.
    instance.actionHandler = actionHandler;
  }

  public static void injectSmartCaptureManager(UploadInvoiceGuidanceFragment instance,
      SmartCaptureManager smartCaptureManager) {
    instance.smartCaptureManager = smartCaptureManager;
  }
}
