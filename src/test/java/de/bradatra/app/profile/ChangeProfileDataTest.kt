/*
 * Checks the profile's change screens for address, e-mail and phone numbers under Robolectric,
 * including the error for an empty street and a failed send. activate() runs before each test and
 * waits until the authenticator can report a user id, so every test starts signed in. open
 * navigates to the profile and taps a row; fill and click act on the screen it returns. Results
 * are read both from the hosts' stored user JSON and from the title of the newest
 * ConfirmationDialogFragment. await alternates the main looper with the SDK's work within ten
 * seconds.
 */
package de.bradatra.app.profile

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.kobil.midapp.ast.sdk.AstSdkStandIn
import de.bradatra.app.ConfirmationDialogFragment
import de.bradatra.app.R
import de.bradatra.app.api.HostsInterceptor
import de.bradatra.app.main.MainActivity
import example.insurer.StandInHosts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The profile's change screens, from the profile row to the backend stand-in and the dialogs. */
@RunWith(RobolectricTestRunner::class)
class ChangeProfileDataTest {

    /**
     * Field initializer, so the url is published before activate() builds the activity.
     */
    private val hosts = StandInHosts.start().also { System.setProperty(HostsInterceptor.PROPERTY, it.url()) }
    private lateinit var activity: MainActivity

    /** Starts the app and activates the member, as the registration does; the login sets the user id. */
    @Before
    fun activate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await { activity.isActivatedSubject.value == 0 }
        activity.authenticator.activate(USER, "24680", "AB12", "x9", "max@example.org")
        // getUserId throws until the login has set the id, so runCatching turns that into false
        // for the wait.
        await { runCatching { activity.authenticator.getUserId() }.isSuccess }
    }

    @After
    fun stop() {
        System.clearProperty(HostsInterceptor.PROPERTY)
        hosts.stop()
    }

    @Test
    fun addressChangeIsKeptAndConfirmed() {
        val screen = open(R.id.view_profile_address_edit)
        fill(screen, R.id.edit_text_change_address_new_street to "Hauptstr.", R.id.edit_text_change_address_new_number to "1",
            R.id.edit_text_change_address_new_postal_code to "10115", R.id.edit_text_change_address_new_city to "Berlin")
        click(screen, R.id.fab_change_address_update)

        await { shownDialogTitle() != null }
        // The hosts keep the member as JSON; the address is a nested object with street and city.
        assertEquals("Hauptstr.", hosts.user(USER).getAsJsonObject("address")["street"].asString)
        assertEquals("Berlin", hosts.user(USER).getAsJsonObject("address")["city"].asString)
        assertConfirmedAndBack()
    }

    @Test
    fun emailChangeIsKeptAndConfirmed() {
        val screen = open(R.id.view_profile_email_edit)
        fill(screen, R.id.edit_text_change_email_new_email to "erika@example.org")
        click(screen, R.id.fab_change_email_done)

        await { shownDialogTitle() != null }
        assertEquals("erika@example.org", hosts.user(USER)["eMailAddress"].asString)
        assertConfirmedAndBack()
    }

    @Test
    fun landlineAndMobileChangesAreKeptUnderTheirOwnKeys() {
        // Both rows share one change screen and its field ids; only the stored key differs.
        for ((row, key) in listOf(R.id.view_profile_landline_number_edit to "landLinePhoneNumber",
                R.id.view_profile_mobile_number_edit to "mobilePhoneNumber")) {
            val screen = open(row)
            fill(screen, R.id.edit_text_change_phone_number to "+49 (30) 1234567")
            click(screen, R.id.fab_change_phone_number_update)

            await { shownDialogTitle() != null }
            assertEquals("+49 (30) 1234567", hosts.user(USER)[key].asString)
            assertConfirmedAndBack()
            // Dismissed so that the next round's wait does not end on this round's dialog, because
            // shownDialogTitle reads the newest one present.
            dialogs().forEach { it.dismiss() }
        }
    }

    @Test
    fun emptyStreetShowsItsErrorAndSendsNothing() {
        val screen = open(R.id.view_profile_address_edit)
        fill(screen, R.id.edit_text_change_address_new_number to "1",
            R.id.edit_text_change_address_new_postal_code to "10115", R.id.edit_text_change_address_new_city to "Berlin")
        click(screen, R.id.fab_change_address_update)

        await { shownDialogTitle() != null }
        assertEquals(activity.getString(R.string.change_address_missing_street_error_title), shownDialogTitle())
        // Nothing reached the hosts, so they hold no user for USER.
        assertNull(hosts.user(USER))
    }

    @Test
    fun failedSendingShowsTheSendingError() {
        val screen = open(R.id.view_profile_email_edit)
        fill(screen, R.id.edit_text_change_email_new_email to "erika@example.org")
        // Stopped after filling but before sending, so only the send meets no server; stop() then
        // runs on hosts already stopped.
        hosts.stop()
        click(screen, R.id.fab_change_email_done)

        await { shownDialogTitle() != null }
        assertEquals(activity.getString(R.string.app_sending_error_title), shownDialogTitle())
        // Identity check: after the failure the same change screen stays shown.
        assertTrue(current() === screen)
    }

    /**
     * Navigates to the profile each time, so calling it again after a change starts from a fresh
     * profile screen.
     */
    private fun open(row: Int): Fragment {
        Navigation.findNavController(activity, R.id.main_nav_fragment).navigate(R.id.action_to_profile_fragment)
        idle()
        click(current(), row)
        idle()
        return current()
    }

    /**
     * The !! calls make a missing navigation host or screen fail at once.
     */
    private fun current(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun fill(screen: Fragment, vararg fields: Pair<Int, String>) {
        fields.forEach { (id, text) -> screen.requireView().findViewById<EditText>(id).setText(text) }
        // Runs the main-thread work posted by the text changes before anything is clicked.
        idle()
    }

    private fun click(screen: Fragment, id: Int) {
        screen.requireView().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Only ConfirmationDialogFragments on the activity's fragment manager count, in the order the
     * manager lists them.
     */
    private fun dialogs() = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmationDialogFragment>()

    private fun shownDialogTitle(): String? =
        dialogs().lastOrNull()?.view?.findViewById<TextView>(R.id.tv_confirmation_dialog_title)?.text?.toString()

    /** The screen went back to the profile and says that the data arrived. */
    private fun assertConfirmedAndBack() {
        assertEquals(activity.getString(R.string.data_uploaded_title), shownDialogTitle())
        // A change that arrived takes the user back to ProfileFragment.
        assertTrue(current() is ProfileFragment)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Idles before and after the SDK wait, because main-thread work can start SDK calls
            // and SDK callbacks can post main-thread work.
            idle()
            assertTrue(AstSdkStandIn.awaitIdle(5000))
            idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    private companion object {
        const val USER = "A123456789"
    }
}
