/*
 * Shows the contact screen. It inflates the layout, binds the text views through ButterKnife,
 * turns phone numbers into tappable links (and e-mail addresses too for two of the views), and
 * hides the host activity's logo. The unbinder is kept between onCreateView and onDestroyView, so
 * the bindings are released when the view is torn down.
 */
package de.bradatra.app.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import de.bradatra.app.FirstLevelFragment
import de.bradatra.app.R
import de.bradatra.app.testing.OpenForTesting
import de.bradatra.app.util.linkEmailsAndPhoneNumbers
import de.bradatra.app.util.linkPhoneNumbers

@OpenForTesting
class ContactFragment : FirstLevelFragment() {

    /**
     * Holds the binding made in onCreateView; it is null before binding and after onDestroyView.
     */
    private var unbinder: Unbinder? = null

    @BindView(R.id.text_view_contact_service_number)
    lateinit var servicePhone: TextView

    @BindView(R.id.text_view_contact_digital_support_description)
    lateinit var digitalSupport: TextView

    @BindView(R.id.text_view_contact_health_advice_description)
    lateinit var healthPhone: TextView

    @BindView(R.id.text_view_contact_service_sports_description)
    lateinit var sportsPhone: TextView

    @BindView(R.id.text_view_contact_specialist_description)
    lateinit var specialistPhone: TextView

    @BindView(R.id.text_view_contact_emergency_description)
    lateinit var emergencyDescription: TextView

    /**
     * Also hides the host activity's main screen logo; this throws if that view is missing.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.contact_fragment, container, false)
        // Binding must come before the link calls below, since the lateinit views are unset until
        // then.
        unbinder = ButterKnife.bind(this, view)
        digitalSupport.linkEmailsAndPhoneNumbers()
        servicePhone.linkPhoneNumbers()
        healthPhone.linkPhoneNumbers()
        sportsPhone.linkPhoneNumbers()
        specialistPhone.linkPhoneNumbers()
        emergencyDescription.linkEmailsAndPhoneNumbers()
        requireActivity().findViewById<ImageView>(R.id.iv_main_screen_logo).visibility = View.GONE
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ?. call skips unbinding if no binding was made. Resetting the field to null stops a
        // later destroy from unbinding twice.
        unbinder?.unbind()
        unbinder = null
    }
}
