/*
 * Customizes the library's image edit screen. It turns off the options menu, hides the built-in
 * redo button, tints the save button and adds its own redo footer button. Tapping that button
 * opens a confirmation dialog. Only the dialog's retry action resets the scan capture state and
 * returns the workflow to live scanning.
 */
package de.bradatra.app.smartcapture

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding2.view.RxView
import de.valvono.DSContext
import de.valvono.services.DSScanService
import de.valvono.singleton.DSWorkflow
import de.valvono.ui.components.FooterButton
import de.valvono.utils.DSAlertHelper
import de.valvono.utils.DSAssetHelper
import de.bradatra.app.R

class ImageEditFragment : de.valvono.ui.ImageEditFragment() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This fragment contributes no options menu items.
        setHasOptionsMenu(false)
    }

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The inherited button and footer fields below are used only after the base view has been
        // built.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // hide the redo button
        mRedoButton.visibility = View.GONE
        // tint the save button with the primary color
        mSavePageButton.backgroundTintList =
                resources.getColorStateList(R.color.colorPrimary, activity?.theme)
        val redoButton = FooterButton(
            DSContext.getApplicationContext(),
            R.drawable.ic_action_web_refresh
        )
        mFooterLayout.addFooterButton(redoButton)
        // The returned Disposable is discarded, which is why CheckResult is suppressed above.
        RxView.clicks(redoButton).subscribe {
            showRetakePhotoAlertDialog()
        }

        return view
    }

    private fun showRetakePhotoAlertDialog(): AlertDialog {
        val title = DSAssetHelper.getString(R.string.document_creation_redo_title)
        val message = DSAssetHelper.getString(R.string.document_creation_redo_message)
        // The positive slot carries the cancel label with an empty listener. The negative slot
        // carries the retry label and is the only path that calls onRedoLiveScan.
        val positiveButtonLabel = DSAssetHelper.getString(R.string.action_cancel)
        val positiveListener =
                DialogInterface.OnClickListener { dialog, which -> }
        val negativeButtonLabel = DSAssetHelper.getString(R.string.common_retry)
        val negativeListener =
                DialogInterface.OnClickListener { dialog, which -> onRedoLiveScan() }
        return DSAlertHelper.showAlert(
            title, message, null, null,
            positiveButtonLabel, positiveListener, negativeButtonLabel, negativeListener
        )
    }

    private fun onRedoLiveScan() {
        // Capture state is reset before the workflow switches back to the live scan.
        DSScanService.resetCaptureStates()
        DSWorkflow.getInstance().showLiveScan()
    }
}
