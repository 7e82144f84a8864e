/*
 * Looks up the help contact text, the confirm button and the confirmation code text of the login
 * confirmation screen by id in a root View and stores them in LoginConfirmationFragment's fields.
 * Each lookup checks the view's type and fails if the view is missing or of another type. unbind
 * must follow exactly once to null those fields.
 */
package de.bradatra.app.loginconfirmation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import de.bradatra.app.R;

public final class LoginConfirmationFragment_ViewBinding implements Unbinder {
  private LoginConfirmationFragment target;

  @UiThread
  public LoginConfirmationFragment_ViewBinding(LoginConfirmationFragment target, View source) {
    this.target = target;

    target.contact = Utils.findRequiredViewAsType(source, R.id.text_view_login_confirmation_help_contact, "field 'contact'", TextView.class);
    target.confirmCode = Utils.findRequiredViewAsType(source, R.id.button_login_confirmation_confirm_code, "field 'confirmCode'", MaterialButton.class);
    target.confirmationCode = Utils.findRequiredViewAsType(source, R.id.text_view_login_confirmation_code, "field 'confirmationCode'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginConfirmationFragment target = this.target;
    // The first unbind nulls target, so calling it again throws before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contact = null;
    target.confirmCode = null;
    target.confirmationCode = null;
  }
}
