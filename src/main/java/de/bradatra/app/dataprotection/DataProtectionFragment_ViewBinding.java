/*
 * Binds the data protection WebView into the fragment when constructed and clears it again on
 * unbind. Unbind may run only once, because the cleared target makes a second call throw.
 */
package de.bradatra.app.dataprotection;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.bradatra.app.R;

public final class DataProtectionFragment_ViewBinding implements Unbinder {
  private DataProtectionFragment target;

  @UiThread
  public DataProtectionFragment_ViewBinding(DataProtectionFragment target, View source) {
    this.target = target;

    // Throws an exception naming wvDescription if the layout has no wv_data_protection view or
    // that view is not a WebView.
    target.wvDescription = Utils.findRequiredViewAsType(source, R.id.wv_data_protection, "field 'wvDescription'", WebView.class);
  }

  @Override
  public void unbind() {
    DataProtectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvDescription = null;
  }
}
