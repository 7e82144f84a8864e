/*
 * Binds seven widgets of the change-address layout to fields of a ChangeAddressFragment and later
 * clears them again. The constructor looks each view up by id under source and casts it to its
 * field's type. unbind nulls the same seven fields and the stored target. Each binding object
 * supports exactly one unbind after construction.
 */
package de.bradatra.app.changeaddress;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.bradatra.app.R;

public final class ChangeAddressFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses it both as the object to clear and
   * as the marker of whether it has already run.
   */
  private ChangeAddressFragment target;

  @UiThread
  public ChangeAddressFragment_ViewBinding(ChangeAddressFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent under source or the view has another
    // class. The quoted text only names the field in that error.
    target.street = Utils.findRequiredViewAsType(source, R.id.edit_text_change_address_new_street, "field 'street'", EditText.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.edit_text_change_address_new_number, "field 'number'", EditText.class);
    target.postalCode = Utils.findRequiredViewAsType(source, R.id.edit_text_change_address_new_postal_code, "field 'postalCode'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.edit_text_change_address_new_city, "field 'city'", EditText.class);
    target.addressValidFrom = Utils.findRequiredViewAsType(source, R.id.edit_text_change_address_date_valid_from, "field 'addressValidFrom'", EditText.class);
    // This is the only lookup of a different type: the calendar icon is an ImageView rather than
    // an EditText.
    target.calendarImage = Utils.findRequiredViewAsType(source, R.id.image_view_change_address_date_valid_from, "field 'calendarImage'", ImageView.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.fab_change_address_update, "field 'update'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ChangeAddressFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call trips the guard above.
    this.target = null;

    target.street = null;
    target.number = null;
    target.postalCode = null;
    target.city = null;
    target.addressValidFrom = null;
    target.calendarImage = null;
    target.update = null;
  }
}
