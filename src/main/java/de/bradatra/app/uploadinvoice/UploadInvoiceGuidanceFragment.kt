/*
 * Shows the upload-invoice guidance screen and hides the host activity's main-screen logo. Each
 * tap on the start button hands the injected action handler and the host activity to the smart
 * capture manager. Views are bound in onCreateView before the click stream is subscribed.
 * onDestroyView drops that subscription and releases the bindings.
 */
package de.bradatra.app.uploadinvoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.view.RxView

import de.bradatra.app.FirstLevelFragment
import de.bradatra.app.FragmentScope
import de.bradatra.app.R
import de.bradatra.app.smartcapture.SmartCaptureManager

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@FragmentScope
class UploadInvoiceGuidanceFragment : FirstLevelFragment() {

    @Inject
    internal lateinit var actionHandler: UploadInvoiceWorkflowActionHandler
    @Inject
    internal lateinit var smartCaptureManager: SmartCaptureManager

    private var unbinder: Unbinder? = null

    @BindView(R.id.button_upload_invoice_guidance_start)
    internal lateinit var startInvoiceUpload: MaterialButton

    private val disposables = CompositeDisposable()

    companion object {
        fun newInstance(): UploadInvoiceGuidanceFragment {
            return UploadInvoiceGuidanceFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.upload_invoice_guidance_fragment, container, false)
        // Must run before RxView.clicks below, because startInvoiceUpload is lateinit and reading
        // it unbound throws.
        unbinder = ButterKnife.bind(this, view)
        // The logo belongs to the activity's layout, so it is looked up through requireActivity();
        // nothing here makes it visible again.
        requireActivity().findViewById<ImageView>(R.id.iv_main_screen_logo).visibility = View.GONE

        // Every click calls startValvoNo, so quick repeated taps start it repeatedly.
        val uploadInvoiceStartDisposable = RxView
            .clicks(startInvoiceUpload)
            .subscribe {
                // The fragment must still be attached, or activity!! throws.
                smartCaptureManager.startValvoNo(actionHandler, activity!!)
            }

        disposables.addAll(
            uploadInvoiceStartDisposable
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() leaves the container usable for the subscription added
        // when the view is created again.
        disposables.clear()
        // Nulled after unbinding so that a repeated call does nothing.
        unbinder?.unbind()
        unbinder = null
    }
}
