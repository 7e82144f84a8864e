/*
 * Binds the imprint's phone and email TextViews into an ImprintFragment on construction and nulls
 * both on unbind. Unbinding twice throws.
 */
package de.bradatra.app.imprint;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.bradatra.app.R;

public final class ImprintFragment_ViewBinding implements Unbinder {
  private ImprintFragment target;

  @UiThread
  public ImprintFragment_ViewBinding(ImprintFragment target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.text_view_imprint_service_number, "field 'phone'", TextView.class);
    // The phone lookup runs first. If this email lookup throws, phone is already set while email
    // is not.
    target.email = Utils.findRequiredViewAsType(source, R.id.text_view_imprint_email_address, "field 'email'", TextView.class);
  }

  @Override
  public void unbind() {
    ImprintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are cleared after target has been nulled, so even a throw here could not allow a
    // second unbind to run.
    target.phone = null;
    target.email = null;
  }
}
