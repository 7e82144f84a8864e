/*
 * Binds the banking fragment's done button and editTextIban field from an inflated view by
 * resource id, and clears both references again on unbind.
 */
package de.bradatra.app.uploadinvoice.additional_info.banking;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.bradatra.app.R;

public final class AdditionalInformationBankingFragment_ViewBinding implements Unbinder {
  private AdditionalInformationBankingFragment target;

  @UiThread
  public AdditionalInformationBankingFragment_ViewBinding(
      AdditionalInformationBankingFragment target, View source) {
    this.target = target;

    target.fabButtonDone = Utils.findRequiredViewAsType(source, R.id.fab_additional_information_iban_done, "field 'fabButtonDone'", FloatingActionButton.class);
    // findRequiredViewAsType throws if the id is absent or the view is not an AppCompatEditText,
    // and names the field in the message.
    target.editTextIban = Utils.findRequiredViewAsType(source, R.id.edit_text_additional_information_iban, "field 'editTextIban'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    AdditionalInformationBankingFragment target = this.target;
    // Since target is set to null on the first unbind(), calling unbind() a second time throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabButtonDone = null;
    target.editTextIban = null;
  }
}
