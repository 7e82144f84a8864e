/*
 * Launches the app through the launcher intent that the package manager resolves from the
 * manifest, then checks the first screen and the phone-state permission flow. Each test builds
 * MainActivity with Robolectric and reads three things: the navigation host, the permission
 * request the shadow activity recorded, and whether the activity is finishing. RxJava errors that
 * reach the global handler between setup and teardown are collected in errors.
 */
package de.bradatra.app

import android.Manifest
import android.content.pm.PackageManager
import androidx.navigation.fragment.NavHostFragment
import de.bradatra.app.main.MainActivity
import de.bradatra.app.start.StartFragment
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app starts as a phone starts it: the manifest's application and launcher activity. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app = RuntimeEnvironment.getApplication()
    private val errors = mutableListOf<Throwable>()

    @Before
    fun catchUnhandledErrors() {
        // RxJavaPlugins is global state, so any error that no subscriber takes lands in errors;
        // the first test expects that list to stay empty.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
    }

    @After
    fun releaseErrorHandler() {
        // Resetting the global handler stops later tests from writing into this instance's list.
        RxJavaPlugins.reset()
    }

    private fun launch(): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Fails if the manifest's launcher entry names anything but MainActivity; the !! before it
        // fails if the package has no launcher entry at all.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun startsOnTheStartScreenAndAsksForThePhoneState() {
        assertTrue(app is App)
        val activity = launch()

        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_fragment) as NavHostFragment
        assertEquals(R.id.start_fragment, host.navController.currentDestination!!.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is StartFragment)
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertFalse(activity.isFinishing)
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun deniedPhonePermissionClosesMainActivity() {
        val activity = launch()
        val request = shadowOf(activity).lastRequestedPermission

        // The shadow app's permission state and the result passed to the callback both say denied,
        // so the activity gets the same answer whichever one it consults.
        shadowOf(app).denyPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))

        assertTrue(activity.isFinishing)
    }
}
