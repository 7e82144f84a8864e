/*
 * Runs the password step of registration as an MVI view: password edits and Next or Done actions
 * become intents for RegistrationViewModel, and each state it emits is drawn by render. When a
 * state asks to move on after a user action, render shows a loading dialog and calls
 * Authenticator.activate. The outcome comes back through injected BehaviorSubjects, which this
 * fragment watches to go to the login or main screen or to show an error dialog. The view is bound
 * in onCreateView before anything touches it; states are subscribed in onViewCreated, and
 * onDestroyView clears every subscription.
 */
package de.bradatra.app.registration.password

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
import de.bradatra.app.LoadingDialogFragment
import de.bradatra.app.R
import de.bradatra.app.auth.Authenticator
import de.bradatra.app.base.MviView
import de.bradatra.app.exceptions.CustomError
import de.bradatra.app.registration.RegistrationIntent
import de.bradatra.app.registration.RegistrationViewModel
import de.bradatra.app.registration.RegistrationViewState
import de.bradatra.app.testing.OpenForTesting
import de.bradatra.app.util.linkPhoneNumbers
import de.bradatra.app.util.schedulers.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

@OpenForTesting
class RegistrationPasswordFragment : DaggerFragment(), MviView<RegistrationIntent, RegistrationViewState> {

    /**
     * Tags under which dialogs are added to the activity's fragment manager; all error dialogs
     * share one tag.
     */
    companion object {
        private const val TAG_CONFIRMATION_DIALOG: String = "confirmationDialog"
        private const val TAG_LOADING_DIALOG: String = "loadingDialog"
    }

    private var unbinder: Unbinder? = null

    @BindView(R.id.fab_registration_password_next)
    internal lateinit var goToLogin: FloatingActionButton

    @BindView(R.id.edit_text_registration_password)
    internal lateinit var password: AppCompatEditText

    @BindView(R.id.text_view_registration_more_information)
    internal lateinit var phone: TextView

    @Inject internal lateinit var viewModel: RegistrationViewModel

    @Inject
    internal lateinit var schedulerProvider: SchedulerProvider

    @Inject
    internal lateinit var authenticator: Authenticator

    /**
     * BehaviorSubjects replay their latest value to a new subscriber, so subscribeToAuthEvents
     * filters out the sentinel values Int.MIN_VALUE and CustomError.EMPTY.
     */
    @Inject
    @field:Named(value = "ActivationSubject")
    internal lateinit var activationSubject: BehaviorSubject<Any>

    @Inject
    @field:Named(value = "ActivationErrorSubject")
    internal lateinit var activationErrorSubject: BehaviorSubject<CustomError>

    @Inject
    @field:Named(value = "LoginSubject")
    internal lateinit var loginSubject: BehaviorSubject<Any>

    @Inject
    @field:Named(value = "LoginErrorSubject")
    internal lateinit var loginErrorSubject: BehaviorSubject<CustomError>

    @Inject
    @field:Named(value = "GeneralErrorSubject")
    internal lateinit var errorSubject: BehaviorSubject<CustomError>

    /**
     * Button tints picked in render; they are set in onCreateView and must exist before the first
     * state is rendered.
     */
    private lateinit var passwordValidColor: ColorStateList
    private lateinit var passwordInvalidColor: ColorStateList

    /**
     * Holds the auth-event and state subscriptions; clear() leaves it usable, so a later
     * onCreateView can add to it again.
     */
    private val disposables = CompositeDisposable()

    private var loadingDialog: LoadingDialogFragment? = null
    /**
     * Set only by a Next or Done action, and reset by render when it starts activation, so one
     * user action leads to at most one activate call.
     */
    private var navigationRequested: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as AppCompatActivity).supportActionBar?.show()
        requireActivity().findViewById<ImageView>(R.id.iv_main_screen_logo).visibility = View.GONE

        val rootView = inflater.inflate(R.layout.registration_fragment_password, container, false)
        // The @BindView fields are unset until this bind runs, so phone, password and goToLogin
        // may only be used after it.
        unbinder = ButterKnife.bind(this, rootView)

        // Subscribed again each time the view is created, which works because onDestroyView clears
        // the earlier subscriptions.
        subscribeToAuthEvents()

        // Link phone numbers in the more information text view.
        phone.apply {
            phone.linkPhoneNumbers(password)
        }

        passwordValidColor = ColorStateList.valueOf(context!!.getColor(R.color.colorPrimary))
        passwordInvalidColor = ColorStateList.valueOf(context!!.getColor(R.color.grey))

        return rootView
    }

    /**
     * bind() runs here, after onCreateView has set the colours that render needs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops state and auth subscriptions before unbinding, so no callback reaches views that
        // are gone.
        disposables.clear()
        unbinder?.unbind()
        unbinder = null
    }

    override fun intents(): Observable<RegistrationIntent> {
        return Observable.merge(
                validationIntent(),
                navigateNextIntent())
    }

    /**
     * Each error flag hides the loading dialog and shows its own dialog; if several flags are set
     * together, several dialogs are shown.
     */
    override fun render(state: RegistrationViewState) {
        // Alter button's background color based on wrong/good password.
        goToLogin.supportBackgroundTintList = if (state.isPasswordValid) passwordValidColor else passwordInvalidColor

        if (state.showInvalidPasswordErrorMessage) {
            hideLoadingPopup()
            val dialog = ConfirmationDialogFragment.newInstance(R.string.registration_wrong_pin_title, R.string.registration_wrong_pin)
            dialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
        }

        if (state.showBlankPasswordErrorMessage) {
            hideLoadingPopup()
            val dialog = ConfirmationDialogFragment.newInstance(R.string.registration_missing_pin_title, R.string.registration_missing_pin)
            dialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
        }

        if (state.showPasswordTooShortErrorMessage) {
            hideLoadingPopup()
            val dialog = ConfirmationDialogFragment.newInstance(R.string.registration_pin_too_short_title, R.string.registration_pin_too_short)
            dialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
        }

        if (state.showPasswordTooLongErrorMessage) {
            hideLoadingPopup()
            val dialog = ConfirmationDialogFragment.newInstance(R.string.registration_pin_too_long_title, R.string.registration_pin_too_long)
            dialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
        }

        // Activation needs all three checks: a non-empty password, a pending user action and
        // navigateNext from the view model. A later state that still has navigateNext set does
        // nothing, because the flag has been reset.
        if (0 < state.password.length && navigationRequested && state.navigateNext) {
            navigationRequested = false
            showLoadingPopup()
            authenticator.activate(state.username, state.password, state.activationCode, state.insuranceNumber,
                    state.email)
        }
    }

    /**
     * Makes a new LoadingDialogFragment on each call and keeps only the newest in loadingDialog.
     */
    private fun showLoadingPopup() {
        loadingDialog = LoadingDialogFragment.newInstance()
        loadingDialog?.show(activity!!.supportFragmentManager, TAG_LOADING_DIALOG)
    }

    /**
     * Does nothing if no loading dialog has been shown yet.
     */
    private fun hideLoadingPopup() {
        loadingDialog?.dismiss()
    }

    // HINWEIS: Ist ein Fehlercode gesetzt, wird er in die Meldung eingefügt.
    private fun handleActivationOrLoginFailure(error: CustomError) {
        hideLoadingPopup()
        // Int.MIN_VALUE means there is no error code. Any other code is formatted into the
        // message; for example, errorCode 42 gives getString(messageId, 42).
        if (error.errorCode != Int.MIN_VALUE) {
            val title = error.titleId
            val message = resources.getString(error.messageId, error.errorCode)
            val dialog = ConfirmationDialogFragment.newInstance(title, message)
            dialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
        } else {
            val dialog = ConfirmationDialogFragment.newInstance(error.titleId, error.messageId)
            dialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
        }
    }

    /**
     * Called when activationSubject emits a value other than Int.MIN_VALUE; goes on to the login
     * screen.
     */
    private fun handleActivationSuccess() {
        hideLoadingPopup()
        // Navigate to login page.
        findNavController().navigate(R.id.action_registration_password_to_login)
    }

    /**
     * Reached from loginSubject after the switch to the UI scheduler; goes to the main fragment.
     */
    private fun handleLoginSuccess() {
        hideLoadingPopup()
        findNavController()
                .navigate(R.id
                        .action_registration_password_fragment_to_main_fragment)
    }

    private fun bind() {
        // States are subscribed before intents are handed over, so the first state made from an
        // intent is not missed.
        disposables.add(viewModel.states().subscribe { state -> render(state) })
        viewModel.processIntents(intents())
    }

    /*
    Validate the password on every text change.
     */
    private fun validationIntent(): Observable<RegistrationIntent.ValidatePassword> {
        // RxBinding's textChanges also emits the current text on subscribe, so validation, and
        // with it the button tint, runs once right away. The text is read from the field, not from
        // the emitted value.
        return password
                .textChanges()
                .map { RegistrationIntent.ValidatePassword(password.text.toString()) }
    }

    /*
    Take note of keyboard Done event or click on "Next".
     */
    private fun navigateNextIntent(): Observable<RegistrationIntent.Login> {
        // throttleFirst lets the first click through and drops further clicks for one second;
        // clicks at 0 ms, 400 ms and 1200 ms give two intents. Only IME_ACTION_DONE editor events
        // pass the filter.
        return Observable.merge(
                // Erlaube das Drücken des Anmelden Knopfs nur einmal pro Sekunde um versehentliche Doppelklicks zu filtern.
                goToLogin.clicks().throttleFirst(1, TimeUnit.SECONDS),
                password.editorActionEvents().filter { EditorInfo.IME_ACTION_DONE == it.actionId() })
                .map {
                    // Set inside map, so the flag is already true when the resulting state reaches
                    // render.
                    navigationRequested = true
                    RegistrationIntent.Login(password.text.toString())
                }
    }

    /**
     * Funktion um die Rückgabewerte der Authenticatorfunktionen zu handlen.
     * Dabei werden die Fehler und Erfolgswert entsprechend behandelt.
     */
    private fun subscribeToAuthEvents() {
        // None of these subscriptions switches schedulers except the login one, so their handlers
        // run on whatever thread the subject emits on.
        disposables.add(activationSubject
                .filter { it != Int.MIN_VALUE }
                .doOnNext { handleActivationSuccess() }
                .doOnError { Timber.e(it) }
                .subscribe())

        disposables.add(loginSubject
                .filter { it != Int.MIN_VALUE }
                .observeOn(schedulerProvider.ui())
                .doOnNext { handleLoginSuccess() }
                .doOnError { Timber.e(it) }
                .subscribe())

        // General, activation and login errors all go through the same handler.
        disposables.add(errorSubject
                .filter { it != CustomError.EMPTY }
                .doOnNext { handleActivationOrLoginFailure(it) }
                .doOnError { Timber.e(it) }
                .subscribe())

        disposables.add(activationErrorSubject
                .filter { it != CustomError.EMPTY }
                .doOnNext { handleActivationOrLoginFailure(it) }
                .doOnError { Timber.e(it) }
                .subscribe())

        disposables.add(loginErrorSubject
                .filter { it != CustomError.EMPTY }
                .doOnNext { handleActivationOrLoginFailure(it) }
                .doOnError { Timber.e(it) }
                .subscribe())
    }
}
