/*
 * Runs the PIN login screen as an MVI view: typing, login taps and a passed connection test become
 * intents for the view model, and the states it returns drive `render`. `render` shows dialogs,
 * starts the real login through the authenticator, or pushes `true` into
 * `connectionTestSuccessSubject`, which turns into a Login intent carrying the current password.
 * Login results come back through injected shared subjects. Success navigates to the main screen,
 * errors show a dialog and clear the field, and the PIN counter either updates its label or
 * deactivates the app at zero. Views are bound and auth subscriptions made in `onCreateView`,
 * intents are wired in `onViewCreated`, and every subscription is cleared in `onDestroyView`.
 */
package de.bradatra.app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.navigation.fragment.findNavController
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.editorActionEvents
import dagger.android.support.DaggerFragment
import de.bradatra.app.ConfirmationDialogFragment
import de.bradatra.app.R
import de.bradatra.app.auth.Authenticator
import de.bradatra.app.base.MviView
import de.bradatra.app.exceptions.CustomError
import de.bradatra.app.main.MainActivity
import de.bradatra.app.util.focusAndShowSoftInput
import de.bradatra.app.util.linkPhoneNumbers
import de.bradatra.app.util.schedulers.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class LoginFragment : DaggerFragment(), MviView<LoginIntent, LoginViewState> {

    /**
     * Holds both the auth-event subscriptions and the state subscription. It is cleared rather
     * than disposed, so the same instance can take new subscriptions when the view is recreated.
     */
    private val disposables = CompositeDisposable()

    /**
     * Replaced each time the loading popup is shown, so only the most recent dialog can be
     * dismissed.
     */
    private var loggingInDialog: LoggingInDialogFragment? = null

    // Emits once the connection test succeeded so that the actual login intent can follow
    private val connectionTestSuccessSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    @Inject internal lateinit var schedulerProvider: SchedulerProvider
    @Inject internal lateinit var viewModel: LoginViewModel
    @Inject internal lateinit var authenticator: Authenticator
    @Inject @field:Named("GeneralErrorSubject") internal lateinit var errorSubject : BehaviorSubject<CustomError>
    @Inject @field:Named("LoginSubject") internal lateinit var loginSubject : BehaviorSubject<Any>
    @Inject @field:Named("LoginErrorSubject") internal lateinit var loginErrorSubject : BehaviorSubject<CustomError>
    @Inject @field:Named("PinCounterSubject") internal lateinit var pinCounterSubject : BehaviorSubject<Int>
    private var unbinder: Unbinder? = null

    @BindView(R.id.edit_text_login_password) internal lateinit var password: AppCompatEditText
    @BindView(R.id.button_login) internal lateinit var login: MaterialButton
    @BindView(R.id.text_view_login_help_contact) internal lateinit var phone: TextView
    @BindView(R.id.text_view_pin_counter) internal lateinit var pinCounter: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
    {
        // The cast assumes the fragment is hosted by `MainActivity`; the action bar is hidden
        // while logging in.
        val supportActionBar = (activity as MainActivity).supportActionBar
        supportActionBar?.hide()
        val rootView = inflater.inflate(R.layout.login_fragment, container, false)
        // Binding must come first, because the auth handlers and the next two calls use the bound
        // views.
        unbinder = ButterKnife.bind(this, rootView)
        subscribeToAuthEvents()
        phone.linkPhoneNumbers(password)
        password.focusAndShowSoftInput()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Intents are wired only once the view exists, since every intent stream reads the bound
        // widgets.
        bind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        // The subject replays its latest value to new subscribers. Resetting it to `false` stops a
        // recreated view from firing a Login intent as soon as `intents()` resubscribes.
        connectionTestSuccessSubject.onNext(false)
        unbinder?.unbind()
        unbinder = null
    }

    override fun intents(): Observable<LoginIntent> = Observable.merge(validationIntent(), loginIntent(), connectionTestSuccessIntent())

    override fun render(state: LoginViewState) {
        if (state.showBlankPasswordErrorMessage) {
            hideLoadingPopup()
            val dialogFragment = ConfirmationDialogFragment
                    .newInstance(R.string.login_missing_pin_title, R.string.login_missing_pin)
            dialogFragment.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
        }
        
        if (state.showInvalidPasswordErrorMessage) {
            hideLoadingPopup()
            val dialogFragment = ConfirmationDialogFragment
                    .newInstance(R.string.login_invalid_pin_title, R.string.login_invalid_pin)
            dialogFragment.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
        }
        
        // This is the only place the real login is started; the outcome arrives later on
        // `loginSubject` or `loginErrorSubject`.
        if (state.loginReady)
            authenticator.login(state.password)
        
        if (state.isTestingConnection)
            showLoggingInPopup()
        
        // The `!loginReady` check keeps a state that already starts the login from also emitting
        // another Login intent.
        if (state.isConnectionTestSuccessful && !state.loginReady)
            connectionTestSuccessSubject.onNext(true)
        
        if (state.isConnectionTestFailed) {
            hideLoadingPopup()
            connectionTestFailed()
        }
    }

    private fun showLoggingInPopup() {
        loggingInDialog = LoggingInDialogFragment.newInstance()
        loggingInDialog?.show(activity!!.supportFragmentManager, TAG_LOADING_DIALOG)
    }

    private fun connectionTestFailed() {
        val dialogFragment = ConfirmationDialogFragment
                .newInstance(R.string.error, R.string.login_no_internet_connection)
        dialogFragment.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
    }

    private fun hideLoadingPopup() {
        loggingInDialog?.dismiss()
    }

    private fun handleLoginSuccess() {
        hideLoadingPopup()
        findNavController().navigate(R.id.action_login_fragment_to_main_fragment)
    }

    private fun handleLoginFailure(error: CustomError) {
        hideLoadingPopup()
        // Int.MIN_VALUE marks errors without a code to show in the message
        if (error.errorCode != Int.MIN_VALUE) {
            val dialogFragment = ConfirmationDialogFragment
                    .newInstance(error.titleId, resources.getString(error.messageId, error.errorCode))
            dialogFragment.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
        } else {
            val dialogFragment = ConfirmationDialogFragment
                    .newInstance(error.titleId, error.messageId)
            dialogFragment.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
        }
        // The entered PIN is wiped after every failure, including general errors from
        // `errorSubject`.
        password.setText("")
    }

    private fun showPinErrorCounter(counterValue: Int) {
        // The count both selects the plural form and fills the text; for example, 2 picks the
        // quantity form for 2 and shows 2.
        pinCounter.text = resources.getQuantityString(R.plurals.login_pin_counter, counterValue, counterValue)
    }

    private fun validationIntent(): Observable<LoginIntent.ValidatePassword> {
        // RxBinding emits the current text on subscribe, so validation also runs once when intents
        // are bound. The mapper reads the field again instead of using the emitted value.
        return RxTextView.textChanges(password)
                .map { LoginIntent.ValidatePassword(password.text.toString()) }
    }

    private fun loginIntent(): Observable<LoginIntent.TestConnection> {
        // `throttleFirst` drops further taps within one second of the first one, while keyboard
        // Done actions pass unthrottled.
        val loginClick = login.clicks().throttleFirst(1, TimeUnit.SECONDS)
        val passwordDoneActions = password.editorActionEvents()
                .filter { it.actionId() == EditorInfo.IME_ACTION_DONE }
        return Observable.merge(loginClick, passwordDoneActions)
                .map { LoginIntent.TestConnection }
    }

    private fun connectionTestSuccessIntent(): Observable<LoginIntent.Login> {
        // Only `true` passes the filter. The password is read when the signal arrives, so it is
        // whatever the field holds after the connection test.
        return connectionTestSuccessSubject
                .filter { it }
                .map { LoginIntent.Login(password.text.toString()) }
    }

    private fun bind() {
        // The state subscription is made before intents are handed to the view model.
        disposables.add(viewModel.states().subscribe(this::render))
        viewModel.processIntents(intents())
    }

    private fun subscribeToAuthEvents() {
        // Int.MIN_VALUE and CustomError.EMPTY are placeholder values that carry no event
        disposables.add(loginSubject.filter { it != Int.MIN_VALUE }
                .observeOn(schedulerProvider.ui())
                .doOnNext { handleLoginSuccess() }
                .doOnError(Timber::e)
                .subscribe())
        // `loginErrorSubject` and `errorSubject` (below) both route to the same failure handling.
        disposables.add(loginErrorSubject.filter { it != CustomError.EMPTY }
                .observeOn(schedulerProvider.ui())
                .doOnNext { handleLoginFailure(it) }
                .doOnError(Timber::e)
                .subscribe())
        disposables.add(errorSubject.filter { it != CustomError.EMPTY }
                .observeOn(schedulerProvider.ui())
                .doOnNext { handleLoginFailure(it) }
                .doOnError(Timber::e)
                .subscribe())
        // A non-placeholder count above or below zero updates the remaining-attempts label, while
        // zero deactivates the app instead of showing a count.
        disposables.add(pinCounterSubject.filter { it != Int.MIN_VALUE }
                .observeOn(schedulerProvider.ui())
                .doOnNext { counter ->
                    if (counter != 0) {
                        showPinErrorCounter(counter)
                    } else {
                        authenticator.deactivateApp()
                    }
                }
                .doOnError(Timber::e)
                .subscribe())
    }

    /**
     * A fixed tag is used for the loading dialog and one shared tag for all confirmation dialogs.
     */
    companion object {
        private const val TAG_LOADING_DIALOG = "loadingDialog"
        private const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
    }

}
