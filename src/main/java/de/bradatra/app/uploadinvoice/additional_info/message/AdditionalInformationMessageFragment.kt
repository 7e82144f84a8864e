/*
 * Presents an editable message screen that talks to a shared document view model in an intent-in,
 * state-out loop. Text edits become validation intents and done-button taps become navigation
 * intents; both streams are merged and handed to the view model once the view exists. Each
 * rendered state tints the done button by validity, fills an empty field with the stored message,
 * and pops the back stack when the state asks to leave. A flag set on tap limits that pop to
 * navigation requested from this screen. Subscriptions and view bindings are released in
 * onDestroyView.
 */
package de.bradatra.app.uploadinvoice.additional_info.message

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
class AdditionalInformationMessageFragment : DaggerFragment(), MviView<DocumentIntent, DocumentViewState> {

    companion object {
        private const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
    }

    private var unbinder: Unbinder? = null

    @BindView(R.id.edit_text_additional_information_message)
    internal lateinit var editTextMessage: AppCompatEditText
    @BindView(R.id.fab_additional_information_message_done)
    internal lateinit var fabButtonDone: FloatingActionButton

    private lateinit var messageInvalidColor: ColorStateList
    private lateinit var messageValidColor: ColorStateList
    /**
     * Set when a done tap is mapped to an intent and cleared on navigation, so a state that still
     * carries navigateBackFromMessage pops the back stack only after a fresh tap on this instance.
     */
    private var navigationRequested = false

    @Inject
    internal lateinit var viewModel: DocumentViewModel

    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.additional_information_message_fragment, container, false)
        unbinder = ButterKnife.bind(this, view)

        // Resolved here because the fragment is attached to a context by now; render relies on
        // both colors being set before the first state arrives.
        messageValidColor = ColorStateList.valueOf(context!!.getColor(R.color.colorPrimary))
        messageInvalidColor = ColorStateList.valueOf(context!!.getColor(R.color.grey))

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // clear() rather than dispose() keeps the CompositeDisposable usable, so bind() can add a
        // new subscription when the view is recreated.
        disposables.clear()
        unbinder?.unbind()
        unbinder = null
    }

    private fun bind() {
        // The subscription is held in disposables and cleared in onDestroyView, because render
        // touches views that unbind() releases.
        disposables.add(viewModel.states()
            .subscribe { state -> render(state) })

        viewModel.processIntents(intents())
    }

    override fun intents(): Observable<DocumentIntent> {
        return Observable.merge(
            validationIntent(),
            navigateToOverviewIntent()
        )
    }

    override fun render(state: DocumentViewState) {
        fabButtonDone.supportBackgroundTintList = if (state.isMessageValid) messageValidColor else messageInvalidColor

        if (state.navigateBackFromMessage && navigationRequested) {
            navigateToOverview()
        }

        // The field is filled only while empty, so states produced by each keystroke's validation
        // never overwrite the text being typed.
        if (editTextMessage.text.isNullOrEmpty() && state.message.isNotEmpty()) {
            editTextMessage.setText(state.message)
        }
    }

    private fun navigateToOverview() {
        navigationRequested = false

        (activity as SmartCaptureActivity).supportFragmentManager.popBackStack()
    }

    private fun validationIntent(): Observable<DocumentIntent.ValidateMessage> {
        return RxTextView.textChanges(editTextMessage)
            .map { value -> DocumentIntent.ValidateMessage(value.toString()) }
    }

    private fun navigateToOverviewIntent(): Observable<DocumentIntent.NavigateToOverviewFromMessage> {
        // Only the first tap in each one-second window passes, so a double tap yields a single
        // navigation intent.
        return RxView.clicks(fabButtonDone)
            .map(VoidToUnit)
            .throttleFirst(1, TimeUnit.SECONDS)
            .map {
                // Set as a side effect before the intent reaches the view model, so the state it
                // produces finds the flag already true in render.
                navigationRequested = true

                return@map DocumentIntent.NavigateToOverviewFromMessage(editTextMessage.text.toString())
            }
    }
}
