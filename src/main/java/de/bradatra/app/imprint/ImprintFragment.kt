/*
 * Shows the imprint screen as a second-level fragment. onCreateView inflates the layout, binds the
 * email and phone views through ButterKnife, links their text and hides the activity's logo.
 * onDestroyView clears the disposables and releases the binding, in that order.
 */
package de.bradatra.app.imprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import de.bradatra.app.R
import de.bradatra.app.SecondLevelFragment
import de.bradatra.app.testing.OpenForTesting
import de.bradatra.app.util.linkEmail
import de.bradatra.app.util.linkPhoneNumbers

import io.reactivex.disposables.CompositeDisposable

@OpenForTesting
class ImprintFragment : SecondLevelFragment() {

    private var unbinder: Unbinder? = null

    @BindView(R.id.text_view_imprint_email_address)
    lateinit var email: TextView

    @BindView(R.id.text_view_imprint_service_number)
    lateinit var phone: TextView

    /**
     * Created once per fragment instance, and cleared but not disposed on view teardown, so it
     * stays reusable when the view is recreated.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.imprint_fragment, container, false)
        unbinder = ButterKnife.bind(this, view)

        // Both calls need the fields bound just above.
        phone.linkPhoneNumbers()
        email.linkEmail()

        // The host activity's layout must contain this id, or setting visibility throws.
        requireActivity().findViewById<ImageView>(R.id.iv_main_screen_logo).visibility = View.GONE

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the held subscriptions but keeps the container usable for the next
        // onCreateView.
        disposables.clear()
        unbinder?.unbind()
        unbinder = null
    }
}
