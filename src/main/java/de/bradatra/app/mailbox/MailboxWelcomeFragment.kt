/*
 * Inflates the welcome layout, binds its views with ButterKnife, applies linkPhoneNumbers to the
 * questions text and wires the start button to the action leading to the mailbox list; the binding
 * is released with the view.
 */
package de.bradatra.app.mailbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.material.button.MaterialButton
import de.bradatra.app.FirstLevelFragment
import de.bradatra.app.R
import de.bradatra.app.testing.OpenForTesting
import de.bradatra.app.util.linkPhoneNumbers

/**
 * Welcome screen of the mailbox; its button leads to the list of letters.
 */
@OpenForTesting
class MailboxWelcomeFragment : FirstLevelFragment() {

    private var unbinder: Unbinder? = null

    @BindView(R.id.button_mailbox_start)
    internal lateinit var buttonGoToMailbox: MaterialButton

    @BindView(R.id.text_view_mailbox_questions)
    internal lateinit var textViewMailboxForQuestions: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.mailbox_welcome_fragment, container, false)
        // Must come before the lines below, which read the lateinit views; reading them unbound
        // throws.
        unbinder = ButterKnife.bind(this, view)
        textViewMailboxForQuestions.linkPhoneNumbers()
        buttonGoToMailbox.setOnClickListener {
            // Throws if the fragment is not inside a navigation host.
            findNavController().navigate(MailboxWelcomeFragmentDirections.actionMailboxWelcomeToMailbox())
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after super lets the destroyed view's widgets go, since the
        // fragment can outlive its view.
        unbinder?.unbind()
        unbinder = null
    }
}
