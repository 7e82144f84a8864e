/*
 * Binds three views of the password registration layout to fields of RegistrationPasswordFragment
 * and clears them again. The constructor finds each view by id in source and casts it to the
 * stated class, and throws if a view is missing or of another type. unbind nulls the fields and
 * works only once per binding.
 */
package de.bradatra.app.registration.password;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.bradatra.app.R;

public final class RegistrationPasswordFragment_ViewBinding implements Unbinder {
  private RegistrationPasswordFragment target;

  @UiThread
  public RegistrationPasswordFragment_ViewBinding(RegistrationPasswordFragment target, View source) {
    this.target = target;

    target.goToLogin = Utils.findRequiredViewAsType(source, R.id.fab_registration_password_next, "field 'goToLogin'", FloatingActionButton.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.edit_text_registration_password, "field 'password'", AppCompatEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.text_view_registration_more_information, "field 'phone'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistrationPasswordFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goToLogin = null;
    target.password = null;
    target.phone = null;
  }
}
