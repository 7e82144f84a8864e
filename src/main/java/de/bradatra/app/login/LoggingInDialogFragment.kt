/*
 * Shows the signing-in layout in a dialog without a title bar; newInstance alone turns off
 * cancelling, so back presses and outside taps leave it open, while a fragment from the plain
 * constructor stays cancelable.
 */
package de.bradatra.app.login

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import dagger.android.support.DaggerAppCompatDialogFragment
import de.bradatra.app.R

/** Progress dialog shown while the sign-in runs; the user cannot dismiss it. */
class LoggingInDialogFragment : DaggerAppCompatDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.logging_in_dialog_fragment, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Must happen before the dialog receives its content view; the ?. call skips it when there
        // is no window.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    companion object {
        fun newInstance(): LoggingInDialogFragment {
            val fragment = LoggingInDialogFragment()
            fragment.isCancelable = false
            return fragment
        }
    }
}
