/*
 * Connects the access-data fragment's view fields to widgets in its inflated layout, and later
 * disconnects them. The constructor finds each widget by id under the given root view, checks its
 * type and stores it on the fragment. unbind clears those fields and the back-reference to the
 * fragment, and it can run only once. The fields are usable only between construction and unbind.
 */
package de.bradatra.app.registration.accessdata;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.bradatra.app.R;

public final class RegistrationAccessDataFragment_ViewBinding implements Unbinder {
  private RegistrationAccessDataFragment target;

  @UiThread
  public RegistrationAccessDataFragment_ViewBinding(RegistrationAccessDataFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has a different
    // type. The quoted field name is used in that error message.
    target.goToRegistration = Utils.findRequiredViewAsType(source, R.id.fab_get_access_data, "field 'goToRegistration'", FloatingActionButton.class);
    target.insuranceNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_get_access_data_insurance_number, "field 'insuranceNumber'", AppCompatEditText.class);
    target.birthDate = Utils.findRequiredViewAsType(source, R.id.edit_text_get_access_data_date_birth_date, "field 'birthDate'", AppCompatEditText.class);
    target.calendarImage = Utils.findRequiredViewAsType(source, R.id.image_view_get_access_data_date_birth_date, "field 'calendarImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegistrationAccessDataFragment target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the fragment's references to views of a layout that is being
    // discarded.
    target.goToRegistration = null;
    target.insuranceNumber = null;
    target.birthDate = null;
    target.calendarImage = null;
  }
}
