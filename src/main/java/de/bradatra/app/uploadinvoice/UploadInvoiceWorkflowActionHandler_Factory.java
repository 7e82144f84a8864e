/*
 * Supplies UploadInvoiceWorkflowActionHandler instances that each wrap a SmartCaptureManager.
 * get() goes through provideInstance and builds a new handler on every call.
 * newUploadInvoiceWorkflowActionHandler builds one from a manager the caller already holds.
 */
package de.bradatra.app.uploadinvoice;

import dagger.internal.Factory;

import de.bradatra.app.smartcapture.SmartCaptureManager;

import javax.inject.Provider;

public final class UploadInvoiceWorkflowActionHandler_Factory implements Factory<UploadInvoiceWorkflowActionHandler> {
  private final Provider<SmartCaptureManager> smartCaptureManagerProvider;

  public UploadInvoiceWorkflowActionHandler_Factory(
      Provider<SmartCaptureManager> smartCaptureManagerProvider) {
    this.smartCaptureManagerProvider = smartCaptureManagerProvider;
  }

  @Override
  public UploadInvoiceWorkflowActionHandler get() {
    return provideInstance(smartCaptureManagerProvider);
  }

  public static UploadInvoiceWorkflowActionHandler provideInstance(
      Provider<SmartCaptureManager> smartCaptureManagerProvider) {
    // The manager is fetched from the provider at each construction, so every handler holds
    // whatever that provider returns when get() is called; no handler is cached here.
    return new UploadInvoiceWorkflowActionHandler(smartCaptureManagerProvider.get());
  }

  public static UploadInvoiceWorkflowActionHandler_Factory create(
      Provider<SmartCaptureManager> smartCaptureManagerProvider) {
    return new UploadInvoiceWorkflowActionHandler_Factory(smartCaptureManagerProvider);
  }

  public static UploadInvoiceWorkflowActionHandler newUploadInvoiceWorkflowActionHandler(
      SmartCaptureManager smartCaptureManager) {
    return new UploadInvoiceWorkflowActionHandler(smartCaptureManager);
  }
}
