/*
 * Handles workflow state callbacks for the sick-leave capture. A listed-documents state creates
 * the current document, and the scan and edit states show cached live-scan or image-edit
 * fragments. Once the image is saved, the first page is written to a cached JPEG and uploaded
 * behind a progress spinner, after a fresh UUID has been published on documentIdSubject. On
 * success the file is deleted, capture stops and MainActivity restarts with the transaction id. On
 * failure the file is deleted, an error dialog appears and the save button can trigger the upload
 * again.
 */
package de.bradatra.app.uploadsickleave

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.jakewharton.rxbinding2.view.RxView
import de.valvono.actionhandler.DSActionHandlerDefaultImpl
import de.valvono.actionhandler.DSActionManager
import de.valvono.actionhandler.DSActionState
import de.valvono.app.DSBaseFragment
import de.valvono.domain.DSDocument
import de.valvono.singleton.DSLogic
import de.valvono.ui.components.circularProgressViewDialog.CircularProgressDialogHelper
import de.bradatra.app.ConfirmationDialogFragment
import de.bradatra.app.R
import de.bradatra.app.auth.Authenticator
import de.bradatra.app.data.source.SickLeaveDataSource
import de.bradatra.app.exceptions.CustomException
import de.bradatra.app.main.MainActivity
import de.bradatra.app.smartcapture.ImageEditFragment
import de.valvono.ui.LiveScanFragment
import de.bradatra.app.smartcapture.SmartCaptureHelpers
import de.bradatra.app.smartcapture.SmartCaptureManager
import de.bradatra.app.testing.OpenForTesting
import de.bradatra.app.util.FileProvider
import de.bradatra.app.util.schedulers.SchedulerProvider
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.Random
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named

@OpenForTesting
class UploadSickLeaveWorkflowActionHandler @Inject constructor(
        private val fileProvider: FileProvider,
        private val smartCaptureManager: SmartCaptureManager,
        private val smartCaptureHelpers: SmartCaptureHelpers,
        private val sickLeaveRepository: SickLeaveDataSource,
        private val schedulerProvider: SchedulerProvider,
        private val authenticator: Authenticator,
        @Named("DocumentIdSubject") private val documentIdSubject: BehaviorSubject<String>
) : DSActionHandlerDefaultImpl() {

    /**
     * Set in the DOCUMENTS_LISTED branch and read in IMAGE_SAVED. Reaching IMAGE_SAVED before a
     * document was created throws UninitializedPropertyAccessException.
     */
    private lateinit var document: DSDocument
    /**
     * Kept so that repeated scan or edit states reuse one fragment instance. resetFragments clears
     * both when the main activity is started again.
     */
    private var liveScanFragment: LiveScanFragment? = null
    private var imageEditFragment: ImageEditFragment? = null

    /**
     * Always returns the fragment it was given, whichever branch runs. States not listed here go
     * to the default implementation.
     */
    override fun executeActionForState(actionState: DSActionState?, fragment: DSBaseFragment?): DSBaseFragment? {
        val documentProvider = smartCaptureManager.getDocumentProvider()
        when (actionState) {
            DSActionState.ACTION_STATE_START_MAIN_ACTIVITY -> {
                resetFragments()
                smartCaptureManager.startMainActivity(R.string.upload_sick_leave_title)
            }
            DSActionState.ACTION_STATE_IMAGE_SCAN_PRECONDITION_FULFILLED -> {
                val liveScanFragment = liveScanFragment ?: LiveScanFragment()
                this.liveScanFragment = liveScanFragment
                showFragment(liveScanFragment, false)
            }
            DSActionState.ACTION_STATE_DOCUMENTS_LISTED -> {
                // The new document is saved and made current before the scan state is requested.
                // Its id is later used in IMAGE_SAVED to find the page to upload.
                document = documentProvider.createDocument()
                documentProvider.saveDocument(document)
                documentProvider.setCurrentDocumentId(document.id)
                // Requests the next workflow state, which this handler answers by showing the live
                // scan fragment.
                DSActionManager.createActionForState(DSActionState.ACTION_STATE_IMAGE_SCAN_PRECONDITION_FULFILLED)
            }
            DSActionState.ACTION_STATE_IMAGE_SCANNED -> {
                val imageEditFragment = imageEditFragment ?: ImageEditFragment()
                this.imageEditFragment = imageEditFragment
                showFragment(imageEditFragment, false)
            }
            // Cropping shows the same image edit fragment instance as scanning, creating one only
            // if none is cached.
            DSActionState.ACTION_STATE_IMAGE_CROPPED -> {
                val imageEditFragment = imageEditFragment ?: ImageEditFragment()
                this.imageEditFragment = imageEditFragment
                showFragment(imageEditFragment, false)
            }
            DSActionState.ACTION_STATE_IMAGE_SAVED -> {
                // Only the first page of the document is uploaded. An empty page list makes the
                // index throw.
                val page = documentProvider.pageListForDocumentWithId(document.id)[0]
                val compressedImageFile = fileProvider.createCacheFile("jpg")
                smartCaptureHelpers.savePageToJpgFile(page, compressedImageFile)
                // This context is used for the dialog strings, for starting the new activity on
                // success, and for the upload itself.
                val context = DSLogic.getInstance().currentContext
                uploadDocumentPage(context, compressedImageFile)
            }
            else -> {
                super.executeActionForState(actionState, fragment)
            }
        }
        return fragment
    }

    private fun resetFragments() {
        liveScanFragment = null
        imageEditFragment = null
    }

    /**
     * The spinner opens first, and each outcome callback hides it again.
     */
    private fun uploadDocumentPage(context: Context, file: File) {
        CircularProgressDialogHelper.showProgressSpinnerDialog(
                context.getString(R.string.loading),
                context.getString(R.string.upload_sick_leave_in_progress)
        )
        // documentUuid is published to documentIdSubject before the upload starts, so subscribers
        // see it even if the upload fails.
        val documentUuid = UUID.randomUUID().toString()
        // The seed is the hash code of a new Random instance, as a decimal string.
        val seed = Random().hashCode().toString()
        documentIdSubject.onNext(documentUuid)
        // The upload runs on the io scheduler. Results are observed on the ui scheduler, so the
        // dialogs and the activity start happen on the main thread.
        sickLeaveRepository.uploadSickLeave(file, documentUuid, seed, authenticator.getUserId())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeBy(
                        onError = { onUploadError(file, it) },
                        onSuccess = { onUploadSuccess(context, file, it) }
                )
    }

    private fun onUploadSuccess(context: Context, file: File, transactionId: String) {
        // The temporary JPEG is deleted on both outcomes. A retry through IMAGE_SAVED writes a new
        // cache file.
        file.delete()
        smartCaptureManager.stopValvoNo()
        CircularProgressDialogHelper.hideProgressSpinnerDialog()
        val intent = MainActivity.getStartIntent(context, transactionId)
        // CLEAR_TASK together with NEW_TASK replaces the whole task with MainActivity, so Back
        // cannot return to the capture screens.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    @SuppressLint("CheckResult")
    private fun onUploadError(file: File, throwable: Throwable) {
        CircularProgressDialogHelper.hideProgressSpinnerDialog()
        file.delete()
        // The cast expects the image edit fragment to be current when the failure arrives. Any
        // other current fragment throws ClassCastException here.
        val saveButton = (DSLogic.getInstance().currentFragment as ImageEditFragment).mSavePageButton
        // A CustomException shows a generic try-again message. Any other throwable shows the
        // sending-error texts.
        if (throwable is CustomException) {
            showErrorConfirmationDialog(R.string.error, R.string.app_error_try_again)
        } else {
            showErrorConfirmationDialog(R.string.upload_invoice_error_title, R.string.app_sending_error)
        }
        // Retry the upload when the save button is pressed again
        RxView.clicks(saveButton).subscribe { DSActionManager.createActionForState(DSActionState.ACTION_STATE_IMAGE_SAVED) }
    }

    /**
     * The dialog is attached to the child fragment manager of mCurrentFragment, taken from the
     * base handler, under a fixed tag.
     */
    private fun showErrorConfirmationDialog(dialogTitle: Int, dialogContent: Int) {
        val confirmationDialogFragment = ConfirmationDialogFragment.newInstance(dialogTitle, dialogContent)
        confirmationDialogFragment.show(mCurrentFragment.childFragmentManager, TAG_CONFIRMATION_DIALOG)
    }

    companion object {
        private const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
