/*
 * Shows the help screen as a first-level fragment. onCreateView inflates the layout, binds the
 * description view through ButterKnife, hides the activity's logo and runs
 * linkEmailsAndPhoneNumbers on the description text. onDestroyView releases the binding.
 */
package de.bradatra.app.help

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

@OpenForTesting
class HelpFragment : FirstLevelFragment() {

    private var unbinder: Unbinder? = null

    @BindView(R.id.text_view_help_description)
    lateinit var description: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.help_fragment, container, false)
        // Binding must come before any use of description, because the lateinit field is only set
        // here.
        unbinder = ButterKnife.bind(this, view)

        // The host activity's layout must contain this id, or setting visibility throws.
        requireActivity().findViewById<ImageView>(R.id.iv_main_screen_logo).visibility = View.GONE
        description.linkEmailsAndPhoneNumbers()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding here rather than in onDestroy lets the view be collected while the fragment
        // itself survives.
        unbinder?.unbind()
        unbinder = null
    }
}
