/*
 * Looks up the description TextView and the deactivate MaterialButton in the given root view and
 * stores them in the fragment. Unbind nulls both, so the fragment keeps no references to the old
 * view tree.
 */
package de.bradatra.app.deleteregistration;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import de.bradatra.app.R;

public final class DeleteRegistrationFragment_ViewBinding implements Unbinder {
  private DeleteRegistrationFragment target;

  @UiThread
  public DeleteRegistrationFragment_ViewBinding(DeleteRegistrationFragment target, View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.text_view_delete_registration_description, "field 'description'", TextView.class);
    // Each lookup throws if its id is missing or the view has the wrong type. If this second
    // lookup fails, description has already been assigned and stays set.
    target.deactivate = Utils.findRequiredViewAsType(source, R.id.button_deactivate_registration, "field 'deactivate'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    DeleteRegistrationFragment target = this.target;
    // The first unbind clears target, so a second call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.deactivate = null;
  }
}
