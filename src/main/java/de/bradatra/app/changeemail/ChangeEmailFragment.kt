/*
 * Lets the user type a new email address and submit it, in a one-way loop with
 * ChangeEmailViewModel. Text changes become ValidateEmail intents, and a FAB click or the
 * keyboard's done action becomes a Done intent. intents() merges both, and bind() hands them to
 * the view model while routing every emitted ChangeEmailViewState into render. bind() runs from
 * onViewCreated, after onCreateView has bound the views and set the button tints that render
 * reads. The isLoading field, written by render, gates the Done sources.
 */
package de.bradatra.app.changeemail

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView

import de.bradatra.app.ConfirmationDialogFragment
import de.bradatra.app.FragmentScope
import de.bradatra.app.LoadingDialogFragment
import de.bradatra.app.R
import de.bradatra.app.SecondLevelFragment
import de.bradatra.app.base.MviView
import de.bradatra.app.exceptions.CustomException
import de.bradatra.app.testing.OpenForTesting
import de.bradatra.app.util.focusAndShowSoftInput
import de.bradatra.app.util.hideSoftInput
import de.bradatra.app.util.linkPhoneNumbers

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@FragmentScope
@OpenForTesting
class ChangeEmailFragment : SecondLevelFragment(), MviView<ChangeEmailIntent,ChangeEmailViewState> {

    /**
     * Holds the state subscription; clear() in onDestroyView disposes it and leaves the container
     * usable if the view is created again.
     */
    private val disposables = CompositeDisposable()

    @Inject
    internal lateinit var viewModel: ChangeEmailViewModel

    private var unbinder: Unbinder? = null

    @BindView(R.id.text_view_change_email_hint)
    internal lateinit var textViewChangeEmailHint: TextView

    @BindView(R.id.edit_text_change_email_new_email)
    internal lateinit var email: EditText

    @BindView(R.id.fab_change_email_done)
    internal lateinit var done: FloatingActionButton

    private lateinit var doneColorEmailValid: ColorStateList
    private lateinit var doneColorEmailInvalid: ColorStateList

    /**
     * Copy of the last rendered loading flag, read by the Done filters so that submissions are
     * dropped while a request is pending.
     */
    private var isLoading = false

    /**
     * Non-null only while this fragment has a loading dialog showing, so repeated loading states
     * do not stack dialogs.
     */
    private var loadingDialog: LoadingDialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.change_email_fragment, container, false)
        unbinder = ButterKnife.bind(this, view)
        // Both tints must be set here, before bind() runs, because render assigns one of them to
        // the button on every state.
        doneColorEmailValid = ColorStateList.valueOf(context!!.getColor(R.color.colorPrimary))
        doneColorEmailInvalid = ColorStateList.valueOf(context!!.getColor(R.color.grey))

        email.focusAndShowSoftInput()
        textViewChangeEmailHint.linkPhoneNumbers(email)


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with focusAndShowSoftInput in onCreateView, so the keyboard does not stay open
        // after the screen stops.
        email.hideSoftInput()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ending the state subscription before unbinding keeps render from touching views that
        // ButterKnife has released.
        disposables.clear()
        unbinder?.unbind()
        unbinder = null
    }

    override fun intents(): Observable<ChangeEmailIntent> {
        return Observable.merge(
                validateEmailIntent(),
                doneIntent()
        )
    }

    override fun render(state: ChangeEmailViewState) {
        if (state.isLoading) {
            showLoadingPopup()
        } else {
            hideLoadingPopup()
        }

        // A saved state leaves the screen and reports the transaction id. The early return skips
        // the error dialogs below, as well as the isLoading, enablement and tint updates.
        if(state.isSaved) {
            navController().navigateUp()

            val dialogMessage = getString(R.string.transaction_received_popup_text, state.transactionId)

            val dialog = ConfirmationDialogFragment.newInstance(
                R.string.data_uploaded_title,
                dialogMessage
            )
            // The dialog goes to the activity's fragment manager, which outlives this fragment
            // after navigateUp.
            dialog.show(activity!!.supportFragmentManager, "")
            return
        }

        if (state.showBlankEmailErrorMessage) {
            val dialog = ConfirmationDialogFragment.newInstance(
                R.string.change_email_missing_email_error_title,
                R.string.change_email_missing_email
            )
            dialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
        }
        if (state.showInvalidEmailErrorMessage) {
            val dialog = ConfirmationDialogFragment.newInstance(
                R.string.change_email_invalid_email_error_title,
                R.string.change_email_invalid_email
            )
            dialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
        }

        // Only loading disables input; an invalid email just greys the button, so Done still fires
        // for an invalid address.
        isLoading = state.isLoading
        email.isEnabled = !state.isLoading
        done.isEnabled = !state.isLoading
        done.supportBackgroundTintList = if(state.isEmailValid) doneColorEmailValid else doneColorEmailInvalid

        // Every non-null error shows the same sending-error dialog; the CustomException branch and
        // the fallback build identical dialogs.
        if (state.error != null) {
            when(state.error) {
                is CustomException -> {
                    val dialog = ConfirmationDialogFragment.newInstance(
                        dialogTitle = R.string.app_sending_error_title,
                        dialogContent = R.string.app_sending_error
                    )
                    dialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)

                }
                else -> {
                    val dialog = ConfirmationDialogFragment.newInstance(
                        dialogTitle = R.string.app_sending_error_title,
                        dialogContent = R.string.app_sending_error
                    )
                    dialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
                }
            }
        }
    }

    protected fun navController(): NavController = findNavController()

    private fun showLoadingPopup() {
        if (loadingDialog != null) return
        loadingDialog = LoadingDialogFragment.newInstance()
        if (loadingDialog != null) {
            loadingDialog?.show(activity!!.supportFragmentManager, TAG_LOADING_DIALOG)
        }
    }

    private fun hideLoadingPopup() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    private fun bind() {
        // render receives each state the view model emits. The intents stream is not added to
        // disposables, so its lifetime rests with processIntents.
        disposables.add(viewModel.states().subscribe(this::render))
        viewModel.processIntents(intents())
    }

    private fun validateEmailIntent(): Observable<ChangeEmailIntent.ValidateEmail> {
        // textChanges also emits the current text on subscription, so validation runs once right
        // away, even for an empty field.
        return RxTextView.textChanges(email)
            .map { ChangeEmailIntent.ValidateEmail(it.toString()) }
    }

    private fun doneIntent(): Observable<ChangeEmailIntent.Done> {
        // The loading filter runs before throttleFirst, so dropped clicks do not open a window.
        // For example, accepted clicks at 0 ms, 400 ms and 1200 ms yield Done at 0 and 1200. The
        // keyboard path is filtered for IME_ACTION_DONE but not throttled. The address is read
        // from the field when the event fires.
        return Observable.merge(
                RxView.clicks(done).map(VoidToUnit)
                    .filter { !isLoading }
                    .throttleFirst(1, TimeUnit.SECONDS),
                RxTextView.editorActionEvents(email)
                    .filter { !isLoading && EditorInfo.IME_ACTION_DONE == it.actionId() }
            )
            .map { ChangeEmailIntent.Done(email.text.toString()) }
    }

    companion object {
        private const val TAG_LOADING_DIALOG = "loadingDialog"
        private const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
