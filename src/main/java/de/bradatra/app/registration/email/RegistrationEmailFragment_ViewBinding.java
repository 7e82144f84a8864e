/*
 * Connects the email fragment's view fields to widgets in its inflated layout and later
 * disconnects them. The constructor finds each widget by id under the given root view, with a type
 * check, and stores it on the fragment. unbind clears those fields and the stored fragment
 * reference, and it may be called only once.
 */
package de.bradatra.app.registration.email;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.bradatra.app.R;

public final class RegistrationEmailFragment_ViewBinding implements Unbinder {
  private RegistrationEmailFragment target;

  @UiThread
  public RegistrationEmailFragment_ViewBinding(RegistrationEmailFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes this lookup throw, naming the quoted field.
    target.goToPassword = Utils.findRequiredViewAsType(source, R.id.fab_registration_email_next, "field 'goToPassword'", FloatingActionButton.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.edit_text_registration_email, "field 'email'", AppCompatEditText.class);
    // phone is bound to the more-information text view.
    target.phone = Utils.findRequiredViewAsType(source, R.id.text_view_registration_more_information, "field 'phone'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistrationEmailFragment target = this.target;
    // A second unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goToPassword = null;
    target.email = null;
    target.phone = null;
  }
}
