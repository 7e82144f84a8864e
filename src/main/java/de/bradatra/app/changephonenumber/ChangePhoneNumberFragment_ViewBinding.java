/*
 * Attaches four views of the change-phone-number layout to a ChangePhoneNumberFragment's fields
 * and detaches them on unbind. The class is not final and unbind is marked CallSuper, so a
 * subclass that binds more views must call this unbind. This unbind clears the stored target and
 * these four fields. A second unbind throws.
 */
package de.bradatra.app.changephonenumber;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.bradatra.app.R;

public class ChangePhoneNumberFragment_ViewBinding implements Unbinder {
  private ChangePhoneNumberFragment target;

  @UiThread
  public ChangePhoneNumberFragment_ViewBinding(ChangePhoneNumberFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if its id is absent from source or
    // the view has another type, so the layout must contain all four ids with matching types.
    target.title = Utils.findRequiredViewAsType(source, R.id.text_view_change_phone_number_title, "field 'title'", TextView.class);
    target.phoneNumberLabel = Utils.findRequiredViewAsType(source, R.id.text_view_change_phone_number_label, "field 'phoneNumberLabel'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_change_phone_number, "field 'phoneNumber'", EditText.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.fab_change_phone_number_update, "field 'update'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneNumberFragment target = this.target;
    // A null target means unbind already ran. The check makes a repeat call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a subclass calling this twice reaches the check
    // above.
    this.target = null;

    target.title = null;
    target.phoneNumberLabel = null;
    target.phoneNumber = null;
    target.update = null;
  }
}
