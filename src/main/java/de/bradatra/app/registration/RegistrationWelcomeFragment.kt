/*
 * Shows the registration start screen with the action bar hidden. ButterKnife binds the views, and
 * Rx click and link streams navigate to the account-data or access-data destinations. An optional
 * "requestStatusCode" argument opens a result dialog once. Subscriptions and view bindings last
 * from onCreateView until onDestroyView releases them.
 */
package de.bradatra.app.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.view.RxView
import dagger.android.support.DaggerFragment
import de.bradatra.app.ConfirmationDialogFragment
import de.bradatra.app.R
import de.bradatra.app.testing.OpenForTesting
import de.bradatra.app.util.linkPhoneNumbers
import de.bradatra.app.util.makeLinks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

@OpenForTesting
class RegistrationWelcomeFragment : DaggerFragment() {
    private var unbinder: Unbinder? = null

    @BindView(R.id.button_registration_start)
    internal lateinit var startRegistration: MaterialButton

    @BindView(R.id.text_view_registration_request_access_data)
    internal lateinit var textViewRegistrationRequestAccessData: TextView

    @BindView(R.id.text_view_registration_need_help)
    internal lateinit var textViewRegistrationNeedHelp: TextView

    private lateinit var requestAccessData: BehaviorSubject<String>

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as AppCompatActivity).supportActionBar?.hide()

        val root = inflater.inflate(R.layout.registration_welcome_fragment, container, false)

        // Binding must come before the Rx subscriptions below, because they read the lateinit view
        // fields.
        unbinder = ButterKnife.bind(this, root)

        val startRegistrationDisp = RxView.clicks(startRegistration)
                .subscribe {
                    navigateToRegistrationAccountData()
                }

        // A fresh subject is created each time the view is built, so a recreated view never reuses
        // one whose subscription was already disposed.
        requestAccessData = BehaviorSubject.create()
        // The phrase is paired with the subject, and each value the subject emits triggers the
        // access-data navigation subscribed below.
        textViewRegistrationRequestAccessData.makeLinks("Zugangsdaten anfordern" to requestAccessData)

        disposables.addAll(
                startRegistrationDisp,

                requestAccessData.subscribe({
                    navigateToRequestAccessData()
                })
        )

        textViewRegistrationNeedHelp.linkPhoneNumbers()

        // The code must be an Int argument, and only 202 counts as success. For example, 409 gives
        // the failure title with the no-match text, while 200 and any other code give the generic
        // failure text.
        if (getArguments()?.get("requestStatusCode") != null) {
            val requestStatusCode = getArguments()?.get("requestStatusCode") as Int
            val titleResId = when (requestStatusCode) {
                200 -> R.string.get_access_data_dialog_failure_title
                202 -> R.string.get_access_data_dialog_success_title
                409 -> R.string.get_access_data_dialog_failure_title
                else -> R.string.get_access_data_dialog_failure_title
            }
            val messageResId = when (requestStatusCode) {
                200 -> R.string.get_access_data_dialog_failure_text_other
                202 -> R.string.get_access_data_dialog_success_text
                409 -> R.string.get_access_data_dialog_failure_text_no_match
                else -> R.string.get_access_data_dialog_failure_text_other
            }
            val confirmationDialogFragment: ConfirmationDialogFragment
                    = ConfirmationDialogFragment.newInstance(titleResId, messageResId)
            confirmationDialogFragment.show(activity!!.getSupportFragmentManager(), TAG_CONFIRMATION_DIALOG)
            // Removing the argument stops the dialog from appearing again when onCreateView runs
            // again for this fragment.
            getArguments()?.remove("requestStatusCode")
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // clear() disposes the current subscriptions but keeps the composite usable for the next
        // onCreateView.
        disposables.clear()
        // Unbinding and then nulling the unbinder lets the next onCreateView bind again from a
        // clean state.
        unbinder?.unbind()
        unbinder = null
    }

    private fun navigateToRegistrationAccountData() {
        findNavController().navigate(R.id.action_registration_welcome_fragment_to_account_data)
    }

    private fun navigateToRequestAccessData() {
        findNavController().navigate(R.id.action_registration_welcome_fragment_to_access_data)
    }

    companion object {
        private const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
