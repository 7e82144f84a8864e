/*
 * Shows a login confirmation code passed in as an argument and lets the user confirm it or leave,
 * passing either choice to the Authenticator. Rendering follows an MVI loop: the argument becomes
 * a single Initial intent for the view model, and each state it emits is written into the code
 * text view. The outcome of a confirmation arrives through two injected BehaviorSubjects, which
 * open either a success dialog after leaving this screen or an error dialog. Every subscription
 * sits in one CompositeDisposable that is cleared with the view, before the view bindings are
 * released.
 */
package de.bradatra.app.loginconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.view.RxView

import de.bradatra.app.ConfirmationDialogFragment
import de.bradatra.app.R
import de.bradatra.app.auth.Authenticator
import de.bradatra.app.base.MviView
import de.bradatra.app.exceptions.CustomError
import de.bradatra.app.util.OnBackPressedOrNavigateUpHelperFragment
import de.bradatra.app.util.linkPhoneNumbers
import de.bradatra.app.util.schedulers.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * Screen to confirm login.
 */
class LoginConfirmationFragment :
    OnBackPressedOrNavigateUpHelperFragment(),
        MviView<LoginConfirmationIntent, LoginConfirmationViewState> {

    companion object {
        /**
         * Fragment manager tag used by both the success and the error dialog.
         */
        private const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"

        /**
         * Stores the code through the generated args builder; initialIntent reads it back from the
         * same bundle.
         */
        fun newInstance(confirmationCode: String): LoginConfirmationFragment {
            return LoginConfirmationFragment().apply {
                arguments =
                    LoginConfirmationFragmentArgs.Builder(confirmationCode).build().toBundle()
            }
        }
    }

    /**
     * Cleared rather than disposed in onDestroyView, so it can take new subscriptions if the view
     * is created again.
     */
    private val disposables = CompositeDisposable()

    @Inject
    internal lateinit var schedulerProvider: SchedulerProvider

    @Inject
    internal lateinit var viewModel: LoginConfirmationViewModel

    @Inject
    internal lateinit var authenticator: Authenticator

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a value emitted before
     * this screen subscribed still arrives, except where the filters below drop it.
     */
    @Inject
    @field:Named(value = "LoginConfirmedSubject")
    internal lateinit var loginConfirmedSubject: BehaviorSubject<Any>

    @Inject
    @field:Named(value = "LoginConfirmationErrorSubject")
    internal lateinit var loginConfirmationErrorSubject: BehaviorSubject<CustomError>

    private var unbinder: Unbinder? = null

    @BindView(R.id.text_view_login_confirmation_code)
    lateinit var confirmationCode: TextView

    @BindView(R.id.text_view_login_confirmation_help_contact)
    lateinit var contact: TextView

    @BindView(R.id.button_login_confirmation_confirm_code)
    lateinit var confirmCode: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.login_confirmation_fragment, container, false)
        // Fields annotated with BindView are usable only between this call and unbind in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view)

        requireActivity().findViewById<ImageView>(R.id.iv_main_screen_logo)?.apply {
            visibility = View.GONE
        }

        // Only when the activity has this toolbar is the close icon set and the action bar shown.
        requireActivity().findViewById<Toolbar>(R.id.toolbar)
            ?.let {
                it.setNavigationIcon(R.drawable.ic_close)
                (activity as AppCompatActivity).supportActionBar?.show()
            }

        contact.linkPhoneNumbers()

        // Any outcome of the transaction is handled in subscribeToLoginConfirmationEvents, not
        // here.
        disposables.add(
            RxView.clicks(confirmCode)
                .subscribe { authenticator.doLoginConfirmationTransaction() }
        )

        subscribeToLoginConfirmationEvents()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding runs after onCreateView has returned, so render can use the bound views.
        bind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions end before the views are unbound, so no render or dialog call reaches a
        // released view.
        disposables.clear()
        unbinder?.unbind()
        unbinder = null
    }

    override fun onBackPressedOrNavigateUp() {
        // Leaving the screen cancels the confirmation transaction.
        authenticator.cancelLoginConfirmationTransaction()
    }

    /**
     * The stream only emits Initial, a subtype of LoginConfirmationIntent, so the widening cast
     * holds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun intents(): Observable<LoginConfirmationIntent> =
        initialIntent() as Observable<LoginConfirmationIntent>

    override fun render(state: LoginConfirmationViewState) {
        confirmationCode.text = state.confirmationCode
    }

    private fun bind() {
        // States are subscribed before intents are handed to the view model.
        disposables.add(viewModel.states().subscribe(this::render))
        viewModel.processIntents(intents())
    }

    private fun initialIntent(): Observable<LoginConfirmationIntent.Initial> {
        val confirmationCode = LoginConfirmationFragmentArgs.fromBundle(arguments).confirmationCode

        return Observable.just(LoginConfirmationIntent.Initial(confirmationCode))
    }

    /**
     * Navigate up and show a popup, that login confirmation was successful.
     */
    private fun showConfirmationSuccessfulPopup() {
        // findNavController throws IllegalStateException when the fragment is not hosted by
        // navigation; the fragment back stack is popped instead.
        val navController = try {
            findNavController()
        } catch (e: IllegalStateException) {
            null
        }
        if (navController != null) {
            navController.navigateUp()
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
        // Shown on the activity's fragment manager so it is not tied to this fragment leaving;
        // throws NullPointerException if the fragment is detached.
        ConfirmationDialogFragment.newInstance(
            R.string.login_confirmation_successful,
            R.string.login_confirmation_logged_in_with_another_device
        ).show(activity?.supportFragmentManager ?: throw NullPointerException(),
            TAG_CONFIRMATION_DIALOG)
    }

    /**
     * Show a message if there was an error in the authentication process.
     *
     * @param error The error that occurred
     */
    private fun showConfirmationError(error: CustomError) {
        ConfirmationDialogFragment.newInstance(
            error.titleId,
            error.messageId
        ).show(activity?.supportFragmentManager ?: throw NullPointerException(),
            TAG_CONFIRMATION_DIALOG)
    }

    private fun subscribeToLoginConfirmationEvents() {
        // login confirmed event
        disposables.add(
            loginConfirmedSubject
                .filter { it != Int.MIN_VALUE }
                .observeOn(schedulerProvider.ui())
                .doOnNext { showConfirmationSuccessfulPopup() }
                .doOnError { Timber.e(it) }
                .subscribe()
        )
        // error event
        disposables.add(
            loginConfirmationErrorSubject
                .filter { it != CustomError.EMPTY }
                .observeOn(schedulerProvider.ui())
                .doOnNext { error -> showConfirmationError(error) }
                .doOnError { Timber.e(it) }
                .subscribe()
        )
    }
}
