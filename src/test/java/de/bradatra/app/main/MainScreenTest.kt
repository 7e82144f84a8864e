/*
 * Checks the main screen under Robolectric after a first activation: its tiles, the drawer opened
 * from the menu icon, and the mailbox sign-in in the embedded web view. loggedInMainScreen
 * activates the member through the activity's authenticator, waits until the hosts hold the
 * member's e-mail address, and navigates to the main screen. Each test instance starts its own
 * StandInHosts and publishes its url under HostsInterceptor.PROPERTY, which stop() clears.
 * waitUntil alternates the SDK's work and the main looper within ten seconds.
 */
package de.bradatra.app.main

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.kobil.midapp.ast.sdk.AstSdkStandIn
import de.bradatra.app.R
import de.bradatra.app.api.HostsInterceptor
import de.bradatra.app.data.mailbox.Node
import example.insurer.StandInHosts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * A field initializer, so every test gets fresh hosts before its activity is built.
     */
    private val hosts = StandInHosts.start().also { System.setProperty(HostsInterceptor.PROPERTY, it.url()) }

    @After
    fun stop() {
        System.clearProperty(HostsInterceptor.PROPERTY)
        hosts.stop()
    }

    /** Runs the SDK's callbacks, the servers' answers and the main thread until the condition holds. */
    private fun waitUntil(condition: () -> Boolean) {
        // Ten seconds of wall-clock time for the whole wait.
        val end = System.currentTimeMillis() + 10000
        while (true) {
            assertTrue(AstSdkStandIn.awaitIdle(5000))
            // idle() runs only tasks already due and keeps the looper's clock still, so delayed
            // tasks never run inside this wait.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** First start: the member activates (which logs in), and the app goes on to the main screen. */
    private fun loggedInMainScreen(): Pair<MainActivity, MainFragment> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Activation starts only once the activity's isActivatedSubject holds 0.
        waitUntil { activity.isActivatedSubject.value == 0 }
        activity.authenticator.activate("A123456789", "24680", "AB12", "x9", "max@example.org")
        // the e-mail address is saved once the sign-in service handed out the token
        waitUntil { hosts.email("A123456789") != null }
        val navController = Navigation.findNavController(activity, R.id.main_nav_fragment)
        // The main screen is reached through the navigation action, not by the app on its own.
        navController.navigate(R.id.action_to_main_fragment)
        waitUntil { navController.currentDestination?.id == R.id.main_fragment }
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_fragment)!!
        // The primary navigation fragment of the navigation host's child fragment manager is the
        // screen shown.
        return activity to host.childFragmentManager.primaryNavigationFragment as MainFragment
    }

    @Test
    fun showsSevenTilesAndMyDataOpensTheProfile() {
        val (activity, fragment) = loggedInMainScreen()
        val tiles = fragment.requireView().findViewById<RecyclerView>(R.id.rv_main_tiles)
        // The adapter must hold seven tiles, although the click below can reach only the tiles
        // laid out as children.
        assertEquals(7, tiles.adapter!!.itemCount)
        val myData = (0 until tiles.childCount).map { tiles.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_tile_title).text == "Meine Daten" }

        myData.performClick()
        // Runs the navigation that the click posted before the destination is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.profile_fragment, Navigation.findNavController(activity, R.id.main_nav_fragment).currentDestination?.id)
    }

    @Test
    fun menuIconOpensTheDrawerWhoseItemsNavigate() {
        val (activity, _) = loggedInMainScreen()
        // Robolectric's shadow records which resource the navigation icon was created from.
        assertEquals(R.drawable.ic_menu, shadowOf(activity.toolbar.navigationIcon).createdFromResId)
        // On the main screen the up action must be handled, and here it opens the drawer.
        assertTrue(activity.onSupportNavigateUp())
        // lets the drawer's opening slide run to its end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Drives the drawer's settling step by hand, since no frames are drawn in the test.
        activity.drawerLayout.computeScroll()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START))

        // The menu item id matches the destination id, so selecting the item must land on that
        // destination.
        activity.navigationView.menu.performIdentifierAction(R.id.contact_fragment, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.contact_fragment, Navigation.findNavController(activity, R.id.main_nav_fragment).currentDestination?.id)
    }

    @Test
    fun mailboxSignInSetsTheTokenAndLoadsTheInbox() {
        val (_, fragment) = loggedInMainScreen()
        val webView = fragment.requireView().findViewById<WebView>(R.id.wv_main_dracoon_login)
        // The secure sequence of the signed-in member goes into the sign-in page's address.
        waitUntil { shadowOf(webView).lastLoadedUrl != null }
        // %26 is an encoded ampersand, so the token travels inside the encoded username value
        // rather than as its own parameter.
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("username=A123456789%26token="))

        // The sign-in page redirects with state and code.
        val redirect = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://app.example/callback?state=st-1&code=co-2")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect)

        var letters: List<Node>? = null
        // Collects the nodes of each emitted state until one carries a list; the subscription is
        // disposed once the wait ends.
        val states = fragment.viewModel.states().subscribe { letters = it.nodes }
        waitUntil { letters != null }
        states.dispose()
        assertTrue(fragment.dracoonTokenSubject.value!!.isNotEmpty())
        // Sorted, so the order the hosts return does not matter; the list holds file names, not
        // letter titles.
        assertEquals(listOf("contribution-statement.pdf", "reimbursement-notice.pdf"), letters!!.map { it.name }.sorted())
    }
}
