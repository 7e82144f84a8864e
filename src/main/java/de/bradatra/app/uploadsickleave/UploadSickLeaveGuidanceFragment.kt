/*
 * Shows the screen that comes before the sick-leave upload. It inflates and binds the layout and
 * hides the host activity's logo. Each tap on the start button passes the injected workflow action
 * handler to smartCaptureManager.startValvoNo. The binding is released in onDestroyView, and
 * onResume puts the menu icon back on the toolbar.
 */
package de.bradatra.app.uploadsickleave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.view.RxView
import de.bradatra.app.FirstLevelFragment
import de.bradatra.app.FragmentScope
import de.bradatra.app.R
import de.bradatra.app.smartcapture.SmartCaptureManager
import javax.inject.Inject

@FragmentScope
class UploadSickLeaveGuidanceFragment : FirstLevelFragment() {

    private var unbinder: Unbinder? = null

    @BindView(R.id.button_upload_sick_leave_guidance_start)
    internal lateinit var btnUploadSickLeave: MaterialButton

    @Inject
    internal lateinit var actionHandler: UploadSickLeaveWorkflowActionHandler

    @Inject
    internal lateinit var smartCaptureManager: SmartCaptureManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.upload_sick_leave_guidance_fragment, container, false)
        unbinder = ButterKnife.bind(this, view)
        requireActivity().findViewById<ImageView>(R.id.iv_main_screen_logo).visibility = View.GONE
        // Each click runs startValvoNo inside map. The empty subscribe throws away the mapped
        // Unit, so the call is the only effect.
        RxView.clicks(btnUploadSickLeave)
                .map {
                    smartCaptureManager.startValvoNo(actionHandler, activity!!)
                    return@map
                }
                .subscribe()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // unbind clears the bound view fields so the destroyed view is not kept. The null-safe
        // call covers the case where onCreateView never bound anything.
        unbinder?.unbind()
        unbinder = null
    }

    override fun onResume() {
        super.onResume()
        requireActivity().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_menu)
    }
}
