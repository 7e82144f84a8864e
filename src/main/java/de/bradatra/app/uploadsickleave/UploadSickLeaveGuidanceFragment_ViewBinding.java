/*
 * Binds the start button of the sick leave guidance layout to the fragment's btnUploadSickLeave
 * field when constructed, and clears that field again on unbind.
 */
package de.bradatra.app.uploadsickleave;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import de.bradatra.app.R;

public final class UploadSickLeaveGuidanceFragment_ViewBinding implements Unbinder {
  private UploadSickLeaveGuidanceFragment target;

  @UiThread
  public UploadSickLeaveGuidanceFragment_ViewBinding(UploadSickLeaveGuidanceFragment target,
      View source) {
    this.target = target;

    // Looks up the view by id inside source and casts it to MaterialButton; the quoted field name
    // only shows up in the error raised when the view is missing or of another type.
    target.btnUploadSickLeave = Utils.findRequiredViewAsType(source, R.id.button_upload_sick_leave_guidance_start, "field 'btnUploadSickLeave'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    UploadSickLeaveGuidanceFragment target = this.target;
    // Since target is nulled right after, a second unbind fails here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUploadSickLeave = null;
  }
}
