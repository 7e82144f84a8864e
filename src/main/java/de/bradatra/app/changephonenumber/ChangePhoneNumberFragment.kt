/*
 * An abstract MVI screen for entering a phone number, where subclasses supply the title, label
 * text and navigation. It turns text edits and update actions into intents for
 * ChangePhoneNumberViewModel, and draws each view state it emits. onCreateView binds the views and
 * builds the button tints, onViewCreated links the view model, and onDestroyView drops both. The
 * isLoading field, written by render, is read by the update filters so clicks and Done actions are
 * ignored while a request runs.
 */
package de.bradatra.app.changephonenumber

import android.annotation.SuppressLint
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
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.editorActionEvents
import de.bradatra.app.ConfirmationDialogFragment
import de.bradatra.app.FragmentScope
import de.bradatra.app.LoadingDialogFragment
import de.bradatra.app.R
import de.bradatra.app.SecondLevelFragment
import de.bradatra.app.base.MviView
import de.bradatra.app.exceptions.CustomException
import de.bradatra.app.util.focusAndShowSoftInput
import de.bradatra.app.util.hideSoftInput
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@FragmentScope
abstract class ChangePhoneNumberFragment : SecondLevelFragment(),
        MviView<ChangePhoneNumberIntent, ChangePhoneNumberViewState> {

    private var unbinder: Unbinder? = null

    @BindView(R.id.text_view_change_phone_number_title) internal lateinit var title: TextView
    @BindView(R.id.text_view_change_phone_number_label) internal lateinit var phoneNumberLabel: TextView
    @BindView(R.id.edit_text_change_phone_number) internal lateinit var phoneNumber: EditText
    @BindView(R.id.fab_change_phone_number_update) internal lateinit var update: FloatingActionButton

    /**
     * Must be assigned before onViewCreated, because bind reads it there; nothing in this class
     * sets it.
     */
    internal lateinit var viewModel: ChangePhoneNumberViewModel

    /**
     * Both tints are set in onCreateView, so render must not run before the view is created.
     */
    private lateinit var updateColorEnabled: ColorStateList
    private lateinit var updateColorDisabled: ColorStateList
    /**
     * Copied from each state that is not saved; read by the updateIntent filters.
     */
    private var isLoading = false
    private var loadingDialog: LoadingDialogFragment? = null
    private val disposables = CompositeDisposable()

    @SuppressLint("CheckResult")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.change_phone_number_fragment, container, false)

        unbinder = ButterKnife.bind(this, view)

        // context!! throws if the fragment is not attached.
        updateColorEnabled = ColorStateList.valueOf(context!!.getColor(R.color.colorPrimary))
        updateColorDisabled = ColorStateList.valueOf(context!!.getColor(R.color.grey))

        title.text = getTitle()
        phoneNumberLabel.text = getHint()
        // The keyboard opened here is closed again in onStop.
        phoneNumber.focusAndShowSoftInput()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // clear rather than dispose, so the same CompositeDisposable can take the new subscription
        // that bind adds when the view is recreated.
        disposables.clear()
        unbinder?.unbind()
        unbinder = null
    }

    override fun onStop() {
        super.onStop()
        phoneNumber.hideSoftInput()
    }

    override fun intents(): Observable<ChangePhoneNumberIntent> = Observable.merge(validatePhoneNumberIntent(), updateIntent())

    override fun render(state: ChangePhoneNumberViewState) {
        // This runs before the isSaved branch, so a saved state that is no longer loading
        // dismisses the dialog before navigating up.
        if (state.isLoading) {
            showLoadingPopup()
        } else {
            hideLoadingPopup()
        }
        // A saved state leaves the screen and shows the transaction id, skipping every form update
        // below.
        if (state.isSaved) {
            navController().navigateUp()
            val text = getString(R.string.transaction_received_popup_text, state.transactionId)
            ConfirmationDialogFragment.newInstance(R.string.data_uploaded_title, text).show(activity!!.supportFragmentManager, "")
        } else {
            isLoading = state.isLoading
            phoneNumber.isEnabled = !state.isLoading
            update.isEnabled = !state.isLoading
            // Only the tint follows validity; the button stays clickable when the number is
            // invalid, and only loading disables it.
            update.supportBackgroundTintList = if (state.isValid) updateColorEnabled else updateColorDisabled
            // Each state with a message flag set opens a new dialog, all under the same tag.
            if (state.showBlankPhoneNumberErrorMessage) {
                ConfirmationDialogFragment.newInstance(R.string.change_phone_number_missing_number_title, R.string.change_phone_number_missing_number).show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
            }
            if (state.showInvalidPhoneNumberErrorMessage) {
                ConfirmationDialogFragment.newInstance(R.string.change_phone_number_invalid_number_title, R.string.change_phone_number_invalid_number_error).show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
            }
            state.error?.let {
                if (it is CustomException) {
                    ConfirmationDialogFragment.newInstance(R.string.app_sending_error_title, R.string.app_sending_error).show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
                } else {
                    ConfirmationDialogFragment.newInstance(R.string.app_sending_error_title, R.string.app_sending_error).show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
                }
            }
        }
    }

    protected abstract fun getTitle(): String
    protected abstract fun getHint(): String
    protected abstract fun getInvalidNumberErrorMessage(): String

    /**
     * Open, so a subclass can return a different NavController.
     */
    protected open fun navController(): NavController = findNavController()

    // --- privates

    private fun showLoadingPopup() {
        // A dialog that is still showing is kept, so hideLoadingPopup dismisses the only one.
        if (loadingDialog != null) return
        loadingDialog = LoadingDialogFragment.newInstance()
        loadingDialog?.show(activity!!.supportFragmentManager, TAG_LOADING_DIALOG)
    }

    /**
     * Clearing the field lets the next showLoadingPopup create a fresh dialog.
     */
    private fun hideLoadingPopup() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * textChanges also emits the current text on subscribe, so validation runs once at start even
     * before any typing.
     */
    private fun validatePhoneNumberIntent() = RxTextView.textChanges(phoneNumber)
            .map { ChangePhoneNumberIntent.ValidatePhoneNumber(it.toString()) }

    /**
     * The filter runs before throttleFirst, so clicks while loading do not open a one-second
     * window; a click that passes blocks further clicks for one second. Done actions are not
     * throttled. The text is read from the field when the event arrives.
     */
    private fun updateIntent() = Observable.merge(update.clicks().filter { !isLoading }.throttleFirst(1, TimeUnit.SECONDS),
            phoneNumber.editorActionEvents().filter { !isLoading && EditorInfo.IME_ACTION_DONE == it.actionId() })
            .map { ChangePhoneNumberIntent.Update(phoneNumber.text.toString()) }

    /**
     * The state subscription is made before intents start, so render is attached when the first
     * text emission is processed.
     */
    private fun bind() {
        disposables.add(viewModel.states().subscribe(this::render))
        viewModel.processIntents(intents())
    }

    // --- companion

    companion object {
        /**
         * Tags used when these dialogs are added to the activity's fragment manager.
         */
        const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
        const val TAG_LOADING_DIALOG = "loadingDialog"
    }

}
