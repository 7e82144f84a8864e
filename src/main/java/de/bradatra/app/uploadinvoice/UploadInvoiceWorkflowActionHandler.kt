/*
 * Drives the invoice capture flow by reacting to each action state with a side effect or a
 * fragment to show. Starting clears the cached fragments and the document, then opens the main
 * activity with the invoice label. The first document listing creates and saves a new document,
 * makes it current, and chains into the scan-precondition state, which shows the live scanner.
 * Scanning and cropping show the image editor, and saving shows the document view for the current
 * document's id. Fragments are cached in fields and reused until the start state resets them.
 */
package de.bradatra.app.uploadinvoice

import de.valvono.actionhandler.DSActionHandlerDefaultImpl
import de.valvono.actionhandler.DSActionManager
import de.valvono.actionhandler.DSActionState
import de.valvono.app.DSBaseFragment
import de.valvono.domain.DSDocument
import de.valvono.singleton.DSLogic
import de.bradatra.app.R
import de.bradatra.app.smartcapture.ImageEditFragment
import de.valvono.ui.LiveScanFragment
import de.bradatra.app.smartcapture.SmartCaptureManager
import de.bradatra.app.testing.OpenForTesting
import javax.inject.Inject

@OpenForTesting
class UploadInvoiceWorkflowActionHandler @Inject constructor(private val smartCaptureManager: SmartCaptureManager) :
    DSActionHandlerDefaultImpl() {

    /**
     * Set only when documents are listed. While it is non-null, a later listing leaves the scanner
     * instead of creating another document.
     */
    private var document: DSDocument? = null
    private var documentFragment: DocumentFragment? = null
    private var imageEditFragment: ImageEditFragment? = null
    private var liveScanFragment: LiveScanFragment? = null

    override fun executeActionForState(actionState: DSActionState?, fragment: DSBaseFragment?): DSBaseFragment? {
        val documentProvider = smartCaptureManager.getDocumentProvider()

        // States not listed here go to the default implementation. The incoming fragment is always
        // returned, not the one shown.
        when (actionState) {
            DSActionState.ACTION_STATE_START_MAIN_ACTIVITY -> {
                resetFragments()
                document = null
                smartCaptureManager.startMainActivity(R.string.invoice)
            }
            DSActionState.ACTION_STATE_IMAGE_SCAN_PRECONDITION_FULFILLED -> {
                val liveScanFragment = liveScanFragment ?: LiveScanFragment()
                this.liveScanFragment = liveScanFragment
                showFragment(liveScanFragment, false)
            }
            DSActionState.ACTION_STATE_DOCUMENTS_LISTED -> {
                if (document != null) {
                    // A document already exists: leave the scanner
                    DSLogic.getInstance().currentActivity.finish()
                    smartCaptureManager.stopValvoNo()
                } else {
                    document = documentProvider.createDocument()
                    documentProvider.saveDocument(document)
                    documentProvider.setCurrentDocumentId(
                        document!!.id
                    )
                    // Chaining here is what brings up the live scanner right after the new
                    // document becomes current.
                    DSActionManager.createActionForState(DSActionState.ACTION_STATE_IMAGE_SCAN_PRECONDITION_FULFILLED)
                }
            }
            DSActionState.ACTION_STATE_IMAGE_SCANNED -> {
                val imageEditFragment = imageEditFragment ?: ImageEditFragment()
                this.imageEditFragment = imageEditFragment
                showFragment(imageEditFragment, false)
            }
            DSActionState.ACTION_STATE_IMAGE_CROPPED -> {
                val imageEditFragment = imageEditFragment ?: ImageEditFragment()
                this.imageEditFragment = imageEditFragment
                showFragment(imageEditFragment, false)
            }
            DSActionState.ACTION_STATE_IMAGE_SAVED -> {
                val documentFragment = documentFragment
                    ?: DocumentFragment.newInstance(document!!.id)
                this.documentFragment = documentFragment
                showFragment(documentFragment, false)
            }
            DSActionState.ACTION_STATE_PAGE_ADDED -> {
                // Unlike the other states, this always replaces the cached scanner with a fresh
                // instance.
                this.liveScanFragment = LiveScanFragment()
                showFragment(liveScanFragment, false)
            }
            else -> super.executeActionForState(actionState, fragment)
        }
        return fragment
    }

    private fun resetFragments() {
        liveScanFragment = null
        imageEditFragment = null
        documentFragment = null
    }

}
