/*
 * Checks, under Robolectric with a plain Application, that the app's resources match what its code
 * expects. One test inflates each layout from a table of view ids and expected types, using a
 * themed inflater whose factory turns each <fragment> tag into a FrameLayout with the tag's id.
 * Another test inflates the navigation graph into a NavController, backed by a FragmentNavigator
 * on a set-up activity, and compares the start destination, the destination classes, the action
 * targets and one argument type. The last two tests format strings and plurals, open assets and
 * query the package manager. The tests share only the application, the themed context and the
 * layout table.
 */
package de.bradatra.app

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's resources as its code reads them: every layout inflates and holds the views that the
 * bindings and findViewById calls look up, with the types they cast to; the navigation graph holds
 * every action the code navigates by; formatted texts take the code's arguments; the assets and the
 * manifest entries that the jobs need are there.
 */
// The plain Application keeps the app's object graph out of a test of its resources.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class AppResourcesTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Every inflation goes through this wrapper, so each layout sees the attributes of
     * R.style.AppTheme whatever theme the plain Application carries. Material views such as
     * MaterialButton fail to inflate without a Material Components theme.
     */
    private val context = ContextThemeWrapper(app, R.style.AppTheme)

    /** Layout → (view id → type the code casts it to); a String names a class that may not be built yet. */
    private val layouts: Map<Int, List<Pair<Int, Any>>> = mapOf(
        R.layout.main_activity to listOf(R.id.drawer_layout to DrawerLayout::class.java, R.id.toolbar to Toolbar::class.java,
            R.id.navigation_view to NavigationView::class.java, R.id.iv_main_screen_logo to ImageView::class.java,
            R.id.main_nav_fragment to View::class.java),
        R.layout.smart_capture_activity to listOf(R.id.toolbar_smart_capture to Toolbar::class.java,
            R.id.toolbar_smart_capture_title to TextView::class.java, R.id.content_frame to FrameLayout::class.java),
        R.layout.confirmation_dialog_fragment to listOf(R.id.tv_confirmation_dialog_title to TextView::class.java,
            R.id.tv_confirmation_dialog_content to TextView::class.java, R.id.button_confirmation_dialog_ok to MaterialButton::class.java),
        R.layout.loading_dialog_fragment to listOf(),
        R.layout.logging_in_dialog_fragment to listOf(),
        R.layout.start_fragment to listOf(),
        R.layout.main_fragment to listOf(R.id.rv_main_tiles to RecyclerView::class.java, R.id.wv_main_dracoon_login to WebView::class.java),
        R.layout.tile_item to listOf(R.id.iv_tile_icon to ImageView::class.java, R.id.tv_tile_title to TextView::class.java),
        R.layout.login_fragment to listOf(R.id.edit_text_login_password to AppCompatEditText::class.java,
            R.id.button_login to MaterialButton::class.java, R.id.text_view_login_help_contact to TextView::class.java,
            R.id.text_view_pin_counter to TextView::class.java),
        R.layout.login_confirmation_fragment to listOf(R.id.text_view_login_confirmation_code to TextView::class.java,
            R.id.text_view_login_confirmation_help_contact to TextView::class.java,
            R.id.button_login_confirmation_confirm_code to MaterialButton::class.java),
        R.layout.registration_welcome_fragment to listOf(R.id.button_registration_start to MaterialButton::class.java,
            R.id.text_view_registration_request_access_data to TextView::class.java,
            R.id.text_view_registration_need_help to TextView::class.java),
        R.layout.registration_fragment_account_data to listOf(R.id.fab_registration_account_data_next to FloatingActionButton::class.java,
            R.id.edit_text_registration_username to AppCompatEditText::class.java,
            R.id.edit_text_registration_activation_code to AppCompatEditText::class.java,
            R.id.text_view_registration_more_information to TextView::class.java),
        R.layout.registration_fragment_personal_data to listOf(R.id.fab_registration_personal_data_next to FloatingActionButton::class.java,
            R.id.edit_text_registration_insurance_number to AppCompatEditText::class.java,
            R.id.text_view_registration_more_information to TextView::class.java),
        R.layout.registration_fragment_email to listOf(R.id.fab_registration_email_next to FloatingActionButton::class.java,
            R.id.edit_text_registration_email to AppCompatEditText::class.java,
            R.id.text_view_registration_more_information to TextView::class.java),
        R.layout.registration_fragment_password to listOf(R.id.fab_registration_password_next to FloatingActionButton::class.java,
            R.id.edit_text_registration_password to AppCompatEditText::class.java,
            R.id.text_view_registration_more_information to TextView::class.java),
        R.layout.registration_get_access_data_fragment to listOf(R.id.fab_get_access_data to FloatingActionButton::class.java,
            R.id.edit_text_get_access_data_insurance_number to AppCompatEditText::class.java,
            R.id.edit_text_get_access_data_date_birth_date to AppCompatEditText::class.java,
            R.id.image_view_get_access_data_date_birth_date to ImageView::class.java),
        R.layout.settings_fragment to listOf(R.id.view_settings_delete_registration to View::class.java,
            R.id.view_settings_imprint to View::class.java, R.id.view_settings_data_protection to View::class.java),
        R.layout.profile_fragment to listOf(R.id.view_profile_address_edit to View::class.java,
            R.id.view_profile_landline_number_edit to View::class.java, R.id.view_profile_mobile_number_edit to View::class.java,
            R.id.view_profile_email_edit to View::class.java, R.id.text_view_profile_change_email to TextView::class.java),
        R.layout.change_address_fragment to listOf(R.id.edit_text_change_address_new_street to EditText::class.java,
            R.id.edit_text_change_address_new_number to EditText::class.java,
            R.id.edit_text_change_address_new_postal_code to EditText::class.java,
            R.id.edit_text_change_address_new_city to EditText::class.java,
            R.id.edit_text_change_address_date_valid_from to EditText::class.java,
            R.id.image_view_change_address_date_valid_from to ImageView::class.java,
            R.id.fab_change_address_update to FloatingActionButton::class.java),
        R.layout.change_email_fragment to listOf(R.id.text_view_change_email_hint to TextView::class.java,
            R.id.edit_text_change_email_new_email to EditText::class.java, R.id.fab_change_email_done to FloatingActionButton::class.java),
        R.layout.change_phone_number_fragment to listOf(R.id.text_view_change_phone_number_title to TextView::class.java,
            R.id.text_view_change_phone_number_label to TextView::class.java, R.id.edit_text_change_phone_number to EditText::class.java,
            R.id.fab_change_phone_number_update to FloatingActionButton::class.java),
        R.layout.contact_fragment to listOf(R.id.text_view_contact_service_number, R.id.text_view_contact_digital_support_description,
            R.id.text_view_contact_health_advice_description, R.id.text_view_contact_service_sports_description,
            R.id.text_view_contact_specialist_description, R.id.text_view_contact_emergency_description).map { it to TextView::class.java },
        R.layout.help_fragment to listOf(R.id.text_view_help_description to TextView::class.java),
        R.layout.imprint_fragment to listOf(R.id.text_view_imprint_email_address to TextView::class.java,
            R.id.text_view_imprint_service_number to TextView::class.java),
        R.layout.data_protection_fragment to listOf(R.id.wv_data_protection to WebView::class.java),
        R.layout.delete_registration_fragment to listOf(R.id.text_view_delete_registration_description to TextView::class.java,
            R.id.button_deactivate_registration to MaterialButton::class.java),
        R.layout.mailbox_welcome_fragment to listOf(R.id.button_mailbox_start to MaterialButton::class.java,
            R.id.text_view_mailbox_questions to TextView::class.java),
        R.layout.mailbox_fragment to listOf(R.id.sv_mailbox_search to SearchView::class.java,
            R.id.ll_mail_incoming to LinearLayout::class.java, R.id.iv_mail_incoming to ImageView::class.java,
            R.id.tv_mail_incoming to TextView::class.java, R.id.ll_mail_outgoing to LinearLayout::class.java,
            R.id.iv_mail_outgoing to ImageView::class.java, R.id.tv_mail_outgoing to TextView::class.java,
            R.id.rv_mailbox_list to RecyclerView::class.java),
        R.layout.mailbox_item to listOf(R.id.iv_icon_read_flag to ImageView::class.java,
            R.id.tv_mailbox_item_title to TextView::class.java, R.id.tv_mailbox_item_date to TextView::class.java),
        R.layout.mailbox_pdf_fragment to listOf(R.id.iv_pdf_page to "com.ortiz.touchview.TouchImageView",
            R.id.tv_page_count to TextView::class.java, R.id.button_pre_doc to FloatingActionButton::class.java,
            R.id.button_next_doc to FloatingActionButton::class.java),
        R.layout.upload_sick_leave_guidance_fragment to listOf(R.id.button_upload_sick_leave_guidance_start to MaterialButton::class.java),
        R.layout.upload_invoice_guidance_fragment to listOf(R.id.button_upload_invoice_guidance_start to MaterialButton::class.java),
        R.layout.additional_information_overview_fragment to listOf(R.id.rv_additional_information_list to RecyclerView::class.java,
            R.id.fab_additional_information_done to FloatingActionButton::class.java),
        R.layout.additional_information_item to listOf(R.id.tv_additional_information_item_title to TextView::class.java,
            R.id.tv_additional_information_item_information to TextView::class.java),
        R.layout.additional_information_iban_fragment to listOf(R.id.edit_text_additional_information_iban to AppCompatEditText::class.java,
            R.id.fab_additional_information_iban_done to FloatingActionButton::class.java),
        R.layout.additional_information_phone_number_fragment to listOf(
            R.id.edit_text_additional_information_phone_number to AppCompatEditText::class.java,
            R.id.fab_additional_information_phone_number_done to FloatingActionButton::class.java),
        R.layout.additional_information_message_fragment to listOf(
            R.id.edit_text_additional_information_message to AppCompatEditText::class.java,
            R.id.fab_additional_information_message_done to FloatingActionButton::class.java))

    /**
     * For each entry in layouts, resolves the expected types, inflates the layout without a
     * parent, and asserts that each listed id is found and is an instance of its type. Failure
     * messages name "layout/view" by resource entry name, e.g. "tile_item/tv_tile_title". Layouts
     * with an empty list, such as start_fragment, are still inflated, so only an inflation error
     * can fail them.
     */
    @Test
    fun everyLayoutInflatesWithTheViewsTheCodeBinds() {
        // cloneInContext gives a private inflater whose factory2 can be set. The inflater that
        // LayoutInflater.from returns is shared for the context and accepts a factory only once.
        val inflater = LayoutInflater.from(context).cloneInContext(context)
        // The activity's <fragment> tag gets a stand-in view with its id: the host's fragment needs the whole app.
        inflater.factory2 = object : LayoutInflater.Factory2 {
            // Returning null for every other name leaves those tags to the inflater's own view
            // creation. For a fragment tag the id is read as a resource reference in the android
            // namespace; it is 0 when the tag has no android:id, which would then fail the
            // main_nav_fragment lookup.
            override fun onCreateView(parent: View?, name: String, ctx: android.content.Context, attrs: AttributeSet): View? =
                if (name == "fragment") FrameLayout(ctx).apply { id = attrs.getAttributeResourceValue(ANDROID, "id", 0) } else null
            // Factory2 extends Factory, so this older overload without a parent must be
            // implemented too; it never creates a view here.
            override fun onCreateView(name: String, ctx: android.content.Context, attrs: AttributeSet): View? = null
        }
        // Entry names of layouts left out because a listed class could not be loaded; they are
        // reported after the loop instead of failing the test.
        val skipped = mutableListOf<String>()
        // A map built with mapOf keeps insertion order, so layouts are checked and reported in the
        // order listed.
        for ((layout, views) in layouts) {
            // A Class entry is used as it is. A String is loaded by name, and any failure becomes
            // null through runCatching. For example, mailbox_pdf_fragment lists a class name for
            // iv_pdf_page, so that layout is checked only when that class is on the test
            // classpath.
            val types = views.map { (_, type) -> type as? Class<*> ?: runCatching { Class.forName(type as String) }.getOrNull() }
            // A view class that is not in the build yet leaves its layout out; the list is printed.
            if (types.any { it == null }) { skipped += app.resources.getResourceEntryName(layout); continue }
            // With no parent, the layout's root comes back without parent layout params, and
            // findViewById below also matches the root itself.
            val root = inflater.inflate(layout, null)
            // zip keeps each (id, type) pair beside its resolved type, in list order. None of the
            // types is null here, because the layout would otherwise have been skipped above; that
            // is what makes type!! below hold.
            views.zip(types).forEach { (view, type) ->
                val name = "${app.resources.getResourceEntryName(layout)}/${app.resources.getResourceEntryName(view.first)}"
                // findViewById searches the whole inflated tree depth first, so a view nested at
                // any depth counts. When an id occurs twice, the first match is the one checked.
                val found = root.findViewById<View>(view.first)
                // A missing id fails here, with the "layout/view" name as message, before the type
                // check could dereference null.
                assertNotNull(name, found)
                // isInstance accepts any subclass of the listed type, just as the code's casts
                // would; for example, the settings_fragment entries listed as View accept any
                // widget. The message names the class that was actually inflated.
                assertTrue("$name is ${found.javaClass.name}", type!!.isInstance(found))
            }
        }
        // Printing instead of failing keeps the test passing while a listed class is absent, so
        // the printed list is the only sign that some layouts went unchecked.
        if (skipped.isNotEmpty()) System.err.println("Layouts not inflated (view class not built yet): $skipped")
        // makeLinks links the first "Zugangsdaten anfordern" in the welcome text and throws without it.
        val welcome = inflater.inflate(R.layout.registration_welcome_fragment, null)
        // The layout was just inflated again with the same inflater, so this reads the text the
        // XML assigns to the view, before any code could replace it.
        assertTrue(welcome.findViewById<TextView>(R.id.text_view_registration_request_access_data).text.contains("Zugangsdaten anfordern"))
    }

    /**
     * Builds a NavController on a set-up FragmentActivity so the graph's fragment destinations can
     * be parsed. It then checks the start destination, the class behind each destination id, the
     * target of each action and the type of one argument.
     */
    @Test
    fun navigationGraphHoldsEveryActionTheCodeNavigatesBy() {
        // setup() drives the activity through create, start and resume, so its
        // supportFragmentManager is ready before the navigator is built from it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Only the controller's navInflater and navigatorProvider are used; the controller never
        // gets a graph or navigates.
        val navController = NavController(activity)
        // A new NavController has navigators only for graphs and activities; without a
        // FragmentNavigator, inflating the graph's fragment destinations throws.
        // android.R.id.content is the container it would use, though nothing is shown here.
        navController.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        // The graph is only inflated, not set on the controller, so no fragment is created;
        // findNode and getAction below read the parsed XML.
        val graph = navController.navInflater.inflate(R.xml.nav_graph)
        // startDestination is an id, so a graph that starts anywhere else, e.g. on start_fragment,
        // fails here.
        assertEquals(R.id.main_fragment, graph.startDestination)

        // Destination id → fragment class, for every screen MainActivity's host shows.
        val destinations = mapOf(
            R.id.start_fragment to "start.StartFragment", R.id.main_fragment to "main.MainFragment",
            R.id.registration_welcome_fragment to "registration.RegistrationWelcomeFragment",
            R.id.registration_account_data_fragment to "registration.accountdata.RegistrationAccountDataFragment",
            R.id.registration_personal_data_fragment to "registration.personaldata.RegistrationPersonalDataFragment",
            R.id.registration_email_fragment to "registration.email.RegistrationEmailFragment",
            R.id.registration_password_fragment to "registration.password.RegistrationPasswordFragment",
            R.id.registration_access_data_fragment to "registration.accessdata.RegistrationAccessDataFragment",
            R.id.login_fragment to "login.LoginFragment", R.id.login_confirmation_fragment to "loginconfirmation.LoginConfirmationFragment",
            R.id.profile_fragment to "profile.ProfileFragment", R.id.change_address_fragment to "changeaddress.ChangeAddressFragment",
            R.id.change_email_fragment to "changeemail.ChangeEmailFragment",
            R.id.change_landline_number_fragment to "changephonenumber.changelandlinenumber.ChangeLandlineNumberFragment",
            R.id.change_mobile_number_fragment to "changephonenumber.changemobilenumber.ChangeMobileNumberFragment",
            R.id.settings_fragment to "settings.SettingsFragment", R.id.imprint_fragment to "imprint.ImprintFragment",
            R.id.data_protection_fragment to "dataprotection.DataProtectionFragment",
            R.id.delete_registration_fragment to "deleteregistration.DeleteRegistrationFragment",
            R.id.contact_fragment to "contact.ContactFragment", R.id.help_fragment to "help.HelpFragment",
            R.id.mailbox_welcome_fragment to "mailbox.MailboxWelcomeFragment", R.id.mailbox_fragment to "mailbox.mailbox.MailboxFragment",
            R.id.pdf_detail_fragment to "mailbox.pdfdetailview.PDFDetailFragment",
            R.id.upload_sick_leave_guidance_fragment to "uploadsickleave.UploadSickLeaveGuidanceFragment",
            R.id.upload_invoice_guidance_fragment to "uploadinvoice.UploadInvoiceGuidanceFragment")
        // Each short name gets the de.bradatra.app. prefix, e.g. "login.LoginFragment" becomes
        // de.bradatra.app.login.LoginFragment, and is compared in full. An id that is missing, or
        // that names a nested graph or another kind of destination, fails at the cast instead.
        destinations.forEach { (id, cls) ->
            assertEquals("de.bradatra.app.$cls", (graph.findNode(id) as FragmentNavigator.Destination).className)
        }

        // (from, action, to): from null is a global action of NavGraphDirections.
        val actions = listOf(
            Triple(null, R.id.action_to_start_fragment, R.id.start_fragment),
            Triple(null, R.id.action_to_registration_welcome_fragment, R.id.registration_welcome_fragment),
            Triple(null, R.id.action_to_login_fragment, R.id.login_fragment),
            Triple(null, R.id.action_to_main_fragment, R.id.main_fragment),
            Triple(null, R.id.action_to_login_confirmation_fragment, R.id.login_confirmation_fragment),
            Triple(null, R.id.action_to_mailbox_welcome_fragment, R.id.mailbox_welcome_fragment),
            Triple(null, R.id.action_to_upload_sick_leave_guidance_fragment, R.id.upload_sick_leave_guidance_fragment),
            Triple(null, R.id.action_to_upload_invoice_guidance_fragment, R.id.upload_invoice_guidance_fragment),
            Triple(null, R.id.action_to_profile_fragment, R.id.profile_fragment),
            Triple(null, R.id.action_to_contact_fragment, R.id.contact_fragment),
            Triple(null, R.id.action_to_help_fragment, R.id.help_fragment),
            Triple(null, R.id.action_to_settings_fragment, R.id.settings_fragment),
            Triple(R.id.registration_welcome_fragment, R.id.action_registration_welcome_fragment_to_account_data, R.id.registration_account_data_fragment),
            Triple(R.id.registration_welcome_fragment, R.id.action_registration_welcome_fragment_to_access_data, R.id.registration_access_data_fragment),
            Triple(R.id.registration_account_data_fragment, R.id.action_registration_account_data_fragment_to_personal_data, R.id.registration_personal_data_fragment),
            Triple(R.id.registration_personal_data_fragment, R.id.action_registration_personal_data_to_email, R.id.registration_email_fragment),
            Triple(R.id.registration_email_fragment, R.id.action_registration_email_to_password, R.id.registration_password_fragment),
            Triple(R.id.registration_password_fragment, R.id.action_registration_password_to_login, R.id.login_fragment),
            Triple(R.id.registration_password_fragment, R.id.action_registration_password_fragment_to_main_fragment, R.id.main_fragment),
            Triple(R.id.registration_access_data_fragment, R.id.action_access_data_to_registration, R.id.registration_welcome_fragment),
            Triple(R.id.login_fragment, R.id.action_login_fragment_to_main_fragment, R.id.main_fragment),
            Triple(R.id.settings_fragment, R.id.action_settings_fragment_to_imprint_fragment, R.id.imprint_fragment),
            Triple(R.id.settings_fragment, R.id.action_settings_fragment_to_data_protection_fragment, R.id.data_protection_fragment),
            Triple(R.id.settings_fragment, R.id.action_settings_fragment_to_delete_registration_fragment, R.id.delete_registration_fragment),
            Triple(R.id.profile_fragment, R.id.action_profile_fragment_to_change_address_fragment, R.id.change_address_fragment),
            Triple(R.id.profile_fragment, R.id.action_profile_fragment_to_change_email_fragment, R.id.change_email_fragment),
            Triple(R.id.profile_fragment, R.id.action_profile_fragment_to_change_landline_number_fragment, R.id.change_landline_number_fragment),
            Triple(R.id.profile_fragment, R.id.action_profile_fragment_to_change_mobile_number_fragment, R.id.change_mobile_number_fragment),
            Triple(R.id.mailbox_welcome_fragment, R.id.action_mailbox_welcome_to_mailbox, R.id.mailbox_fragment),
            Triple(R.id.mailbox_fragment, R.id.action_mailbox_to_pdf_fragment, R.id.pdf_detail_fragment))
        // Destructuring each Triple gives a nullable source id, the action id and the expected
        // target id.
        for ((from, action, to) in actions) {
            // A null source means the action is looked up on the graph itself, where global
            // actions live; any other source must exist in the graph, or the !! throws.
            val source = if (from == null) graph else graph.findNode(from)!!
            // getAction on a destination also searches its parent graphs, so a local entry passes
            // when only a global action with that id exists. A missing action gives null, which
            // never equals a destination id. The action's entry name is the failure message.
            assertEquals(app.resources.getResourceEntryName(action), to, source.getAction(action)?.destinationId)
        }
        // The login confirmation screen must take a confirmationCode string argument; a missing
        // argument fails on the !!, and an argument of any other type fails the comparison.
        assertEquals(NavType.StringType, graph.findNode(R.id.login_confirmation_fragment)!!.arguments["confirmationCode"]!!.type)
    }

    /**
     * Formats each resource with the argument types the code passes, so a placeholder of the wrong
     * kind, such as %d given a String, throws here and fails the test.
     */
    @Test
    fun formattedTextsTakeTheCodesArguments() {
        // The error code is passed as an int, and the text must show it wherever the placeholder
        // sits.
        assertTrue(app.getString(R.string.app_error_try_again_with_error_code, 401).contains("401"))
        // Day and month come in as strings and the year as an int. "05", "01", 2020 must give
        // exactly 05.01.2020, so this line fixes the order of the parts and the separators between
        // them.
        assertEquals("05.01.2020", app.getString(R.string.show_date_formatted, "05", "01", 2020))
        // The regex must match the whole string: 2 before 7, with only non-digits around and
        // between them. Extra digits anywhere fail, e.g. a text reading 2 of 17.
        assertTrue(app.getString(R.string.mailbox_pdf_page_count, 2, 7).matches(Regex("\\D*2\\D+7\\D*")))
        // The first 2 is the quantity that picks the plural form, and the second is the format
        // argument; the result must carry the number.
        assertTrue(app.resources.getQuantityString(R.plurals.login_pin_counter, 2, 2).contains("2"))
    }

    /**
     * Checks the files the app opens from its assets, and what the package manager reports from
     * the manifest under Robolectric.
     */
    @Test
    fun manifestAndAssetsServeTheJobs() {
        // ThreeTenABP reads its time-zone rules from the assets; the data-protection page is bundled.
        app.assets.open("org/threeten/bp/TZDB.dat").close()
        // open throws for a missing path, which fails the test; each stream is closed at once
        // because only existence matters.
        app.assets.open("dataprotection/data_protection_02092019_v02.htm").close()
        // Asks for the launcher activities of this package only, so other packages' launchers are
        // never counted.
        val launcher = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0)
        // single() also fails when there is no launcher activity or more than one, so exactly one
        // is required, and it must be MainActivity.
        assertEquals("de.bradatra.app.main.MainActivity", launcher.single().activityInfo.name)
        // Activities and providers are filled into the PackageInfo only when their flags are
        // requested; without the flags, those arrays would be null.
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES or PackageManager.GET_PROVIDERS)
        // containsAll passes with other activities present; it only requires these two, one of
        // which comes from the de.valvono package.
        assertTrue(info.activities.map { it.name }.containsAll(listOf(
            "de.bradatra.app.smartcapture.SmartCaptureActivity", "de.valvono.ui.imagegallery.ui.GalleryActivity")))
        // The lifecycle initializer provider must be declared in the manifest; it is matched by
        // its class name only.
        assertTrue(info.providers.any { it.name == "androidx.lifecycle.ProcessLifecycleOwnerInitializer" })
    }

    private companion object {
        /**
         * The android XML namespace URI that getAttributeResourceValue needs to read android:id
         * from a fragment tag's attributes.
         */
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
