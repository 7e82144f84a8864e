/*
 * Wires five views of an inflated profile layout into fields of a ProfileFragment and clears them
 * again. The constructor looks each view up by id in the given source view; the string argument
 * only names the field in the error raised when an id is absent. unbind() nulls the same five
 * fields and the stored target, so it works once per binding.
 */
package de.bradatra.app.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.bradatra.app.R;

public final class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.editAddress = Utils.findRequiredView(source, R.id.view_profile_address_edit, "field 'editAddress'");
    target.editLandline = Utils.findRequiredView(source, R.id.view_profile_landline_number_edit, "field 'editLandline'");
    target.editMobile = Utils.findRequiredView(source, R.id.view_profile_mobile_number_edit, "field 'editMobile'");
    // Only email is checked and typed as a TextView; the four edit fields stay plain View
    // references.
    target.email = Utils.findRequiredViewAsType(source, R.id.text_view_profile_change_email, "field 'email'", TextView.class);
    target.editEmail = Utils.findRequiredView(source, R.id.view_profile_email_edit, "field 'editEmail'");
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // After the first unbind the target is null, so a second call fails loudly here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAddress = null;
    target.editLandline = null;
    target.editMobile = null;
    target.email = null;
    target.editEmail = null;
  }
}
