/*
 * Binds six TextView fields of a ContactFragment to views found under a given root view, and
 * clears them again on unbind. The constructor performs all the lookups at once. unbind works
 * once, after which the target reference is dropped.
 */
package de.bradatra.app.contact;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.bradatra.app.R;

public final class ContactFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a later unbind call detects that the bindings are already
   * cleared.
   */
  private ContactFragment target;

  @UiThread
  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    // Each lookup throws if no view with this id exists under source or the view is not a
    // TextView, and the quoted field description is used in that error.
    target.digitalSupport = Utils.findRequiredViewAsType(source, R.id.text_view_contact_digital_support_description, "field 'digitalSupport'", TextView.class);
    target.servicePhone = Utils.findRequiredViewAsType(source, R.id.text_view_contact_service_number, "field 'servicePhone'", TextView.class);
    target.healthPhone = Utils.findRequiredViewAsType(source, R.id.text_view_contact_health_advice_description, "field 'healthPhone'", TextView.class);
    target.sportsPhone = Utils.findRequiredViewAsType(source, R.id.text_view_contact_service_sports_description, "field 'sportsPhone'", TextView.class);
    target.emergencyDescription = Utils.findRequiredViewAsType(source, R.id.text_view_contact_emergency_description, "field 'emergencyDescription'", TextView.class);
    target.specialistPhone = Utils.findRequiredViewAsType(source, R.id.text_view_contact_specialist_description, "field 'specialistPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    // A second unbind call stops here with an exception rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.digitalSupport = null;
    target.servicePhone = null;
    target.healthPhone = null;
    target.sportsPhone = null;
    target.emergencyDescription = null;
    target.specialistPhone = null;
  }
}
