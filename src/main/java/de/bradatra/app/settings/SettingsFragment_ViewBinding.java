/*
 * Binds three views of a SettingsFragment's layout to its fields with Butter Knife and clears them
 * on unbind. The constructor looks up each view by id under the given root view. findRequiredView
 * throws if an id is missing, and the quoted field name appears in the error message.
 */
package de.bradatra.app.settings;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.bradatra.app.R;

public final class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.imprint = Utils.findRequiredView(source, R.id.view_settings_imprint, "field 'imprint'");
    target.deleteRegistration = Utils.findRequiredView(source, R.id.view_settings_delete_registration, "field 'deleteRegistration'");
    target.dataProtection = Utils.findRequiredView(source, R.id.view_settings_data_protection, "field 'dataProtection'");
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws, because the first one already nulled target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views after they are unbound.
    target.imprint = null;
    target.deleteRegistration = null;
    target.dataProtection = null;
  }
}
