/*
 * Registration screen that collects a username and an activation code, in model-view-intent style.
 * Text edits, button clicks and the keyboard Done action become RegistrationIntent values that go
 * to RegistrationViewModel. Each state the view model emits goes to render. Render tints the next
 * button, shows at most one error dialog, and moves on to the personal-data screen. Views are
 * bound in onCreateView and the streams are wired in onViewCreated, so intents() only ever reads
 * bound views. The navigationRequested flag links the intent side and the render side, so that
 * only an explicit user request leads to navigation.
 */
package de.bradatra.app.registration.accountdata

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.navigation.fragment.findNavController
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import dagger.android.support.DaggerFragment
import de.bradatra.app.ConfirmationDialogFragment
import de.bradatra.app.R
import de.bradatra.app.base.MviView
import de.bradatra.app.registration.RegistrationIntent
import de.bradatra.app.registration.RegistrationViewModel
import de.bradatra.app.registration.RegistrationViewState
import de.bradatra.app.testing.OpenForTesting
import de.bradatra.app.util.focusAndShowSoftInput
import de.bradatra.app.util.linkPhoneNumbers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@OpenForTesting
class RegistrationAccountDataFragment : DaggerFragment(), MviView<RegistrationIntent, RegistrationViewState> {

    companion object {
        /**
         * Every error dialog uses this one tag, whichever message it shows.
         */
        private const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
    }

    // dependencies
    @Inject
    internal lateinit var viewModel: RegistrationViewModel

    @BindView(R.id.fab_registration_account_data_next)
    internal lateinit var goToPersonalData: FloatingActionButton

    @BindView(R.id.edit_text_registration_activation_code)
    internal lateinit var activationCode: AppCompatEditText

    @BindView(R.id.edit_text_registration_username)
    internal lateinit var username: AppCompatEditText

    @BindView(R.id.text_view_registration_more_information)
    internal lateinit var phone: TextView

    /**
     * Set to true when a navigate intent is built and set back to false in render once navigation
     * happens. Later states that still carry navigateNext therefore do not navigate a second time.
     */
    private var navigationRequested: Boolean = false

    /**
     * Both colors are assigned in onCreateView and read in render, so render must not run before
     * the view is created.
     */
    private lateinit var accountDataValidColor: ColorStateList
    private lateinit var accountDataInvalidColor: ColorStateList

    /**
     * Holds only the states subscription. It is cleared rather than disposed, so the same
     * container can take new subscriptions after the view is recreated.
     */
    private val disposables = CompositeDisposable()

    private var unbinder: Unbinder? = null

    /*
        ********************************************************************************************
        lifecycle
        ******************************************************************************************
        */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as AppCompatActivity).supportActionBar?.show()
        requireActivity().findViewById<ImageView>(R.id.iv_main_screen_logo).visibility = View.GONE
        val view = inflater.inflate(R.layout.registration_fragment_account_data, container, false)
        // Fills every @BindView field. The lines after this use phone and username, so the binding
        // has to come first.
        unbinder = ButterKnife.bind(this, view)

        // The double-bang throws if no context is attached. onCreateView runs while the fragment
        // is attached.
        accountDataValidColor = ColorStateList.valueOf(context!!.getColor(R.color.colorPrimary))
        accountDataInvalidColor = ColorStateList.valueOf(context!!.getColor(R.color.grey))

        phone.linkPhoneNumbers(username)
        username.focusAndShowSoftInput()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The streams are built here because the views are bound by this point and intents() reads
        // them directly.
        bind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions are cleared before unbinding, so a late state cannot make render touch
        // views that are no longer bound.
        disposables.clear()
        unbinder?.unbind()
        unbinder = null
    }

    /*
    ********************************************************************************************
    MviView
    ******************************************************************************************
    */

    override fun intents(): Observable<RegistrationIntent> = Observable.merge(
            validationIntent(),
            navigateNextIntent()
    )

    override fun render(state: RegistrationViewState) {
        goToPersonalData.setSupportBackgroundTintList(if (state.isAccountDataValid) accountDataValidColor else accountDataInvalidColor)
        // The when branch takes only the first true flag. For example, if both the blank-username
        // and blank-activation-code flags are set, only the missing-username dialog appears.
        state.apply {
            when {
                showBlankUsernameErrorMessage -> {
                    ConfirmationDialogFragment.newInstance(R.string.registration_missing_username_title, R.string.registration_missing_username)
                            .show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
                }
                showBlankActivationCodeErrorMessage -> {
                    ConfirmationDialogFragment.newInstance(R.string.registration_missing_activation_code_title, R.string.registration_missing_activation_code)
                            .show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
                }
                showInvalidUsernameErrorMessage -> {
                    ConfirmationDialogFragment.newInstance(R.string.registration_wrong_username_title, R.string.registration_wrong_username)
                            .show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
                }
                showInvalidActivationCodeErrorMessage -> {
                    ConfirmationDialogFragment.newInstance(R.string.registration_wrong_activation_code_title, R.string.registration_wrong_activation_code)
                            .show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
                }
            }
        }
        // avoid double execution
        if (state.username.isNotEmpty() && state.activationCode.isNotEmpty() && navigationRequested && state.navigateNext) {
            // The flag is reset before navigating, so the next navigation needs a new click or
            // Done action.
            navigationRequested = false
            findNavController().navigate(R.id.action_registration_account_data_fragment_to_personal_data)
        }
    }

    private fun bind() {
        // Render runs on every emitted state until onDestroyView clears this subscription.
        disposables.add(viewModel.states().subscribe(this::render))
        // intents() builds new observables from the currently bound views, so it has to run after
        // ButterKnife has bound them.
        viewModel.processIntents(intents())
    }

    /*
    ********************************************************************************************
    intent data conversion
    ******************************************************************************************
    */

    private fun validationIntent(): Observable<RegistrationIntent.ValidateAccountData> =
            Observable.merge(username.textChanges(), activationCode.textChanges())
                    .map { RegistrationIntent.ValidateAccountData(username.text.toString(), activationCode.text.toString()) }

    // navigation triggered by button click or keyboard 'Done' action
    private fun navigateNextIntent(): Observable<RegistrationIntent.NavigateToPersonalData> {
        // throttleFirst lets one click through and then drops clicks for one second. For example,
        // clicks at 0 ms, 400 ms and 1200 ms pass only at 0 ms and 1200 ms. The Done action is not
        // throttled.
        return Observable.merge(
                goToPersonalData.clicks().throttleFirst(1, TimeUnit.SECONDS),
                activationCode.editorActionEvents().filter { event -> EditorInfo.IME_ACTION_DONE == event.actionId() })
                .map {
                    // The flag is set before the intent is emitted, so it is already true when
                    // render checks the resulting state.
                    navigationRequested = true
                    RegistrationIntent.NavigateToPersonalData(username.text.toString(), activationCode.text.toString())
                }
    }
}
