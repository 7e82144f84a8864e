/*
 * Binds the done button and phone-number text field of the phone-number layout to fields of
 * AdditionalInformationPhoneNumberFragment with ButterKnife. The constructor finds both views in
 * the given root view. unbind() nulls them so the fragment no longer holds that view tree.
 */
package de.bradatra.app.uploadinvoice.additional_info.phone_number;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.bradatra.app.R;

public final class AdditionalInformationPhoneNumberFragment_ViewBinding implements Unbinder {
  private AdditionalInformationPhoneNumberFragment target;

  @UiThread
  public AdditionalInformationPhoneNumberFragment_ViewBinding(
      AdditionalInformationPhoneNumberFragment target, View source) {
    this.target = target;

    // Throws if the id is not in the layout or the view is not of the requested type. The quoted
    // string names the field in that error.
    target.fabButtonDone = Utils.findRequiredViewAsType(source, R.id.fab_additional_information_phone_number_done, "field 'fabButtonDone'", FloatingActionButton.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_additional_information_phone_number, "field 'editTextPhoneNumber'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    AdditionalInformationPhoneNumberFragment target = this.target;
    // unbind() may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabButtonDone = null;
    target.editTextPhoneNumber = null;
  }
}
