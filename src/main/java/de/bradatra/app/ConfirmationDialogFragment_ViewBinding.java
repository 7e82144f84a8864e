/*
 * Binds three views of the confirmation dialog into the fragment's fields when constructed and
 * clears them on unbind. The constructor looks up each id under source and stops with an exception
 * if a view is absent or of the wrong type. unbind may be called only once.
 */
package de.bradatra.app;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ConfirmationDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings are already cleared.
   */
  private ConfirmationDialogFragment target;

  @UiThread
  public ConfirmationDialogFragment_ViewBinding(ConfirmationDialogFragment target, View source) {
    this.target = target;

    // The quoted field description is used only to build the error message when the lookup or the
    // type cast fails.
    target.okButton = Utils.findRequiredViewAsType(source, R.id.button_confirmation_dialog_ok, "field 'okButton'", Button.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_dialog_content, "field 'dialogContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmationDialogFragment target = this.target;
    // A second unbind fails here rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance is marked unbound even if a later step throws.
    this.target = null;

    target.okButton = null;
    target.dialogTitle = null;
    target.dialogContent = null;
  }
}
