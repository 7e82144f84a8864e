/*
 * Lets the user enter a phone number, sends it as MVI intents to a DocumentViewModel and renders
 * the states that come back. Once the view exists, it subscribes to the view model's states and
 * passes the merged intent stream to processIntents. Text changes become validation intents, and
 * the done button or the keyboard's done action becomes a navigation intent. render tints the
 * button by validity, pops the back stack when this view asked to leave and the state allows it,
 * shows an error dialog and refills an empty field. The state subscription is cleared in
 * onDestroyView before ButterKnife unbinds the views.
 */
package de.bradatra.app.uploadinvoice.additional_info.phone_number

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.AppCompatEditText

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
import de.bradatra.app.smartcapture.SmartCaptureActivity
import de.bradatra.app.testing.OpenForTesting
import de.bradatra.app.uploadinvoice.DocumentIntent
import de.bradatra.app.uploadinvoice.DocumentViewModel
import de.bradatra.app.uploadinvoice.DocumentViewState

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@OpenForTesting
class AdditionalInformationPhoneNumberFragment : DaggerFragment(), MviView<DocumentIntent, DocumentViewState> {

    companion object{
        private const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
    }

    @Inject
    internal lateinit var viewModel: DocumentViewModel

    private var unbinder: Unbinder? = null

    @BindView(R.id.edit_text_additional_information_phone_number)
    internal lateinit var editTextPhoneNumber: AppCompatEditText

    @BindView(R.id.fab_additional_information_phone_number_done)
    internal lateinit var fabButtonDone: FloatingActionButton

    /**
     * Set when this view emits a navigation intent and reset when popping, so a state still
     * carrying navigateBackFromPhoneNumber pops the back stack only after the user asked to leave.
     */
    private var navigationRequested = false

    private val disposables = CompositeDisposable()

    /**
     * Resolved in onCreateView, which runs before bind starts rendering in onViewCreated; render
     * reads them, so that order must hold.
     */
    private lateinit var phoneNumberValidColor: ColorStateList
    private lateinit var phoneNumberInvalidColor: ColorStateList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.additional_information_phone_number_fragment, container, false)
        unbinder = ButterKnife.bind(this, view)
        phoneNumberValidColor = ColorStateList.valueOf(context!!.getColor(R.color.colorPrimary))
        phoneNumberInvalidColor = ColorStateList.valueOf(context!!.getColor(R.color.grey))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear keeps the CompositeDisposable usable, so a recreated view can add a new state
        // subscription through bind.
        disposables.clear()
        unbinder?.unbind()
        unbinder = null
    }

    private fun bind() {
        disposables.add(viewModel.states()
            .subscribe(this::render))

        viewModel.processIntents(intents())
    }

    override fun intents(): Observable<DocumentIntent> = Observable.merge(validationIntent(), navigateToOverviewIntent())

    override fun render(state: DocumentViewState) {
        // For example, a valid number tints the done button with colorPrimary and an invalid one
        // with grey.
        val fabTintColor = when(state.isPhoneNumberValid){
            true -> phoneNumberValidColor
            false -> phoneNumberInvalidColor
        }
        fabButtonDone.supportBackgroundTintList  = fabTintColor

        // All three must hold: a valid number alone, or a stale navigation flag in the state, does
        // not leave the screen.
        if(state.navigateBackFromPhoneNumber && state.isPhoneNumberValid && navigationRequested){
            navigateToOverview()
        }

        // Shown on each rendered state that has this flag set.
        if(state.showPhoneNumberInvalidError){
            showErrorDialog()
        }

        val textNumber = editTextPhoneNumber.text

        // Prefills only an empty field so typed input is not overwritten; setText also fires
        // textChanges, which validates the restored number.
        if(textNumber.isNullOrEmpty() && state.phoneNumber.isNotEmpty()){
            editTextPhoneNumber.setText(state.phoneNumber)
        }

    }

    private fun navigateToOverview() {
        // Reset before popping so later states that keep the navigation flag do not pop again.
        navigationRequested = false
        (activity as SmartCaptureActivity).supportFragmentManager.popBackStack()
    }

    private fun showErrorDialog() {
        val dialog = ConfirmationDialogFragment.newInstance(
            R.string.additional_information_item_phone_number_error_title,
            R.string.additional_information_item_phone_number_error_description
        )
        // activity!! throws if the fragment is detached; the tag identifies the dialog in the
        // fragment manager.
        dialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
    }

    /**
     * textChanges emits the current text on subscription, so the field's content is validated as
     * soon as bind runs, even when it is empty.
     */
    private fun validationIntent(): Observable<DocumentIntent.ValidatePhoneNumber> =
        RxTextView.textChanges(editTextPhoneNumber)
            .map { DocumentIntent.ValidatePhoneNumber(it.toString()) }

    /**
     * Clicks are throttled to the first in each second so a double tap yields one intent; of the
     * keyboard actions, only IME_ACTION_DONE counts.
     */
    private fun navigateToOverviewIntent(): Observable<DocumentIntent.NavigateToOverviewFromPhoneNumber> =
        Observable.merge(RxView.clicks(fabButtonDone).map(VoidToUnit)
            .throttleFirst(1, TimeUnit.SECONDS),
            RxTextView.editorActionEvents(editTextPhoneNumber).filter {
                it.actionId() == EditorInfo.IME_ACTION_DONE
            }).map {
            // The flag is set as each navigation intent is built, before the view model handles
            // it, so the state it produces can trigger navigation in render.
            navigationRequested = true
            DocumentIntent.NavigateToOverviewFromPhoneNumber(editTextPhoneNumber.text.toString())
        }
}
