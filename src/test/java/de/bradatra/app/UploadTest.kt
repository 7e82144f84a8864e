/*
 * Drives whole upload journeys from a signed-in main screen: capture screens,
 * additional-information forms, the request recorded by the hosts and the confirmation popup after
 * the restart. The hosts are started per test instance, and their URL goes into the
 * HostsInterceptor system property. The sign-in SDK is activated for USER before MainActivity is
 * built. settle is the only way time moves forward: every click or text entry is followed by
 * settling until a screen, view or upload count appears. Each test reads hosts.uploads() for what
 * reached the backend and checks the popup's transaction suffix against it.
 */
package de.bradatra.app

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.kobil.midapp.ast.api.AstSdkListener
import com.kobil.midapp.ast.api.enums.AstDeviceType
import com.kobil.midapp.ast.sdk.AstSdkFactory
import com.kobil.midapp.ast.sdk.AstSdkStandIn
import de.bradatra.app.api.HostsInterceptor
import de.bradatra.app.main.MainActivity
import de.bradatra.app.smartcapture.SmartCaptureActivity
import de.bradatra.app.uploadinvoice.DocumentFragment
import de.bradatra.app.uploadinvoice.additional_info.AdditionalInformationFragment
import de.bradatra.app.uploadinvoice.additional_info.banking.AdditionalInformationBankingFragment
import de.capturecore.TestLicence
import de.valvono.singleton.DSLogic
import de.valvono.singleton.DSWorkflow
import de.valvono.ui.ImageEditFragment
import de.valvono.ui.LiveScanFragment
import example.insurer.StandInHosts
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/** Sick-note and invoice uploads: capture stand-in, backend stand-in and sign-in stand-in, from the main screen. */
@RunWith(RobolectricTestRunner::class)
class UploadTest {

    /**
     * JUnit creates a new instance for each test, so each test starts its own hosts. The hosts
     * check one-time passwords with AstSdkStandIn.isValidOtp and pass transactions to
     * AstSdkStandIn.handOverTransaction.
     */
    private val hosts = StandInHosts.start().also {
        System.setProperty(HostsInterceptor.PROPERTY, it.url())
        it.setOtpCheck(AstSdkStandIn::isValidOtp)
        it.setTransactionHandOver { json -> AstSdkStandIn.handOverTransaction(json) }
    }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // The capture SDK's statics outlive the test: a stale capture screen would pass for a running one
        DSLogic.getInstance().setCurrentActivity(null)
        // Clearing the property and stopping the hosts keeps the next test from reaching this
        // test's address.
        System.clearProperty(HostsInterceptor.PROPERTY)
        hosts.stop()
    }

    /** Runs the sign-in callbacks, worker threads and the main looper until the condition holds. */
    private fun settle(condition: () -> Boolean = { true }) {
        // The deadline is 20 seconds of wall-clock time. It is checked before each round, so a
        // round that starts just in time may end after it.
        val end = System.currentTimeMillis() + 20_000
        // The do-while always runs at least one round, so the default condition { true } still
        // drains pending work once.
        do {
            check(System.currentTimeMillis() < end) { "timed out" }
            // The result of awaitIdle is ignored here; a busy SDK only costs up to 5 seconds of
            // the round.
            AstSdkStandIn.awaitIdle(5000)
            // The short sleep lets worker threads post their results before the main looper is
            // idled.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!condition())
    }

    /** A registered member signed in on the main screen, the capture core licensed by this test. */
    private fun mainScreen(): MainActivity {
        TestLicence.grant()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA)
        // hashCode and equals follow identity, as on a plain Object; every other listener method
        // returns null.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AstSdkListener::class.java)) { proxy, method, args ->
            when (method.name) { "hashCode" -> System.identityHashCode(proxy); "equals" -> proxy === args[0]; else -> null }
        }
        AstSdkFactory.getSdk(app, listener as AstSdkListener)
            .doActivation(AstDeviceType.VIRTUALDEVICE, PIN.toCharArray(), USER, "AB12$USER".toCharArray())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the login screen before typing, because findViewById on the activity only
        // finds the password field once that screen is shown.
        settle { main.destination() == R.id.login_fragment }
        main.findViewById<EditText>(R.id.edit_text_login_password).setText(PIN)
        main.findViewById<View>(R.id.button_login).performClick()
        settle { main.destination() == R.id.main_fragment }
        return main
    }

    private fun MainActivity.destination() =
        Navigation.findNavController(this, R.id.main_nav_fragment).currentDestination?.id

    /** Opens a guidance screen and taps its start button; returns the capture screen it starts. */
    private fun MainActivity.startCapture(action: Int, button: Int): ActivityController<SmartCaptureActivity> {
        // Passing 0 skips navigation and uses the guidance screen already shown, as the last test
        // does after going back.
        if (action != 0) Navigation.findNavController(this, R.id.main_nav_fragment).navigate(action)
        settle()
        findViewById<View>(button).performClick()
        var intent: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is kept in a local as soon
        // as it is seen. Robolectric does not launch it, so the capture activity is built by hand
        // from that intent.
        settle { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return Robolectric.buildActivity(SmartCaptureActivity::class.java, intent).setup()
    }

    private fun SmartCaptureActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.content_frame)

    /** Takes a picture in the live scan and keeps it in the edit screen. */
    private fun SmartCaptureActivity.capturePage() {
        settle { screen() is LiveScanFragment }
        val release = findViewById<View>(R.id.release_button)
        settle { release.isEnabled }
        release.performClick()
        // The continue button is reached through ?. because it may not exist yet while the edit
        // screen is being built.
        settle { screen() is ImageEditFragment && findViewById<View>(R.id.continue_button)?.isShown == true }
        // the page shows, and the continue button lies below the toolbar and above the footer
        fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]
        val toolbar = findViewById<View>(R.id.toolbar_smart_capture)
        val footer = findViewById<View>(R.id.footer_layout)
        val button = findViewById<View>(R.id.continue_button)
        assertTrue(findViewById<View>(R.id.captured_gallery_image_view).height > 0)
        // Example: a toolbar at top 0 with height 56 requires the button's top to be at least 56,
        // and the button's bottom may not pass the footer's top.
        assertTrue(button.height > 0 && button.top() >= toolbar.top() + toolbar.height && button.top() + button.height <= footer.top())
        button.performClick()
    }

    /** The invoice's additional information overview after the captured pages. */
    private fun MainActivity.invoiceInformation(pages: Int): ActivityController<SmartCaptureActivity> {
        val controller = startCapture(R.id.action_to_upload_invoice_guidance_fragment, R.id.button_upload_invoice_guidance_start)
        val capture = controller.get()
        // The first page comes straight from the capture. Each later page is first requested from
        // DSWorkflow, so two pages mean one onAddPage call.
        repeat(pages) { page ->
            if (page > 0) DSWorkflow.getInstance().onAddPage()
            capture.capturePage()
            // After each page the flow returns to the document list before the next page or the
            // done button.
            settle { capture.screen() is DocumentFragment }
        }
        capture.findViewById<View>(R.id.document_done).performClick()
        settle { capture.screen() is AdditionalInformationFragment }
        return controller
    }

    /** Opens an item of the overview, enters the text and taps the screen's done button. */
    private fun SmartCaptureActivity.enter(item: Int, field: Int, done: Int, text: String) {
        // getChildAt only sees rows the RecyclerView has laid out, so the test waits for the row
        // index before clicking it.
        settle { findViewById<RecyclerView>(R.id.rv_additional_information_list).getChildAt(item) != null }
        findViewById<RecyclerView>(R.id.rv_additional_information_list).getChildAt(item).performClick()
        settle { findViewById<View>(field) != null }
        findViewById<EditText>(field).setText(text)
        settle()
        findViewById<View>(done).performClick()
        settle()
    }

    private fun MainActivity.uploadedPopup(): String {
        var intent: Intent? = null
        // Other started activities are taken from the queue and dropped; only a start of
        // MainActivity ends the wait.
        settle { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }?.also { intent = it } != null }
        // The restart must clear the task; this is why the invoice test tears down its capture
        // screen itself.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent!!.flags)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        // single() fails if the restarted activity shows no popup or more than one.
        val popup = main.supportFragmentManager.fragments.filterIsInstance<ConfirmationDialogFragment>().single()
        assertEquals(getString(R.string.data_uploaded_title),
            popup.view!!.findViewById<TextView>(R.id.tv_confirmation_dialog_title).text.toString())
        // the whole message and the OK button below it lie inside the popup's window
        val window = popup.dialog!!.window!!.decorView
        fun View.bottomIn() = IntArray(2).also { getLocationInWindow(it) }[1] + height
        val message = popup.view!!.findViewById<TextView>(R.id.tv_confirmation_dialog_content)
        val ok = popup.view!!.findViewById<View>(R.id.button_confirmation_dialog_ok)
        // The top padding plus the last line's bottom must fit within the view's height, so no
        // line of the message is cut off.
        assertTrue(message.paddingTop + message.layout.getLineBottom(message.lineCount - 1) <= message.height)
        // The button's top must be at or below the message's bottom, and the button's bottom must
        // lie inside the dialog window's decor view.
        assertTrue(ok.height > 0 && ok.bottomIn() - ok.height >= message.bottomIn() && ok.bottomIn() <= window.height)
        // under the popup, the signed-in member's main screen with its tiles
        assertEquals(R.id.main_fragment, main.destination())
        // Counts the tiles laid out on the restarted main screen.
        assertEquals(7, main.findViewById<RecyclerView>(R.id.rv_main_tiles).childCount)
        // The extra is found by key suffix; single throws if no key, or more than one key, ends
        // with EXTRA_TRANSACTION_ID.
        return intent!!.extras!!.keySet().single { it.endsWith("EXTRA_TRANSACTION_ID") }.let { intent!!.getStringExtra(it)!! }
    }

    /**
     * Checks for the JPEG start-of-image marker FF D8. An array shorter than two bytes throws
     * instead of returning false.
     */
    private fun isJpeg(bytes: ByteArray) = bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as a screen measures it, for the popup's layout
    fun sickNoteReachesBackendAsJpegAndPopupShowsItsTransaction() {
        val main = mainScreen()
        main.startCapture(R.id.action_to_upload_sick_leave_guidance_fragment, R.id.button_upload_sick_leave_guidance_start)
            .get().capturePage()
        // The continue tap on the edit screen is the last input; the upload follows without
        // further taps.
        settle { hosts.uploads().size == 1 }

        val upload = hosts.uploads().single()
        assertEquals("sicknotes", upload.kind)
        assertTrue(isJpeg(upload.pages.single()))
        assertEquals(USER, upload.metadata.get("insuranceId").asString)
        // The popup's value must equal the last four characters of the transaction id the hosts
        // issued.
        assertEquals(upload.transactionId.takeLast(4), main.uploadedPopup())
    }

    @Test
    fun invoiceWithTwoPagesReachesBackendWithItsInformation() {
        val main = mainScreen()
        val controller = main.invoiceInformation(pages = 2)
        val capture = controller.get()
        // Rows 0 to 2 of the overview are IBAN, phone number and message, in that order.
        capture.enter(0, R.id.edit_text_additional_information_iban, R.id.fab_additional_information_iban_done, IBAN)
        capture.enter(1, R.id.edit_text_additional_information_phone_number, R.id.fab_additional_information_phone_number_done, "+49 301234567")
        capture.enter(2, R.id.edit_text_additional_information_message, R.id.fab_additional_information_message_done, "Bitte erstatten")
        settle { capture.screen() is AdditionalInformationFragment }
        capture.findViewById<View>(R.id.fab_additional_information_done).performClick()
        settle { hosts.uploads().size == 1 }

        val upload = hosts.uploads().single()
        assertEquals("documents", upload.kind)
        assertEquals(2, upload.pages.size)
        assertTrue(upload.pages.all(::isJpeg))
        // Spaces are removed before comparing, so any grouping of the IBAN with spaces does not
        // fail the check.
        assertEquals(IBAN, upload.metadata.get("iban").asString.replace(" ", ""))
        assertEquals("+49 301234567", upload.metadata.get("phoneNumber").asString)
        assertEquals("Bitte erstatten", upload.metadata.get("message").asString)
        assertEquals(USER, upload.metadata.get("insuranceId").asString)
        assertEquals(upload.transactionId.takeLast(4), main.uploadedPopup())
        // The restart with CLEAR_TASK ends the capture screen
        controller.pause().stop().destroy()
    }

    @Test
    fun invalidIbanShowsItsErrorOnceAndStays() {
        val capture = mainScreen().invoiceInformation(pages = 1).get()
        // The test expects this IBAN to be refused: exactly one error dialog, and the banking
        // screen stays open.
        capture.enter(0, R.id.edit_text_additional_information_iban, R.id.fab_additional_information_iban_done, "DE00 1234 5678 9012 3456 78")
        fun dialogs() = capture.supportFragmentManager.fragments.filterIsInstance<ConfirmationDialogFragment>().size
        assertEquals(1, dialogs())
        assertTrue(capture.screen() is AdditionalInformationBankingFragment)

        // The error clears after its pause; later renders (a valid IBAN typed) open no second dialog
        Thread.sleep(2500)
        settle()
        capture.findViewById<EditText>(R.id.edit_text_additional_information_iban).setText(IBAN)
        settle()
        assertEquals(1, dialogs())
        assertTrue(capture.screen() is AdditionalInformationBankingFragment)
        assertEquals(0, hosts.uploads().size)
    }

    @Test
    fun invoiceAfterSickNoteRunsTheInvoiceHandler() {
        val main = mainScreen()
        main.startCapture(R.id.action_to_upload_invoice_guidance_fragment, R.id.button_upload_invoice_guidance_start)
            .pause().stop().destroy()
        main.startCapture(R.id.action_to_upload_sick_leave_guidance_fragment, R.id.button_upload_sick_leave_guidance_start)
            .pause().stop().destroy()
        main.onBackPressed()
        settle { main.destination() == R.id.upload_invoice_guidance_fragment }

        val capture = main.startCapture(0, R.id.button_upload_invoice_guidance_start).get()
        // The toolbar title shows which flow the capture screen runs: the invoice, not the sick
        // note started just before.
        assertEquals(main.getString(R.string.invoice), capture.findViewById<Toolbar>(R.id.toolbar_smart_capture).title.toString())
        capture.capturePage()
        settle { capture.screen() is DocumentFragment }
        // Capturing an invoice page sends nothing while the additional information is still open.
        assertEquals(0, hosts.uploads().size)
    }

    private companion object {
        /**
         * USER is the one id used for activation, for sign-in and for the insuranceId checked in
         * every upload.
         */
        const val USER = "A123456789"
        const val PIN = "24680"
        const val IBAN = "DE89370400440532013000"
    }
}
