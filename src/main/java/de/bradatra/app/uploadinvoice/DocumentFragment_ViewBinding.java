/*
 * Binds the FloatingActionButton with id document_done to DocumentFragment.done and clears that
 * field again on unbind. The constructor must run before unbind, and unbind succeeds only once.
 */
package de.bradatra.app.uploadinvoice;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.bradatra.app.R;

public final class DocumentFragment_ViewBinding implements Unbinder {
  private DocumentFragment target;

  @UiThread
  public DocumentFragment_ViewBinding(DocumentFragment target, View source) {
    this.target = target;

    // Fails with an exception naming field 'done' if source has no such view or the view is not a
    // FloatingActionButton.
    target.done = Utils.findRequiredViewAsType(source, R.id.document_done, "field 'done'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    DocumentFragment target = this.target;
    // A second unbind throws here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.done = null;
  }
}
