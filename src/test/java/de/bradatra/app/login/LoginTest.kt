/*
 * Drives MainActivity under Robolectric through PIN sign-in, failed PIN tries, confirming
 * handed-over transactions, deleting the registration and going to the background. JUnit builds a
 * new instance for each test, so every test starts its own StandInHosts and publishes its url
 * under HostsInterceptor.PROPERTY, and stop() clears both afterwards. startRegistered activates
 * the device on the SDK before the activity exists, so the app opens on the login screen. loggedIn
 * builds on that by entering the PIN. settle pumps the SDK's work and the main looper in rounds
 * until a condition about the screen holds or ten seconds pass.
 */
package de.bradatra.app.login

import android.Manifest
import android.content.ContentProvider
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import com.kobil.midapp.ast.api.AstSdkListener
import com.kobil.midapp.ast.api.enums.AstDeviceType
import com.kobil.midapp.ast.sdk.AstSdkFactory
import com.kobil.midapp.ast.sdk.AstSdkStandIn
import de.bradatra.app.App
import de.bradatra.app.LifecycleListener
import de.bradatra.app.R
import de.bradatra.app.api.HostsInterceptor
import de.bradatra.app.main.MainActivity
import example.insurer.StandInHosts
import io.reactivex.subjects.BehaviorSubject
import java.lang.reflect.Proxy
import java.time.Duration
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

/** The sign-in jobs from the app's start, through the sign-in stand-in and the server stand-ins. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Runs as a field initializer, so the url is set before any activity of the test is built.
     */
    private val hosts = StandInHosts.start().also {
        System.setProperty(HostsInterceptor.PROPERTY, it.url())
        // The hosts judge one-time passwords with the same check that AstSdkStandIn uses.
        it.setOtpCheck(AstSdkStandIn::isValidOtp)
    }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // Cleared so that a later test class never sees this test's url.
        System.clearProperty(HostsInterceptor.PROPERTY)
        hosts.stop()
    }

    /** Runs the sign-in callbacks and the main looper, at least once, until the condition holds. */
    private fun settle(condition: () -> Boolean = { true }) {
        // Wall-clock deadline of ten seconds for the whole wait, not for each round.
        val end = System.currentTimeMillis() + 10_000
        // do-while runs at least one round, so settle() with its default condition still drains
        // pending work once.
        do {
            // Checked at the start of a round, so a round that began before the deadline still
            // finishes and the condition is tested once more.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Lets the SDK's pending callbacks finish first, waiting up to five seconds, because
            // those callbacks may post work to the main thread.
            AstSdkStandIn.awaitIdle(5000)
            Thread.sleep(10)
            // idle() runs only tasks already due on the paused main looper and does not move its
            // clock forward.
            shadowOf(Looper.getMainLooper()).idle()
        } while (!condition())
    }

    /**
     * Gives null when the navigation graph has no current destination yet.
     */
    private fun MainActivity.destination() =
        Navigation.findNavController(this, R.id.main_nav_fragment).currentDestination?.id

    /**
     * Kept so that leavingTheAppFinishesMainActivity can drive the activity's lifecycle after
     * loggedIn has started it.
     */
    private lateinit var controller: ActivityController<MainActivity>

    private fun start(intent: Intent? = null): MainActivity {
        // Granted before the activity is built, so setup() runs with the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // setup() carries the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return controller.get()
    }

    /** A device registered earlier: the stand-in keeps the user with PIN 24680. */
    private fun startRegistered(): MainActivity {
        // Dynamic proxy as the SDK listener: it answers hashCode and equals by identity and
        // returns null to every other call, so the activation's callbacks reach nobody.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AstSdkListener::class.java)) { proxy, method, args ->
            when (method.name) { "hashCode" -> System.identityHashCode(proxy); "equals" -> proxy === args[0]; else -> null }
        }
        // Activation happens on the SDK with USER, PIN and an activation code built from USER,
        // before start() runs.
        AstSdkFactory.getSdk(app, listener as AstSdkListener)
            .doActivation(AstDeviceType.VIRTUALDEVICE, PIN.toCharArray(), USER, "AB12$USER".toCharArray())
        // Returns only after the login screen is the current destination.
        return start().also { activity -> settle { activity.destination() == R.id.login_fragment } }
    }

    private fun MainActivity.logIn(pin: String) {
        findViewById<EditText>(R.id.edit_text_login_password).setText(pin)
        findViewById<TextView>(R.id.button_login).performClick()
    }

    /**
     * apply hands back the same activity after the PIN was entered and the main screen was
     * reached.
     */
    private fun loggedIn() = startRegistered().apply {
        logIn(PIN)
        settle { destination() == R.id.main_fragment }
    }

    @Test
    fun rightPinReachesMainScreen() {
        // Has no assertion of its own: it fails only if settle inside loggedIn times out.
        loggedIn()
    }

    @Test
    fun wrongPinShowsTriesLeftAndTheLastReturnsToRegistration() {
        val activity = startRegistered()
        activity.logIn("13579")
        // After one wrong PIN the counter expects quantity 2, so two tries remain; the second
        // wrong PIN must show 1, and the third leaves the login screen.
        val expected = activity.resources.getQuantityString(R.plurals.login_pin_counter, 2, 2)
        val counter = activity.findViewById<TextView>(R.id.text_view_pin_counter)
        settle { counter.text.toString() == expected }
        // A wrong PIN with tries left keeps the user on the login screen.
        assertEquals(R.id.login_fragment, activity.destination())

        // The last two tries used up: the app deactivates and returns to registration. The login
        // button takes one click a second.
        Thread.sleep(1100)
        activity.logIn("11111")
        settle { counter.text.toString() == activity.resources.getQuantityString(R.plurals.login_pin_counter, 1, 1) }
        Thread.sleep(1100)
        activity.logIn("22222")
        settle { activity.destination() == R.id.registration_welcome_fragment }
    }

    @Test
    fun loginConfirmedByUserAndSecondOneWaits() {
        val activity = loggedIn()
        for (code in listOf("4711", "0815")) {
            // handOverTransaction must accept the JSON; its data summary carries the code that the
            // confirmation screen is expected to show.
            assertTrue(AstSdkStandIn.handOverTransaction("{\"dataSummary_de\":[{\"key\":\"code\",\"valueText\":\"$code\"}]}"))
            settle { activity.destination() == R.id.login_confirmation_fragment }
            // One more round after arrival makes sure the confirmation screen is not left on its
            // own.
            settle()
            assertEquals(R.id.login_confirmation_fragment, activity.destination())
            assertEquals(code, activity.findViewById<TextView>(R.id.text_view_login_confirmation_code).text.toString())

            activity.findViewById<TextView>(R.id.button_login_confirmation_confirm_code).performClick()
            settle { activity.destination() == R.id.main_fragment }
            // The main screen must also show the dialog tagged confirmationDialog; the second
            // round hands over its transaction while this dialog is still there.
            settle { activity.supportFragmentManager.findFragmentByTag("confirmationDialog") != null }
        }
    }

    @Test
    fun deletingRegistrationLandsOnRegistrationWelcome() {
        val activity = loggedIn()
        // Goes to settings through the navigation action instead of a tap in the drawer.
        Navigation.findNavController(activity, R.id.main_nav_fragment).navigate(R.id.action_to_settings_fragment)
        settle()
        activity.findViewById<View>(R.id.view_settings_delete_registration).performClick()
        settle { activity.destination() == R.id.delete_registration_fragment }

        activity.findViewById<TextView>(R.id.button_deactivate_registration).performClick()
        var restart: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so it is saved in
        // restart as soon as it shows up.
        settle { shadowOf(app).nextStartedActivity?.also { restart = it } != null }
        // assertEquals demands exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart!!.flags)

        // Replaces controller, so later lifecycle calls would act on the restarted activity.
        val restarted = start(restart)
        settle { restarted.destination() == R.id.registration_welcome_fragment }
    }

    @Test
    fun leavingTheAppFinishesMainActivity() {
        // Robolectric installs no provider of the manifest; this one is installed as the platform would
        val info = app.packageManager.resolveContentProvider("de.bradatra.app.lifecycle-process", 0)!!
        // The provider class is found by name from the manifest entry, so a missing entry fails at
        // the !! on the line above.
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        val activity = loggedIn()

        // Pausing and stopping the only activity sends the app to the background.
        controller.pause().stop()
        // Moves the looper's clock on by one second, so tasks delayed up to then also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.isFinishing)
        // the app stays in the background for whoever asks later
        val isInBackground = LifecycleListener::class.java.getDeclaredField("isInBackground")
            .apply { isAccessible = true }.get((app as App).lifecycleListener) as BehaviorSubject<*>
        assertEquals(true, isInBackground.value)
    }

    private companion object {
        /**
         * Also builds the activation code in startRegistered.
         */
        const val USER = "A123456789"
        const val PIN = "24680"
    }
}
