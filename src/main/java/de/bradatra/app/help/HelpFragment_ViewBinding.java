/*
 * Binds the help description TextView into a HelpFragment on construction and nulls it on unbind.
 * The cleared target field makes any second unbind throw.
 */
package de.bradatra.app.help;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.bradatra.app.R;

public final class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  @UiThread
  public HelpFragment_ViewBinding(HelpFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the description field if text_view_help_description is absent
    // from the layout or is not a TextView.
    target.description = Utils.findRequiredViewAsType(source, R.id.text_view_help_description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
  }
}
