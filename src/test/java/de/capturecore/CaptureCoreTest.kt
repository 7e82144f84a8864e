/*
 * Runs the capture SDK's document flow under Robolectric. startCapture initialises the instance
 * manager, licence key, storage directory, login and action handler, then builds DSMainActivity
 * from the intent the SDK started. CaptureHandler answers the SDK's action states: it starts the
 * main activity, creates and selects a new document when the documents are listed, requests the
 * scan state, and keeps the document's first page once an image is saved. The tests pump the main
 * looper with waitFor until fragments or handler fields show each step.
 */
package de.capturecore

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R
import de.valvono.DSInstanceManager
import de.valvono.actionhandler.DSActionHandlerDefaultImpl
import de.valvono.actionhandler.DSActionManager
import de.valvono.actionhandler.DSActionState
import de.valvono.app.DSApplicationInterface
import de.valvono.app.DSBaseFragment
import de.valvono.domain.DSDocument
import de.valvono.domain.DSPage
import de.valvono.provider.document.DSDocumentProviderBuilder
import de.valvono.singleton.DSLogic
import de.valvono.singleton.DSWorkflow
import de.valvono.ui.DSMainActivity
import de.valvono.ui.ImageEditFragment
import de.valvono.ui.LiveScanFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.core.Core
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A plain Application, so the SDK is set up only through startCapture.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class CaptureCoreTest {

    /**
     * Receives the granted permission and records the activity intent that startCapture reads.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The SDK's statics outlive the test: its stale activity would take the next test's intents (DSContext). */
    @After
    fun stop() = DSLogic.getInstance().setCurrentActivity(null)

    /** Stands where the app's upload handlers stand: each listing makes a new document and scans. */
    private class CaptureHandler : DSActionHandlerDefaultImpl() {
        // Set when the documents are listed, and read by the IMAGE_SAVED branch and the
        // assertions.
        var document: DSDocument? = null
        var savedPage: DSPage? = null

        override fun executeActionForState(state: DSActionState, fragment: DSBaseFragment?): DSBaseFragment? {
            // A provider is built anew on every call; each branch that uses one reads or writes
            // through it.
            val provider = DSDocumentProviderBuilder().createProvider()
            when (state) {
                DSActionState.ACTION_STATE_START_MAIN_ACTIVITY ->
                    DSWorkflow.getInstance().startActivity(DSMainActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK)
                DSActionState.ACTION_STATE_DOCUMENTS_LISTED -> {
                    val created = provider.createDocument()
                    provider.saveDocument(created)
                    provider.setCurrentDocumentId(created.id)
                    document = created
                    // Moves the SDK on to the scan-precondition state; the test's first waitFor
                    // then expects LiveScanFragment in content_frame.
                    DSActionManager.createActionForState(DSActionState.ACTION_STATE_IMAGE_SCAN_PRECONDITION_FULFILLED)
                }
                DSActionState.ACTION_STATE_IMAGE_SAVED ->
                    savedPage = provider.pageListForDocumentWithId(document!!.id)[0]
                else -> return super.executeActionForState(state, fragment)
            }
            // States handled here hand back the fragment unchanged; only other states reach the
            // default implementation.
            return fragment
        }
    }

    private fun startCapture(handler: CaptureHandler): ActivityController<DSMainActivity> {
        // Granted before anything starts, so the live scan can open the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val manager = DSInstanceManager.getDsManager()
        (manager as DSApplicationInterface).onCreate(app)
        // The key text does not matter: unlicensedCoreMakesNoDocument passes the same key and its
        // activity still finishes.
        manager.setLicenseValvono("any key")
        manager.initialize(app.getExternalFilesDir(null)!!.absolutePath)
        DSInstanceManager.getDsUserService().login("demo-user", "secret", false, "de", true)
        DSActionManager.registerActionHandler(handler)
        manager.startFromActivity(null)
        // Robolectric only records the activity start the SDK requested. Building DSMainActivity
        // from that same intent runs it as the SDK launched it.
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(DSMainActivity::class.java, intent).setup()
    }

    /**
     * Up to 500 rounds with 10 ms sleeps in between, after which it throws. With stepMillis 0,
     * each round only runs tasks already due.
     */
    private fun waitFor(stepMillis: Long = 0, condition: () -> Boolean) {
        repeat(500) {
            // With a nonzero step, each round moves the looper clock forward by that much. Passing
            // FRAME_INTERVAL_MS advances one preview frame per round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun pageCapturedInLiveScanBecomesPageOfNewDocument() {
        TestLicence.grant()
        val handler = CaptureHandler()
        val activity = startCapture(handler).get()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.content_frame) is LiveScanFragment }

        val release = activity.findViewById<View>(R.id.release_button)
        // The release button is polled until enabled, since clicking it earlier would not capture.
        waitFor { release.isEnabled }
        release.performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.content_frame) is ImageEditFragment }
        // continue_button can be null before the edit layout is inflated; the safe call with ==
        // true keeps waiting then.
        waitFor { activity.findViewById<View>(R.id.continue_button)?.isShown == true }
        activity.findViewById<View>(R.id.continue_button).performClick()
        waitFor { handler.savedPage != null }

        val picture = org.opencv.imgcodecs.Imgcodecs.imdecode(
            org.opencv.core.MatOfByte(*ShadowCaptureCamera.lastPicture!!), org.opencv.imgcodecs.Imgcodecs.IMREAD_COLOR)
        // findSheet must find a sheet in the last camera picture. The expected page is that crop,
        // as the SDK should have saved it.
        val expected = NativeCore.cropTo(picture, NativeCore.findSheet(picture)!!)
        val image = handler.savedPage!!.image
        assertEquals(3, image.channels())
        assertEquals(expected.size(), image.size())
        val difference = org.opencv.core.Mat()
        Core.absdiff(image, expected, difference)
        // Core.mean returns four values. take(3) keeps the colour channels, and each mean absolute
        // difference must stay below 8 on the 0 to 255 scale.
        assertTrue(Core.mean(difference).`val`.take(3).all { it < 8.0 })
        // Exactly one page is stored in the document the handler created.
        assertEquals(1, DSDocumentProviderBuilder().createProvider().pageListForDocumentWithId(handler.document!!.id).size)
    }

    @Test
    fun steadySheetInThePreviewIsCapturedAutomatically() {
        TestLicence.grant()
        val activity = startCapture(CaptureHandler()).get()
        val fragments = activity.supportFragmentManager

        // No button is clicked: stepping one frame interval at a time must lead to
        // ImageEditFragment by itself.
        waitFor(ShadowCaptureCamera.FRAME_INTERVAL_MS) { fragments.findFragmentById(R.id.content_frame) is ImageEditFragment }
        val scanned = (fragments.findFragmentById(R.id.content_frame) as ImageEditFragment).mScannedImageProvider.currentImage()!!
        // The scanned image must be bright in every colour channel, with a mean above 200.
        assertTrue(Core.mean(scanned).`val`.take(3).all { it > 200.0 })
    }

    @Test
    fun unlicensedCoreMakesNoDocument() {
        val handler = CaptureHandler()
        val controller = startCapture(handler)
        // There is no TestLicence.grant call in this test, so a single idle is enough for the
        // activity to finish.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(controller.get().isFinishing)
        assertEquals(null, handler.document)
        // Not only the handler's field: the provider must list no documents at all.
        assertEquals(0, DSDocumentProviderBuilder().createProvider().documentList().size)
    }
}
