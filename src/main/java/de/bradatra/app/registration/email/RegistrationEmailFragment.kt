/*
 * Runs the email step of registration in a model-view-intent loop: email text changes and "next"
 * actions become RegistrationIntents for the shared view model, and each state the view model
 * emits goes back through render. onCreateView binds the views and resolves the tint colors.
 * onViewCreated then subscribes to states before handing the intent stream to the view model.
 * onDestroyView clears those subscriptions and unbinds the views. The navigationRequested flag is
 * shared by the intent stream and render, so moving to the password screen needs a user request as
 * well as the view model's consent.
 */
package de.bradatra.app.registration.email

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
import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import dagger.android.support.DaggerFragment
import de.bradatra.app.ConfirmationDialogFragment
import de.bradatra.app.R
import de.bradatra.app.base.MviView
import de.bradatra.app.registration.RegistrationIntent
import de.bradatra.app.registration.RegistrationViewModel
import de.bradatra.app.registration.RegistrationViewState
import de.bradatra.app.testing.OpenForTesting
import de.bradatra.app.util.linkPhoneNumbers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@OpenForTesting
class RegistrationEmailFragment : DaggerFragment(),
    MviView<RegistrationIntent, RegistrationViewState> {
    private val disposables: CompositeDisposable = CompositeDisposable()

    private var unbinder: Unbinder? = null

    @BindView(R.id.edit_text_registration_email)
    internal lateinit var email: AppCompatEditText

    @BindView(R.id.text_view_registration_more_information)
    internal lateinit var phone: TextView

    @BindView(R.id.fab_registration_email_next)
    internal lateinit var goToPassword: FloatingActionButton

    private lateinit var emailValidColor: ColorStateList
    private lateinit var emailInvalidColor: ColorStateList

    @Inject
    internal lateinit var viewModel: RegistrationViewModel

    /**
     * Set when a button click or keyboard done action becomes a NavigateToPassword intent, and
     * reset by render once it navigates. A state with navigateNext true that arrives without a
     * fresh request therefore does not navigate.
     */
    private var navigationRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.show()
        // Hides the activity's logo view, so the hosting activity's layout must contain
        // iv_main_screen_logo.
        requireActivity().findViewById<ImageView>(R.id.iv_main_screen_logo).visibility = View.GONE
        val view = inflater.inflate(R.layout.registration_fragment_email, container, false)
        unbinder = ButterKnife.bind(this, view)
        phone.linkPhoneNumbers(email)
        // Both colors are resolved once here so render only has to pick one; the !! throws if the
        // fragment has no context.
        emailValidColor = ColorStateList.valueOf(context?.getColor(R.color.colorPrimary)!!)
        emailInvalidColor = ColorStateList.valueOf(context?.getColor(R.color.grey)!!)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose keeps the CompositeDisposable usable when the view is created
        // again.
        disposables.clear()
        unbinder?.unbind()
        unbinder = null
    }

    /**
     * Intents for this registration email screen.
     * @return An intent observable containing all view-based intents
     */
    override fun intents(): Observable<RegistrationIntent> {
        return Observable.merge(
            validationIntent(),
            navigateToRegistrationPasswordIntent()
        )
    }

    /**
     * Rendering function that is called with each state emitted by the view model.
     * @param state State of the registration email screen after an intent was received.
     */
    override fun render(state: RegistrationViewState) {

        // The next button is tinted with the primary color while the email is valid and grey
        // otherwise.
        goToPassword.setSupportBackgroundTintList(if (state.isEmailValid) emailValidColor else emailInvalidColor)

        // Each rendered state with this flag set shows a new dialog; both error dialogs share one
        // tag.
        if (state.showInvalidEmailErrorMessage) {
            ConfirmationDialogFragment.newInstance(
                R.string.registration_wrong_email_title,
                R.string.registration_wrong_email
            )
                .show(activity?.supportFragmentManager!!, TAG_CONFIRMATION_DIALOG)
        }

        if (state.showBlankEmailErrorMessage) {
            ConfirmationDialogFragment.newInstance(
                R.string.registration_missing_email_title,
                R.string.registration_missing_email
            )
                .show(activity?.supportFragmentManager!!, TAG_CONFIRMATION_DIALOG)
        }

        // Navigation needs all three: a non-empty email, a pending user request and the view
        // model's navigateNext.
        if (state.email.isNotEmpty() && navigationRequested && state.navigateNext) {
            navigationRequested = false
            findNavController().navigate(R.id.action_registration_email_to_password)
        }
    }


    /**
     * Helper function to bind this fragment to the view model.
     */
    private fun bind() {
        // States are subscribed before intents are handed over.
        disposables.add(viewModel.states().subscribe { render(it) })
        viewModel.processIntents(intents())
    }

    private fun validationIntent(): Observable<RegistrationIntent.ValidateEmail> {
        // textChanges emits the current text as soon as it is subscribed, so validation runs once
        // on binding and sets the button's first tint.
        return RxTextView.textChanges(email)
            .map { RegistrationIntent.ValidateEmail(email.text.toString()) }
    }

    private fun navigateToRegistrationPasswordIntent(): Observable<RegistrationIntent.NavigateToPassword> {
        // throttleFirst turns taps within one second into one intent. Keyboard done actions are
        // not throttled, and other editor actions are dropped.
        return Observable.merge(
            RxView.clicks(goToPassword)
                .map(VoidToUnit)
                .throttleFirst(1, TimeUnit.SECONDS),
            RxTextView.editorActionEvents(email)
                .filter { EditorInfo.IME_ACTION_DONE == it.actionId() }
        )
            .map {
                // This side effect runs once for each emitted intent, before the view model sees
                // the intent.
                navigationRequested = true
                RegistrationIntent.NavigateToPassword(email.text.toString())
            }
    }

    companion object {
        private const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
