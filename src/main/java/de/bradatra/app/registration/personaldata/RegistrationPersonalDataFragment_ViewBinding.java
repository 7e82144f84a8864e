/*
 * Binds the floating action button, the insurance number input and a text view of the personal
 * data layout to fields of RegistrationPersonalDataFragment. Each lookup finds the view by id in
 * source and casts it to the stated class, throwing if the view is missing or of another type.
 * Because of this, the layout and these field types must agree.
 */
package de.bradatra.app.registration.personaldata;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.bradatra.app.R;

public final class RegistrationPersonalDataFragment_ViewBinding implements Unbinder {
  private RegistrationPersonalDataFragment target;

  @UiThread
  public RegistrationPersonalDataFragment_ViewBinding(RegistrationPersonalDataFragment target,
      View source) {
    this.target = target;

    target.goToEmail = Utils.findRequiredViewAsType(source, R.id.fab_registration_personal_data_next, "field 'goToEmail'", FloatingActionButton.class);
    target.insuranceNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_registration_insurance_number, "field 'insuranceNumber'", AppCompatEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.text_view_registration_more_information, "field 'phone'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistrationPersonalDataFragment target = this.target;
    // A second call throws, since target is cleared to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goToEmail = null;
    target.insuranceNumber = null;
    target.phone = null;
  }
}
