/*
 * Drives the app's registration flow under Robolectric, starting from a freshly started
 * MainActivity on the welcome screen. Each test types into fields and clicks the next buttons,
 * while StandInHosts answers HTTP at the URL passed through the HostsInterceptor.PROPERTY system
 * property. The helpers build on each other. waitFor pumps AstSdkStandIn and the main looper until
 * a condition holds, and step waits for a screen, fills one field and taps. enterEmail and
 * activate chain the steps into the whole flow. Assertions read the current navigation
 * destination, the confirmation dialog's text and the e-mail the hosts stored for a user.
 */
package de.bradatra.app.registration

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import com.kobil.midapp.ast.sdk.AstSdkStandIn
import de.bradatra.app.R
import de.bradatra.app.api.HostsInterceptor
import de.bradatra.app.main.MainActivity
import example.insurer.StandInHosts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The registration screens and the access-data request, from app start, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    private lateinit var hosts: StandInHosts
    private lateinit var activity: FragmentActivity
    /**
     * Shared by all helpers: it grants permissions, yields the intents of started activities and
     * opens the shared preferences checked after re-registration.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        hosts = StandInHosts.start()
        // Set before the activity is built, so it is already in place when MainActivity starts.
        // tearDown clears it, so no later test sees this test's hosts URL.
        System.setProperty(HostsInterceptor.PROPERTY, hosts.url())
        // Granted before the activity starts, so MainActivity finds the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Every test starts from the welcome screen. If that screen does not appear within
        // waitFor's ten seconds, setUp fails with the timeout message.
        waitFor { destination() == R.id.registration_welcome_fragment }
    }

    @After
    fun tearDown() {
        System.clearProperty(HostsInterceptor.PROPERTY)
        // Runs after the property is cleared, so nothing set up here outlives the test.
        hosts.stop()
    }

    /**
     * Null while the nav controller has no destination yet. The comparisons in waitFor then stay
     * false and keep polling.
     */
    private fun destination() = Navigation.findNavController(activity, R.id.main_nav_fragment).currentDestination?.id

    /** Runs the main looper and the sign-in SDK until the condition holds (timers here run in real time). */
    private fun waitFor(condition: () -> Boolean) {
        // Ten-second budget. On timeout the message carries the current destination id and any
        // dialog text, which shows the screen where the flow stopped.
        val end = System.currentTimeMillis() + 10_000
        // A do-while, so at least one round of pumping runs even when the condition already holds
        // on entry.
        do {
            check(System.currentTimeMillis() < end) { "timed out at ${destination()} ${dialogText()}" }
            // Each round first calls AstSdkStandIn.awaitIdle with 100, then drains the main looper
            // so UI work posted in the meantime runs in the same round. The 20 ms sleep gives
            // timers running in real time a chance to advance.
            AstSdkStandIn.awaitIdle(100)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!condition())
    }

    private fun enter(id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
        // Idling after setText lets listeners and posted work run before the next helper reads or
        // taps views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the button, then waits out the one-second tap throttle before the next one. */
    private fun tap(id: Int) {
        activity.findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(1_100)
    }

    private fun dialogText(): String? {
        // Null while no fragment tagged confirmationDialog is added, and also while its view or
        // content text view is missing, so waitFor can poll this safely.
        val dialog = activity.supportFragmentManager.findFragmentByTag("confirmationDialog") ?: return null
        return dialog.view?.findViewById<TextView>(R.id.tv_confirmation_dialog_content)?.text?.toString()
    }

    private fun step(screen: Int, field: Int, text: String, next: Int) {
        waitFor { destination() == screen }
        enter(field, text)
        tap(next)
    }

    /** Runs the account-data and personal-data steps and enters the e-mail. */
    private fun enterEmail(email: String, user: String = "A123456789") {
        tap(R.id.button_registration_start)
        waitFor { destination() == R.id.registration_account_data_fragment }
        // Entered without a tap because the same screen still needs the activation code, which the
        // following step enters before tapping next.
        enter(R.id.edit_text_registration_username, user)
        step(R.id.registration_account_data_fragment, R.id.edit_text_registration_activation_code, "1234",
                R.id.fab_registration_account_data_next)
        // The insurance number reuses the username. With the default user, both are A123456789,
        // the key the tests later pass to hosts.email.
        step(R.id.registration_personal_data_fragment, R.id.edit_text_registration_insurance_number, user,
                R.id.fab_registration_personal_data_next)
        step(R.id.registration_email_fragment, R.id.edit_text_registration_email, email, R.id.fab_registration_email_next)
    }

    /** Enters the PIN (6 to 10 digits) and waits for the main screen that the activation's sign-in opens. */
    private fun activate(pin: String) {
        step(R.id.registration_password_fragment, R.id.edit_text_registration_password, pin,
                R.id.fab_registration_password_next)
        // The password step alone does not end the flow; the test waits until main_fragment is the
        // destination.
        waitFor { destination() == R.id.main_fragment }
    }

    @Test
    fun registrationRunsThroughAllStepsToTheMainScreen() {
        enterEmail("max@example.org")
        // The toolbar title is read only after the password screen is shown, so it reflects the
        // registration steps.
        waitFor { destination() == R.id.registration_password_fragment }
        // the steps carry the registration's title, not the one the toolbar showed before
        assertEquals(activity.getString(R.string.registration_title), activity.findViewById<Toolbar>(R.id.toolbar).title.toString())
        activate("246801")
        // Shows the e-mail typed on the screen reached StandInHosts under the insurance number.
        assertEquals("max@example.org", hosts.email("A123456789"))
    }

    @Test
    fun registeringAgainAfterTheRegistrationWasDeletedAsksForThePinAndActivates() {
        // A second user and a seven-digit PIN, so the re-registration below clearly replaces this
        // account.
        enterEmail("erika@example.org", "B987654321")
        activate("8642097")
        // Navigates straight through the nav controller instead of tapping through the main
        // screen's UI.
        Navigation.findNavController(activity, R.id.main_nav_fragment).navigate(R.id.action_to_settings_fragment)
        waitFor { destination() == R.id.settings_fragment }
        tap(R.id.view_settings_delete_registration)
        waitFor { destination() == R.id.delete_registration_fragment }
        tap(R.id.button_deactivate_registration)
        var restart: Intent? = null
        // Deleting the registration ends in a request to start an activity. Robolectric only
        // records that intent, so it is taken here and used to build the next MainActivity, as a
        // restart would.
        waitFor { shadowOf(app).nextStartedActivity?.also { restart = it } != null }
        // Reassigned so that every helper from here on looks up views in the restarted activity.
        activity = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        waitFor { destination() == R.id.registration_welcome_fragment }

        enterEmail("max@example.org")
        activate("246801")
        // The sign-in SDK's preferences must now hold the second user, A123456789, instead of
        // B987654321.
        assertEquals("A123456789", app.getSharedPreferences("sign_in_sdk_stand_in", 0).getString("userId", null))
        assertEquals("max@example.org", hosts.email("A123456789"))
    }

    @Test
    fun invalidEmailShowsItsErrorAndStays() {
        // The flow still taps next on the e-mail screen. The test then expects the error dialog
        // and that no navigation happened.
        enterEmail("max@example")

        waitFor { dialogText() != null }
        assertEquals(activity.getString(R.string.registration_wrong_email), dialogText())
        assertEquals(R.id.registration_email_fragment, destination())
    }

    private fun requestAccessData(pickBirthDate: (EditText) -> Unit) {
        val link = activity.findViewById<TextView>(R.id.text_view_registration_request_access_data)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        waitFor { destination() == R.id.registration_access_data_fragment }
        enter(R.id.edit_text_get_access_data_insurance_number, "A123456789")
        // The lambda lets each test fill the birth date in its own way: through the picker dialog,
        // or by typing.
        pickBirthDate(activity.findViewById(R.id.edit_text_get_access_data_date_birth_date))
        tap(R.id.fab_get_access_data)
        // Both the success and the refusal return to the welcome screen and show the dialog, so
        // the caller only compares the dialog's text.
        waitFor { destination() == R.id.registration_welcome_fragment && dialogText() != null }
    }

    @Test
    fun accessDataRequestOfAMemberIsAccepted() {
        requestAccessData {
            tap(R.id.image_view_get_access_data_date_birth_date)
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            // DatePicker months count from zero, so 1980, 2, 5 is 5 March 1980, which the field
            // shows as 05.03.1980.
            picker.updateDate(1980, 2, 5)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("05.03.1980", it.text.toString())
        }
        assertEquals(activity.getString(R.string.get_access_data_dialog_success_text), dialogText())
    }

    @Test
    fun accessDataRequestWithoutMatchIsRefused() {
        // Typed directly, one day later than the date accepted in the previous test, so
        // StandInHosts finds no match.
        requestAccessData { it.setText("06.03.1980") }
        assertEquals(activity.getString(R.string.get_access_data_dialog_failure_text_no_match), dialogText())
    }
}
