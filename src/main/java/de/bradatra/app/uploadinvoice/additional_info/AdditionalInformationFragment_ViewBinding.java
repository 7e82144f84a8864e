/*
 * Binds the fragment's RecyclerView and done button from an inflated view hierarchy by resource
 * id, and clears those references again on unbind.
 */
package de.bradatra.app.uploadinvoice.additional_info;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.bradatra.app.R;

public final class AdditionalInformationFragment_ViewBinding implements Unbinder {
  private AdditionalInformationFragment target;

  @UiThread
  public AdditionalInformationFragment_ViewBinding(AdditionalInformationFragment target,
      View source) {
    this.target = target;

    // If either id is missing or refers to a view of another type, findRequiredViewAsType throws,
    // and the quoted field name appears in the error.
    target.recyclerViewAdditionalInformation = Utils.findRequiredViewAsType(source, R.id.rv_additional_information_list, "field 'recyclerViewAdditionalInformation'", RecyclerView.class);
    target.faButtonDone = Utils.findRequiredViewAsType(source, R.id.fab_additional_information_done, "field 'faButtonDone'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    AdditionalInformationFragment target = this.target;
    // A second unbind() fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAdditionalInformation = null;
    target.faButtonDone = null;
  }
}
