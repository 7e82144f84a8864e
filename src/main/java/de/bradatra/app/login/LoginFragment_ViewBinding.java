/*
 * Looks up the login screen's button, password field and two text views by id in a root View and
 * stores them in LoginFragment's fields. Each lookup also checks the view's type and fails if the
 * view is missing or of another type. unbind must follow exactly once, to null those fields so the
 * fragment stops holding the views.
 */
package de.bradatra.app.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import de.bradatra.app.R;

public final class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.login = Utils.findRequiredViewAsType(source, R.id.button_login, "field 'login'", MaterialButton.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.edit_text_login_password, "field 'password'", AppCompatEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.text_view_login_help_contact, "field 'phone'", TextView.class);
    target.pinCounter = Utils.findRequiredViewAsType(source, R.id.text_view_pin_counter, "field 'pinCounter'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // The first unbind nulls target, so a second call throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login = null;
    target.password = null;
    target.phone = null;
    target.pinCounter = null;
  }
}
