/*
 * Drives the personal-data registration step as an MVI view that sends intents to the injected
 * view model and draws the states it emits back. Edits to the insurance number become validation
 * intents. A throttled button tap or the keyboard's done action becomes a navigation intent and
 * raises a local flag. render() tints the button, opens error dialogs, and navigates only when
 * that flag and the state agree. Views must be bound in onCreateView before bind() runs from
 * onViewCreated, and onDestroyView drops the subscriptions and the bindings.
 */
package de.bradatra.app.registration.personaldata

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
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
import android.widget.TextView

@OpenForTesting
class RegistrationPersonalDataFragment :
    DaggerFragment(), MviView<RegistrationIntent, RegistrationViewState> {

    /**
     * Supplied by DaggerFragment's injection, so it is available by the time bind() reads it.
     */
    @Inject
    internal lateinit var viewModel: RegistrationViewModel

    private val disposables = CompositeDisposable()

    /**
     * Set when the user asks to go on and cleared on navigation, so a state that allows moving on
     * only navigates after an explicit request, and once per request.
     */
    private var navigationRequested = false

    private var unbinder: Unbinder? = null

    @BindView(R.id.fab_registration_personal_data_next)
    internal lateinit var goToEmail: FloatingActionButton

    @BindView(R.id.edit_text_registration_insurance_number)
    internal lateinit var insuranceNumber: AppCompatEditText

    @BindView(R.id.text_view_registration_more_information)
    internal lateinit var phone: TextView

    private lateinit var personalDataValidColor: ColorStateList
    private lateinit var personalDataInvalidColor: ColorStateList

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The cast throws if the host activity is not an AppCompatActivity.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.supportActionBar?.show()
        requireActivity().findViewById<ImageView>(R.id.iv_main_screen_logo).visibility = View.GONE

        val view = inflater.inflate(
            R.layout.registration_fragment_personal_data,
            container,
            false
        )

        // This must run before the bound fields are touched below; the Unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view)

        phone.linkPhoneNumbers(insuranceNumber)

        // Resolved once here so render() can swap tints without looking colours up again;
        // context!! throws if the fragment is detached.
        personalDataValidColor =
            ColorStateList.valueOf(context!!.getColor(R.color.colorPrimary))

        personalDataInvalidColor = ColorStateList.valueOf(context!!.getColor(R.color.grey))

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind()
    }

    /**
     * bring down observables to avoid memory leaks
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() leaves the container usable, so a recreated view can add
        // new subscriptions to it.
        disposables.clear()
        unbinder?.unbind()
        unbinder = null
    }

    override fun intents(): Observable<RegistrationIntent> {
        return Observable.merge(
            validationIntent(),
            navigateNextIntent()
        )
    }

    override fun render(state: RegistrationViewState) {
        goToEmail.setSupportBackgroundTintList(
            if (state.isInsuranceNumberValid) {
                personalDataValidColor
            } else {
                personalDataInvalidColor
            }
        )

        // A dialog opens on every rendered state that carries this flag, not only on the first
        // one.
        if (state.showInvalidInsuranceNumberErrorMessage) {
            val fragment = ConfirmationDialogFragment.newInstance(
                R.string.registration_wrong_insurance_number_title,
                R.string.registration_wrong_insurance_number
            )
            fragment.show(
                activity!!.supportFragmentManager,
                TAG_CONFIRMATION_DIALOG
            )
        }

        if (state.showBlankInsuranceNumberErrorMessage) {
            val fragment = ConfirmationDialogFragment.newInstance(
                R.string.registration_missing_insurance_number_title,
                R.string.registration_missing_insurance_number
            )
            fragment.show(
                activity!!.supportFragmentManager,
                TAG_CONFIRMATION_DIALOG
            )
        }

        // The flag is reset before navigating, so if the same state is rendered again it does not
        // trigger a second navigation.
        if (state.insuranceNumber.isNotEmpty()
            && navigationRequested
            && state.navigateNext
        ) {
            navigationRequested = false
            findNavController().navigate(R.id.action_registration_personal_data_to_email)
        }
    }

    private fun navigateNextIntent(): Observable<RegistrationIntent.NavigateToEmail> {
        // throttleFirst lets the first tap through and drops later taps for one second; taps at 0,
        // 0.4 and 1.2 s pass at 0 and 1.2 s.
        val clickIntent = goToEmail.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)

        return Observable.merge(
            clickIntent,
            insuranceNumber.editorActionEvents().filter {
                it.actionId() == EditorInfo.IME_ACTION_DONE
            }
        )
            .map {
                // The flag is raised before the intent reaches the view model, so it is already
                // true when the resulting state is rendered.
                navigationRequested = true
                RegistrationIntent.NavigateToEmail(insuranceNumber.text.toString())
            }
    }

    private fun validationIntent(): Observable<RegistrationIntent.ValidatePersonalData> {
        // The emitted text is ignored and the field is read again, so each intent carries the
        // field's current content.
        return insuranceNumber.textChanges()
            .map {
                RegistrationIntent.ValidatePersonalData(insuranceNumber.text.toString())
            }
    }

    private fun bind() {
        // States are subscribed before intents are handed over, so render is attached when the
        // view model starts processing them.
        disposables.add(viewModel.states().subscribe(this::render))
        viewModel.processIntents(intents())
    }

    companion object {
        /**
         * Both error dialogs share this tag.
         */
        private const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
