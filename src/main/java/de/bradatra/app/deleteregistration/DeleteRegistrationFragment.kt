/*
 * Shows the registration-deletion screen: it binds views with ButterKnife, hides the main logo
 * and, on a throttled button tap, asks the injected Authenticator to log out and deactivate.
 * Results come back through three injected BehaviorSubjects: a deactivation value starts
 * MainActivity, while deactivation or logout errors open a confirmation dialog. All subscriptions
 * share one CompositeDisposable, which is filled in onCreateView and cleared in onDestroyView
 * together with the view bindings.
 */
package de.bradatra.app.deleteregistration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.view.RxView

import de.bradatra.app.ConfirmationDialogFragment
import de.bradatra.app.R
import de.bradatra.app.SecondLevelFragment
import de.bradatra.app.auth.Authenticator
import de.bradatra.app.exceptions.CustomError
import de.bradatra.app.main.MainActivity
import de.bradatra.app.testing.OpenForTesting
import de.bradatra.app.util.linkEmailsAndPhoneNumbers

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

@OpenForTesting
class DeleteRegistrationFragment : SecondLevelFragment() {

    private var unbinder: Unbinder? = null

    @BindView(R.id.text_view_delete_registration_description)
    lateinit var description: TextView
    @BindView(R.id.button_deactivate_registration)
    lateinit var deactivate: MaterialButton

    @Inject
    @field:Named("DeactivationSubject")
    internal lateinit var deactivationSubject: BehaviorSubject<Any>

    @Inject
    @field:Named("LogoutErrorSubject")
    internal lateinit var logoutErrorSubject: BehaviorSubject<CustomError>

    @Inject
    @field:Named("DeactivationErrorSubject")
    internal lateinit var deactivationErrorSubject: BehaviorSubject<CustomError>

    @Inject
    internal lateinit var authenticator: Authenticator

    private val disposables = CompositeDisposable()

    companion object {
        private const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.delete_registration_fragment, container, false)

        // Binding must happen before description and deactivate are touched, because those
        // lateinit fields throw until ButterKnife sets them.
        unbinder = ButterKnife.bind(this, view)
        description.linkEmailsAndPhoneNumbers()
        requireActivity().findViewById<ImageView>(R.id.iv_main_screen_logo).visibility = View.GONE

        // throttleFirst drops taps that come within one second of a handled tap, so rapid repeated
        // taps call logoutAndDeactivate only once.
        disposables.add(
            RxView.clicks(deactivate).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { authenticator.logoutAndDeactivate() })
        subscribeToAuthEvents()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, not dispose, keeps the container usable, so subscriptions added when the view is
        // created again still run.
        disposables.clear()
        unbinder?.unbind()
        unbinder = null
    }

    private fun subscribeToAuthEvents() {
        // A BehaviorSubject hands its latest value to each new subscriber, so this filter stops a
        // stored Int.MIN_VALUE from starting MainActivity as soon as the view is created.
        disposables.add(deactivationSubject
            .filter { it != Int.MIN_VALUE }
            .doOnNext { startActivity(MainActivity.getStartIntent(context!!)) }
            .doOnError { e -> Timber.e(e) }
            .subscribe())

        disposables.add(deactivationErrorSubject
            .filter { it != CustomError.EMPTY }
            .doOnNext { handleDeactivationOrLogoutFailure(it) }
            .doOnError { e -> Timber.e(e) }
            .subscribe())

        disposables.add(logoutErrorSubject
            .filter { it != CustomError.EMPTY }
            .doOnNext { handleDeactivationOrLogoutFailure(it) }
            .doOnError { e -> Timber.e(e) }
            .subscribe())
    }

    private fun handleDeactivationOrLogoutFailure(error: CustomError) {
        // When the error carries a code, it is formatted into the message string; for example,
        // code 500 fills the placeholder in messageId. Int.MIN_VALUE means the message is shown
        // without a code.
        val confirmationDialog: ConfirmationDialogFragment = if (error.errorCode != Int.MIN_VALUE) {
            ConfirmationDialogFragment.newInstance(
                error.titleId, resources.getString(
                    error.messageId, error.errorCode
                )
            )
        } else {
            ConfirmationDialogFragment.newInstance(
                error.titleId, error.messageId
            )
        }
        // activity!! throws if the fragment is no longer attached when the error arrives.
        confirmationDialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
    }
}
