/*
 * Expresses its expectations as plain maps keyed by resource names and resolves them through
 * reflection on the generated R classes, so one loop covers every layout. layouts pairs each
 * layout with view ids and fully qualified class names, which are loaded with Class.forName at
 * check time. parents, mergeInto, roots and startHidden add further checks only where a name
 * appears in them. The test first requires an entry for every R.layout name starting with ds_ or
 * fragment_web. It then inflates each layout under a Material Components theme and checks the
 * root, ids, types, parents and starting visibility.
 */
package de.valvono

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.view.ContextThemeWrapper
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Inflates every layout of the capture SDK and finds each view the SDK's code looks up in it, of
 * the type it casts to and under the parent whose layout params it sets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkLayoutsTest {

    /**
     * A package prefix joined to simple names below. For example, ds + "Label" gives
     * de.valvono.ui.components.Label.
     */
    private val ds = "de.valvono.ui.components."
    private val gallery = "de.valvono.ui.imagegallery.ui."
    private val material = "com.google.android.material."
    /**
     * Ids shared by several layouts. It is merged into their maps with +, where the later map wins
     * on a clash.
     */
    private val tutorial = mapOf(
        "web_view_pager" to "androidx.viewpager.widget.ViewPager",
        "web_view_pager_indicator" to "com.viewpagerindicator.CirclePageIndicator",
        "page_indicator_container" to "android.view.View")

    /** layout -> (id -> class the code casts the view to) */
    private val layouts: Map<String, Map<String, String>> = mapOf(
        "ds_activity_main" to mapOf("content_frame" to "android.widget.FrameLayout"),
        "ds_fragment_my_documents" to tutorial + mapOf(
            "swipe_refresh" to "androidx.swiperefreshlayout.widget.SwipeRefreshLayout",
            "documents_recycler_view" to ds + "DocumentRecyclerView",
            "tutorial_holder" to "android.widget.LinearLayout"),
        "ds_fragment_live_scan" to tutorial + mapOf(
            "camera_preview" to "android.widget.FrameLayout",
            "animated_rectangle" to ds + "AnimatedRectangle",
            "camera_preview_frame" to ds + "CameraPreviewFrame",
            "release_button" to "android.widget.ImageButton",
            "live_scan_hint_view" to ds + "hint.HintView",
            "live_scan_tutorial" to "android.view.View"),
        "ds_fragment_live_scan_hint_container" to mapOf(
            "hint_image_view" to "android.widget.ImageView", "hint_text" to "android.widget.TextView"),
        "ds_fragment_crop" to mapOf(
            "captured_image_view" to "android.widget.ImageView", "crop_rectangle_view" to ds + "CropRectangleView"),
        "ds_fragment_image_edit" to tutorial + mapOf(
            "footer_layout" to ds + "Footer",
            "captured_gallery_image_view" to gallery + "GalleryImageView",
            "continue_button" to material + "floatingactionbutton.FloatingActionButton",
            "redo_button" to material + "floatingactionbutton.FloatingActionButton",
            "image_edit_tutorial" to "android.view.View"),
        "ds_fragment_document" to mapOf(
            "document_tabs" to material + "tabs.TabLayout",
            "document_pager" to ds + "DocumentFragmentViewPager",
            "document_done" to material + "floatingactionbutton.FloatingActionButton"),
        "ds_fragment_document_info" to mapOf(
            "document_infos_category_layout" to material + "textfield.TextInputLayout",
            "document_infos_category" to material + "textfield.TextInputEditText",
            "document_infos_layout_comment" to material + "textfield.TextInputLayout",
            "document_infos_comment" to ds + "DSTextInputEditText",
            "document_infos_iban_area" to "android.widget.LinearLayout",
            "document_infos_iban" to ds + "DSTextInputEditText",
            "document_infos_receiver" to ds + "DSTextInputEditText",
            "fieldgroup_holder" to "android.widget.LinearLayout",
            "document_infos_pages_label" to "android.widget.TextView",
            "document_infos_recycler" to ds + "DocumentPagesRecyclerView",
            "send_document" to material + "floatingactionbutton.FloatingActionButton"),
        "ds_fragment_document_info_add_page_card_content" to emptyMap(),
        "ds_field_group" to mapOf("fieldgroup_field_holder" to "android.widget.LinearLayout"),
        "ds_field" to mapOf(
            "field_input_layout" to material + "textfield.TextInputLayout",
            "field_input_text" to ds + "DSTextInputEditText"),
        "ds_fragment_document_status" to mapOf(
            "document_status_vertical_list_view" to "android.widget.ListView",
            "document_status_creation_date" to "android.widget.TextView"),
        "ds_status_cell_layout" to mapOf(
            "status_progress" to "android.view.View", "status_text_label" to ds + "MultiLineLabel",
            "status_date_label" to ds + "Label", "status_error_image_view" to "android.widget.ImageView"),
        "ds_cell_document_status" to emptyMap(),
        "ds_fragment_document_messages" to emptyMap(),
        "ds_fragment_contracts" to mapOf(
            "contracts_list_view" to "android.widget.ListView",
            "contracts_info_label" to ds + "MultiLineLabel",
            "contracts_list_no_contracts_warning" to ds + "MultiLineLabel",
            "contracts_list_error_message" to ds + "MultiLineLabel",
            "contracts_list_no_timeout_warning" to ds + "MultiLineLabel"),
        "ds_cell_selection_control" to mapOf(
            "top_border" to "android.view.View", "selection_title_text_view" to ds + "Label",
            "selection_hint_text_view" to ds + "Label", "selection_action_button" to "android.widget.ImageButton",
            "selection_action_button_edit_mode" to "android.widget.ImageButton"),
        "fragment_website" to mapOf(
            "website_webview" to "android.webkit.WebView", "website_progress" to "android.widget.ProgressBar"),
        "fragment_web_view" to mapOf("webView" to "de.valvono.ui.webview.CustomWebView"),
        "ds_image_gallery_gallery_activity" to mapOf(
            "image_gallery_layout" to "android.widget.RelativeLayout",
            "image_gallery_viewpager" to gallery + "GalleryViewPager",
            "image_gallery_thumbnail_layout" to "android.widget.LinearLayout",
            "image_gallery_gridview" to gallery + "HorizontalImageScrollView"),
        "ds_image_gallery_horizontal_cell" to mapOf(
            "image_gallery_horizontalScrollView_cell_layout" to "android.widget.RelativeLayout",
            "image_gallery_horizontalScrollView_cell_background" to "android.view.View",
            "image_gallery_horizontalScrollView_cell_imageView" to gallery + "GalleryImageView"),
        "ds_image_gallery_image_fragment" to mapOf(
            "image_gallery_imageFragment_layout" to "android.widget.RelativeLayout",
            "image_gallery_imageview" to gallery + "GalleryImageView",
            "image_gallery_imageFragment_textview" to ds + "MultiLineLabel"),
        "ds_cell_add_document_card" to mapOf("add_new_item_view_text" to ds + "MultiLineLabel"),
        "ds_cell_document_page" to mapOf(
            "document_page_image_view" to "android.widget.ImageView",
            "document_page_selection_icon" to "android.widget.ImageView",
            "document_page_selection_icon_background" to "android.widget.ImageView"),
        "ds_cell_my_documents_card" to mapOf(
            "document_image_view" to "android.widget.ImageView",
            "document_status_label" to ds + "Label",
            "document_headline_date_label" to ds + "Label",
            "document_comments_label" to ds + "Label",
            "document_page_counter_color" to "androidx.appcompat.widget.AppCompatTextView",
            "document_page_counter_white" to "androidx.appcompat.widget.AppCompatTextView",
            "progress_bar_layout" to "android.widget.FrameLayout",
            "divided_progress_bar" to ds + "DividedProgressbar",
            "upload_progress_bar" to ds + "UploadProgressbar",
            "document_badge_label" to "android.widget.TextView",
            "document_button_delete" to "android.widget.Button",
            "document_button_send" to "android.widget.Button"))

    /** Views whose layout params the code replaces or casts: id -> parent class. */
    private val parents = mapOf(
        "crop_rectangle_view" to FrameLayout::class.java,
        "image_gallery_thumbnail_layout" to RelativeLayout::class.java,
        "image_gallery_horizontalScrollView_cell_background" to RelativeLayout::class.java,
        "image_gallery_horizontalScrollView_cell_imageView" to LinearLayout::class.java,
        "image_gallery_imageview" to LinearLayout::class.java,
        "image_gallery_imageFragment_textview" to RelativeLayout::class.java,
        "document_page_image_view" to androidx.constraintlayout.widget.ConstraintLayout::class.java)

    /** <merge> layouts and the view they are inflated into. */
    private val mergeInto: Map<String, (Context) -> ViewGroup> = mapOf(
        "ds_fragment_live_scan_hint_container" to { c -> LinearLayout(c) },
        "ds_status_cell_layout" to { c -> RelativeLayout(c) },
        "ds_cell_document_status" to { c -> RelativeLayout(c) },
        "ds_fragment_document_info_add_page_card_content" to { c -> FrameLayout(c) })

    /** Roots the code casts or compares, and views that must start hidden. */
    private val roots = mapOf("fragment_web_view" to LinearLayout::class.java,
        "ds_cell_my_documents_card" to androidx.cardview.widget.CardView::class.java)
    /**
     * Compared with the view's visibility right after inflation: INVISIBLE still takes up space,
     * GONE takes none.
     */
    private val startHidden = mapOf("live_scan_hint_view" to View.INVISIBLE, "release_button" to View.GONE)


    /**
     * Reads a static int field by name. getField throws if the name is absent, so a removed or
     * misspelt resource fails the test right there.
     */
    private fun res(type: Class<*>, name: String) = type.getField(name).getInt(null)

    @Test
    fun everyLayoutHoldsTheViewsTheCodeLooksUp() {
        // Material views such as TextInputLayout and FloatingActionButton refuse to inflate
        // without a Material Components theme, so the application is wrapped in one.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val inflater = LayoutInflater.from(context)
        // Only the SDK's own prefixes are listed. A new SDK layout without an entry in layouts
        // fails the assertion that follows.
        val sdkLayouts = R.layout::class.java.fields.map { it.name }.filter { it.startsWith("ds_") || it.startsWith("fragment_web") }
        assertTrue(layouts.keys.containsAll(sdkLayouts))

        for ((layout, ids) in layouts) {
            val id = res(R.layout::class.java, layout)
            // Only <merge> layouts get a parent. A merge layout can be inflated only into a root
            // with attachToRoot true, and inflate then returns that container.
            val parent = mergeInto[layout]?.invoke(context)
            val root: View = if (parent != null) inflater.inflate(id, parent, true) else inflater.inflate(id, null)
            // For merged layouts, root is the container made by mergeInto, so only the other
            // layouts have entries in roots.
            roots[layout]?.let { assertTrue("$layout: root", it.isInstance(root)) }
            // only clicks on the card itself open a document
            if (layout == "ds_cell_my_documents_card") assertEquals(R.id.card_view, root.id)
            for ((name, type) in ids) {
                // Searches root and all its descendants. An id name that is missing from R.id
                // throws in res before the null check is reached.
                val view = root.findViewById<View>(res(R.id::class.java, name))
                assertNotNull("$layout: $name", view)
                // Class.forName throws if a class name in the maps is wrong. A type mismatch
                // instead fails with the actual class named in the message.
                assertTrue("$layout: $name is ${view.javaClass.name}", Class.forName(type).isInstance(view))
                // Checks the direct parent only, because that parent's type decides which layout
                // params class the view carries.
                parents[name]?.let { assertTrue("$layout: parent of $name", it.isInstance(view.parent)) }
                startHidden[name]?.let { assertEquals("$layout: $name", it, view.visibility) }
            }
        }
    }
}
