/*
 * Binds the activity's toolbar view to its field with Butter Knife and clears it on unbind. The
 * one-argument constructor searches the window's decor view, which holds the whole activity
 * layout. findRequiredViewAsType throws if the id is missing or the view is not a Toolbar.
 */
package de.bradatra.app.smartcapture;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.bradatra.app.R;

public final class SmartCaptureActivity_ViewBinding implements Unbinder {
  private SmartCaptureActivity target;

  @UiThread
  public SmartCaptureActivity_ViewBinding(SmartCaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartCaptureActivity_ViewBinding(SmartCaptureActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_capture, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SmartCaptureActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
