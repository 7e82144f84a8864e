/*
 * Attaches three views from an inflated layout to a ChangeEmailFragment's fields and detaches them
 * on unbind. The constructor looks up each view by id and checks its type. unbind nulls the same
 * fields, so the fragment drops its view references. Each binding can be unbound only once.
 */
package de.bradatra.app.changeemail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.bradatra.app.R;

public final class ChangeEmailFragment_ViewBinding implements Unbinder {
  private ChangeEmailFragment target;

  @UiThread
  public ChangeEmailFragment_ViewBinding(ChangeEmailFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from source or
    // the view has another type.
    target.email = Utils.findRequiredViewAsType(source, R.id.edit_text_change_email_new_email, "field 'email'", EditText.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.fab_change_email_done, "field 'done'", FloatingActionButton.class);
    target.textViewChangeEmailHint = Utils.findRequiredViewAsType(source, R.id.text_view_change_email_hint, "field 'textViewChangeEmailHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeEmailFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.done = null;
    target.textViewChangeEmailHint = null;
  }
}
