/*
 * Drives the mailbox screens under Robolectric: the letter list, search, opening a letter as a PDF
 * page, and two ways the download can fail. lettersList is the shared path; it starts StandInHosts
 * on a chosen data folder, activates the member, signs into the mailbox by feeding the web view a
 * redirect, and opens the list. That path keeps the hosts and the mailbox token in fields for the
 * tests and for stop(). waitUntil pumps the SDK's work and the main looper, moving its clock
 * forward, until a condition holds within fifteen seconds. Tests that break a letter work on a
 * temporary copy of the data folder.
 */
package de.bradatra.app.mailbox

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.kobil.midapp.ast.sdk.AstSdkStandIn
import com.ortiz.touchview.TouchImageView
import de.bradatra.app.ConfirmationDialogFragment
import de.bradatra.app.R
import de.bradatra.app.api.HostsInterceptor
import de.bradatra.app.main.MainActivity
import de.bradatra.app.main.MainFragment
import de.bradatra.app.mailbox.mailbox.MailboxFragment
import de.bradatra.app.mailbox.pdfdetailview.PDFDetailFragment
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
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MailboxTest {

    /**
     * Set in lettersList rather than at construction, because each test may start the hosts on its
     * own data folder.
     */
    private lateinit var hosts: StandInHosts
    /**
     * Mailbox token taken from MainFragment.dracoonTokenSubject; the read-flag check sends it to
     * the hosts.
     */
    private lateinit var token: String

    @After
    fun stop() {
        System.clearProperty(HostsInterceptor.PROPERTY)
        hosts.stop()
    }

    /** Runs the SDK's callbacks, the servers' answers, the Rx timers and the main thread until the condition holds. */
    private fun waitUntil(condition: () -> Boolean) {
        // Fifteen seconds of wall-clock time for the whole wait.
        val end = System.currentTimeMillis() + 15000
        while (true) {
            // Fails the test if the SDK is still busy after five seconds.
            assertTrue(AstSdkStandIn.awaitIdle(5000))
            // idleFor moves the looper's clock on by 50 ms each round, so delayed main-thread
            // tasks such as a debounce come due; plain idle() would never run them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The condition is tested before the deadline, so success in the last round still
            // counts.
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /**
     * The member signs in, signs into the mailbox on the main screen (its sign-in page redirects
     * with state and code), taps the "Postfach" tile and the welcome screen's button.
     */
    private fun lettersList(data: File = File("stubs/data")): Pair<MainActivity, RecyclerView> {
        // The default folder is relative to the working directory of the test run.
        hosts = StandInHosts.start(data).also { System.setProperty(HostsInterceptor.PROPERTY, it.url()) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Activation starts only once the activity's isActivatedSubject holds 0.
        waitUntil { activity.isActivatedSubject.value == 0 }
        activity.authenticator.activate("A123456789", "24680", "AB12", "x9", "max@example.org")
        // A stored e-mail address at the hosts shows that the activation got through to them.
        waitUntil { hosts.email("A123456789") != null }
        val navController = Navigation.findNavController(activity, R.id.main_nav_fragment)
        navController.navigate(R.id.action_to_main_fragment)
        waitUntil { navController.currentDestination?.id == R.id.main_fragment }
        // The screen shown inside the navigation host is the primary navigation fragment of its
        // child fragment manager.
        val main = activity.supportFragmentManager.findFragmentById(R.id.main_nav_fragment)!!
            .childFragmentManager.primaryNavigationFragment as MainFragment
        val webView = main.requireView().findViewById<WebView>(R.id.wv_main_dracoon_login)
        // The redirect is fed only after the web view has been asked to load its sign-in page.
        waitUntil { shadowOf(webView).lastLoadedUrl != null }
        // Hand-made request for the callback address with state st-1 and code co-2, passed
        // straight to the web view client because the Robolectric web view loads no page itself.
        val redirect = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://app.example/callback?state=st-1&code=co-2")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect)
        // isNullOrEmpty covers both the empty start and a subject with no value.
        waitUntil { !main.dracoonTokenSubject.value.isNullOrEmpty() }
        token = main.dracoonTokenSubject.value!!

        // Only children the RecyclerView has laid out are searched; first throws
        // NoSuchElementException when none is titled Postfach.
        val tiles = main.requireView().findViewById<RecyclerView>(R.id.rv_main_tiles)
        (0 until tiles.childCount).map { tiles.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_tile_title).text == "Postfach" }.performClick()
        waitUntil { navController.currentDestination?.id == R.id.mailbox_welcome_fragment }
        activity.findViewById<View>(R.id.button_mailbox_start).performClick()
        waitUntil { navController.currentDestination?.id == R.id.mailbox_fragment }
        val list = activity.findViewById<RecyclerView>(R.id.rv_mailbox_list)
        waitUntil { list.adapter!!.itemCount > 0 }
        // The search box reports its empty query after a debounce; a letter opened before that
        // result would hand the PDF screen a later state than the open request.
        val mailbox = activity.supportFragmentManager.findFragmentById(R.id.main_nav_fragment)!!
            .childFragmentManager.primaryNavigationFragment as MailboxFragment
        // blockingFirst reads the view model's first emitted state on the test thread and blocks
        // until one arrives.
        waitUntil { mailbox.viewModel.states().blockingFirst().isSearching }
        return activity to list
    }

    /**
     * Gives the list a fixed size and lays it out, so it binds its rows; the result holds only the
     * rows that fit into that area.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun title(row: View) = row.findViewById<TextView>(R.id.tv_mailbox_item_title).text.toString()

    @Test
    fun listShowsTheInboxLettersNewestFirstAndASearchNarrowsIt() {
        val (activity, list) = lettersList()
        // The expected order puts the newer letter first.
        assertEquals(listOf("Erstattung Ihrer Rechnung", "Beitragsbescheinigung 2023"), rows(list).map(::title))

        // Setting the query without submitting it is enough; the lower-case term must still match
        // the title.
        activity.findViewById<SearchView>(R.id.sv_mailbox_search).setQuery("rechnung", false)
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Erstattung Ihrer Rechnung"), rows(list).map(::title))
    }

    @Test
    fun openingAnUnreadLetterMarksItReadAndShowsItsFirstPage() {
        val (activity, list) = lettersList()
        val row = rows(list).first { title(it) == "Erstattung Ihrer Rechnung" }
        // The read-flag icon is visible while the letter is unread.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.iv_icon_read_flag).visibility)

        row.performClick()
        // The safe call copes with the PDF screen not being shown yet; the text confirms a
        // document of two pages at page one.
        waitUntil { activity.findViewById<TextView>(R.id.tv_page_count)?.text == "Seite 1 von 2" }
        // Asks the hosts directly, with the mailbox token in the X-Sds-Auth-Token header; the
        // listing must show the letter's title followed by ;read.
        val nodes = URL(hosts.url() + "/api/v4/nodes?depth_level=999").openConnection() as HttpURLConnection
        nodes.setRequestProperty("X-Sds-Auth-Token", token)
        assertTrue(nodes.inputStream.reader().readText().contains("Erstattung Ihrer Rechnung;read"))
        val page = (activity.findViewById<TouchImageView>(R.id.iv_pdf_page).drawable as BitmapDrawable).bitmap
        // The rendered page bitmap must be 595 by 842 pixels.
        assertEquals(595 to 842, page.width to page.height)
        // Samples every fourth pixel in both directions and passes if any has non-zero alpha, so a
        // fully transparent page fails.
        assertTrue((0 until page.height step 4).any { y -> (0 until page.width step 4).any { x -> Color.alpha(page.getPixel(x, y)) > 0 } })
    }

    @Test
    fun failedDownloadShowsTheLoadError() {
        val data = Files.createTempDirectory("mailbox").toFile()
        // Works on a copy, so the shared stubs folder is never changed.
        File("stubs/data").copyRecursively(data)
        // Without the file the letter stays listed but its download fails.
        File(data, "letters/inbox/reimbursement-notice.pdf").delete()
        val (activity, list) = lettersList(data)

        rows(list).first { title(it) == "Erstattung Ihrer Rechnung" }.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("confirmationDialog") is ConfirmationDialogFragment }
        val pdf = activity.supportFragmentManager.findFragmentById(R.id.main_nav_fragment)!!
            .childFragmentManager.primaryNavigationFragment as PDFDetailFragment
        // The PDF screen's state must carry the load error text as its error message.
        assertEquals(activity.getString(R.string.mailbox_pfd_load_error), pdf.viewModel.states().blockingFirst().errorMessage)
        data.deleteRecursively()
    }

    @Test
    fun letterThatIsNoPdfShowsAnError() {
        val data = Files.createTempDirectory("mailbox").toFile()
        File("stubs/data").copyRecursively(data)
        // The file exists but holds text, so the download works and only the PDF handling fails,
        // which shows the general try-again text instead of the load error.
        File(data, "letters/inbox/reimbursement-notice.pdf").writeText("no pdf")
        val (activity, list) = lettersList(data)

        rows(list).first { title(it) == "Erstattung Ihrer Rechnung" }.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("confirmationDialog") is ConfirmationDialogFragment }
        val dialog = activity.supportFragmentManager.findFragmentByTag("confirmationDialog") as ConfirmationDialogFragment
        assertEquals(activity.getString(R.string.app_error_try_again),
            dialog.view!!.findViewById<TextView>(R.id.tv_confirmation_dialog_content).text.toString())
        data.deleteRecursively()
    }
}
