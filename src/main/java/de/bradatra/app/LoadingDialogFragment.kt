/*
 * Shows the loading layout in a dialog without a title bar; only newInstance turns cancelling off,
 * so a fragment made with the plain constructor can be closed by back or an outside tap.
 */
package de.bradatra.app

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import dagger.android.support.DaggerAppCompatDialogFragment

/** Progress dialog shown while a request runs; the user cannot dismiss it. */
class LoadingDialogFragment : DaggerAppCompatDialogFragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
    inflater.inflate(R.layout.loading_dialog_fragment, container, false)

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // The title feature must be requested before the dialog gets its content, which DialogFragment
    // sets after this returns; with no window the ?. call skips it.
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    return dialog
  }

  companion object {
    fun newInstance(): LoadingDialogFragment {
      val fragment = LoadingDialogFragment()
      fragment.isCancelable = false
      return fragment
    }
  }
}
