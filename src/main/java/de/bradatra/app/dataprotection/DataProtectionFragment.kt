/*
 * Shows the data protection text from a bundled HTML asset in a WebView and hides the main screen
 * logo while this screen is open.
 */
package de.bradatra.app.dataprotection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import de.bradatra.app.R
import de.bradatra.app.SecondLevelFragment

class DataProtectionFragment: SecondLevelFragment() {

    private var unbinder: Unbinder? = null

    @BindView(R.id.wv_data_protection)
    lateinit var wvDescription: WebView

    /**
     * Points to a file in the app's assets folder, so the page loads without network access.
     */
    private val dataProtectionLocalUrl =
       "file:///android_asset/dataprotection/data_protection_02092019_v02.htm"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.data_protection_fragment, container, false)
        unbinder = ButterKnife.bind(this, root)

        // The logo belongs to the host activity's layout, so it is looked up there, not in this
        // fragment's view.
        requireActivity().findViewById<ImageView>(R.id.iv_main_screen_logo).visibility = View.GONE

        wvDescription.loadUrl(dataProtectionLocalUrl)

        return root
    }

    /**
     * Unbinding drops the view references that ButterKnife bound to the old view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        unbinder = null
    }
}
