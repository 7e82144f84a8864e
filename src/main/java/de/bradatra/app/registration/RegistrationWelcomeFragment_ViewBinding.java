/*
 * Wires the welcome screen's start button and its two text views from an inflated layout into a
 * RegistrationWelcomeFragment, then clears them again. The constructor looks each view up by id in
 * the source view and checks its type; unbind() nulls the same three fields and the stored target,
 * so it works only once.
 */
package de.bradatra.app.registration;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import de.bradatra.app.R;

public final class RegistrationWelcomeFragment_ViewBinding implements Unbinder {
  private RegistrationWelcomeFragment target;

  @UiThread
  public RegistrationWelcomeFragment_ViewBinding(RegistrationWelcomeFragment target, View source) {
    this.target = target;

    // The button must be a MaterialButton and the two texts TextViews; a view of another type
    // fails here rather than at first use.
    target.startRegistration = Utils.findRequiredViewAsType(source, R.id.button_registration_start, "field 'startRegistration'", MaterialButton.class);
    target.textViewRegistrationRequestAccessData = Utils.findRequiredViewAsType(source, R.id.text_view_registration_request_access_data, "field 'textViewRegistrationRequestAccessData'", TextView.class);
    target.textViewRegistrationNeedHelp = Utils.findRequiredViewAsType(source, R.id.text_view_registration_need_help, "field 'textViewRegistrationNeedHelp'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistrationWelcomeFragment target = this.target;
    // The target is null after the first unbind, so a second call throws instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startRegistration = null;
    target.textViewRegistrationRequestAccessData = null;
    target.textViewRegistrationNeedHelp = null;
  }
}
