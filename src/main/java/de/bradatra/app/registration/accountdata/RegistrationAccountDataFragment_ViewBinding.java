/*
 * Connects the account-data fragment's view fields to widgets in its inflated layout and
 * disconnects them again. The constructor finds each widget by id under the given root view,
 * checks its type and assigns it to the fragment. unbind nulls those fields and its own reference
 * to the fragment, and it may run only once per binding.
 */
package de.bradatra.app.registration.accountdata;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.bradatra.app.R;

public final class RegistrationAccountDataFragment_ViewBinding implements Unbinder {
  private RegistrationAccountDataFragment target;

  @UiThread
  public RegistrationAccountDataFragment_ViewBinding(RegistrationAccountDataFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another type. The
    // quoted field name appears in that error.
    target.goToPersonalData = Utils.findRequiredViewAsType(source, R.id.fab_registration_account_data_next, "field 'goToPersonalData'", FloatingActionButton.class);
    target.activationCode = Utils.findRequiredViewAsType(source, R.id.edit_text_registration_activation_code, "field 'activationCode'", AppCompatEditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.edit_text_registration_username, "field 'username'", AppCompatEditText.class);
    // The phone field holds the view with the more-information id and is typed as a plain
    // TextView, not an edit box.
    target.phone = Utils.findRequiredViewAsType(source, R.id.text_view_registration_more_information, "field 'phone'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistrationAccountDataFragment target = this.target;
    // A repeated unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views of a layout that is being torn
    // down.
    target.goToPersonalData = null;
    target.activationCode = null;
    target.username = null;
    target.phone = null;
  }
}
