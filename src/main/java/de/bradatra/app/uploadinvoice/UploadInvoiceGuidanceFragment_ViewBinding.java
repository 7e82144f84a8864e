/*
 * Attaches the MaterialButton with id button_upload_invoice_guidance_start to
 * UploadInvoiceGuidanceFragment.startInvoiceUpload, and unbind releases that reference again.
 */
package de.bradatra.app.uploadinvoice;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import de.bradatra.app.R;

public final class UploadInvoiceGuidanceFragment_ViewBinding implements Unbinder {
  private UploadInvoiceGuidanceFragment target;

  @UiThread
  public UploadInvoiceGuidanceFragment_ViewBinding(UploadInvoiceGuidanceFragment target,
      View source) {
    this.target = target;

    // Throws if source lacks this view or the view is not a MaterialButton; the message names
    // field 'startInvoiceUpload'.
    target.startInvoiceUpload = Utils.findRequiredViewAsType(source, R.id.button_upload_invoice_guidance_start, "field 'startInvoiceUpload'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    UploadInvoiceGuidanceFragment target = this.target;
    // Guards against a double unbind: after the first call target is null, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startInvoiceUpload = null;
  }
}
