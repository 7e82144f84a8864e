/*
 * Lets the user type an IBAN, validates each edit through the shared DocumentViewModel and groups
 * the characters in fours while typing. Once the view exists, render is subscribed to the view
 * model's states, and a merged stream of intents is handed to processIntents: ValidateIBAN on
 * every text change, and NavigateToOverviewFromIBAN on a FAB tap or the keyboard Done action. Each
 * render tints the FAB by validity, may pop back or show an error dialog, then rewrites the field
 * with the formatted text.
 */
package de.bradatra.app.uploadinvoice.additional_info.banking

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
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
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
class AdditionalInformationBankingFragment : DaggerFragment(),
        MviView<DocumentIntent, DocumentViewState> {

    companion object {
        private const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
    }

    @Inject
    internal lateinit var viewModel: DocumentViewModel

    private val disposables = CompositeDisposable()

    private var unbinder: Unbinder? = null

    @BindView(R.id.fab_additional_information_iban_done)
    internal lateinit var fabButtonDone: FloatingActionButton

    @BindView(R.id.edit_text_additional_information_iban)
    internal lateinit var editTextIban: AppCompatEditText

    /**
     * Cursor position and text length from before a reformat, used to put the cursor back in the
     * same place after setText.
     */
    private var currentCursorPosition: Int = 0
    private var currentTextLength: Int = 0
    /**
     * Set by formatIban; setText fires textChanges, so the render that follows the programmatic
     * rewrite skips formatting and the error dialog once, then clears this flag.
     */
    private var isTextFormatted: Boolean = false

    /**
     * Set only when the user taps Done, so a state that already allows navigation does not pop the
     * screen by itself.
     */
    private var navigationRequested = false

    private lateinit var ibanValidColor: ColorStateList
    private lateinit var ibanInvalidColor: ColorStateList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.additional_information_iban_fragment, container, false)
        unbinder = ButterKnife.bind(this, view)
        // Uses context!!, which holds only while the fragment is attached.
        ibanValidColor = ColorStateList.valueOf(context!!.getColor(R.color.colorPrimary))
        ibanInvalidColor = ColorStateList.valueOf(context!!.getColor(R.color.grey))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the states subscription and the view bindings together, so render is not called on
        // unbound views.
        disposables.clear()
        unbinder?.unbind()
        unbinder = null
    }

    override fun intents(): Observable<DocumentIntent> {
        return Observable.merge(validationIntent(), navigateToOverviewIntent())
    }

    override fun render(state: DocumentViewState) {
        val fabNewColor = if (state.isIbanValid) ibanValidColor else ibanInvalidColor
        fabButtonDone.supportBackgroundTintList = fabNewColor

        // Needs a valid IBAN, a navigation state and a user request all at once.
        if (state.navigateBackFromIban && state.isIbanValid && navigationRequested) {
            navigateToOverview()
        }

        if (state.showIbanInvalidError && !isTextFormatted) {
            showErrorDialog()
        }

        // Iban Formatierung
        if (editTextIban.text.isNullOrEmpty()) {
            // An empty field is filled from the state's IBAN, for example when the view is
            // rebuilt, and is not formatted here.
            if (state.iban.isNotEmpty()) {
                editTextIban.setText(state.iban)
            }
        } else {
            currentCursorPosition = editTextIban.selectionStart
            currentTextLength = editTextIban.text!!.length
            if (!isTextFormatted) {
                val result = formatIban()
                editTextIban.setText(result)
                // The cursor moves by the change in length: typing "DE893" with the cursor at 5
                // gives "DE89 3", so the cursor goes to 6; deleting down to "DE89 " at 5 gives
                // "DE89", so it goes to 4.
                val cursorPosition = (currentCursorPosition + (result.length - currentTextLength)).coerceAtLeast(0)
                editTextIban.setSelection(cursorPosition)
            } else {
                isTextFormatted = false
            }
        }
    }

    private fun bind() {
        // The states subscription is made before the intents are handed over.
        disposables.add(viewModel.states().subscribe { state -> render(state) })

        viewModel.processIntents(intents())
    }

    private fun navigateToOverview() {
        // The flag is cleared before popping, so a later state with the same values does not pop
        // again.
        navigationRequested = false
        (activity as SmartCaptureActivity).supportFragmentManager.popBackStack()
    }

    private fun showErrorDialog() {
        val confirmationDialogFragment = ConfirmationDialogFragment.newInstance(
                R.string.additional_information_item_iban_error_title,
                R.string.additional_information_item_iban_error_description)
        confirmationDialogFragment.show(activity!!.supportFragmentManager,
                TAG_CONFIRMATION_DIALOG)
    }

    private fun validationIntent(): Observable<DocumentIntent.ValidateIBAN> {
        return editTextIban.textChanges().map { iban ->
            DocumentIntent.ValidateIBAN(iban.toString())
        }
    }

    private fun navigateToOverviewIntent(): Observable<DocumentIntent.NavigateToOverviewFromIBAN> {
        // throttleFirst keeps only the first FAB tap in each second, so a double tap sends one
        // intent.
        return Observable.merge(
                fabButtonDone.clicks().throttleFirst(1, TimeUnit.SECONDS),
                editTextIban.editorActionEvents().filter { event -> EditorInfo.IME_ACTION_DONE == event.actionId() }
        ).map {
            // The flag is set as a side effect when the intent is built, before the view model
            // sees it.
            navigationRequested = true
            DocumentIntent.NavigateToOverviewFromIBAN(editTextIban.text.toString())
        }
    }

    private fun formatIban(): String {
        // Spaces already in the field are stripped first, so formatting starts from the raw
        // characters.
        val text = editTextIban.text!!.replace(Regex("\\s"), "")
        var formatted = ""
        // Split into groups of four characters separated by a space
        for (i in 0..text.length step 4) {
            // For 22 characters, i runs 0, 4, …, 20: the first five groups get a trailing space
            // and the group at 20 takes "00" without one. When the length is a multiple of four,
            // the last pass appends an empty substring.
            formatted = if (text.length <= i + 4) {
                formatted.plus(text.substring(i, text.length))
            } else {
                formatted.plus(text.substring(i, i + 4)).plus(" ")
            }
        }
        isTextFormatted = true
        return formatted
    }
}
