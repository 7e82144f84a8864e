/*
 * Binds the done button and message text field of the message layout to fields of
 * AdditionalInformationMessageFragment using ButterKnife. The constructor looks both views up in
 * the given root view. unbind() nulls them so the fragment stops holding that view tree.
 */
package de.bradatra.app.uploadinvoice.additional_info.message;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.bradatra.app.R;

public final class AdditionalInformationMessageFragment_ViewBinding implements Unbinder {
  private AdditionalInformationMessageFragment target;

  @UiThread
  public AdditionalInformationMessageFragment_ViewBinding(AdditionalInformationMessageFragment target,
      View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view has another type. The quoted string
    // names the field in that error.
    target.fabButtonDone = Utils.findRequiredViewAsType(source, R.id.fab_additional_information_message_done, "field 'fabButtonDone'", FloatingActionButton.class);
    target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.edit_text_additional_information_message, "field 'editTextMessage'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    AdditionalInformationMessageFragment target = this.target;
    // unbind() works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabButtonDone = null;
    target.editTextMessage = null;
  }
}
