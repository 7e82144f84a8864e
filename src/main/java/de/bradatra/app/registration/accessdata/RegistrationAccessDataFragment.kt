/*
 * Runs the screen where the user enters an insurance number and a birth date, as one side of an
 * MVI loop with RegistrationViewModel. Text edits, keyboard Done actions, the floating button and
 * the calendar image each become RegistrationIntent streams. intents() merges them and passes them
 * to the view model once bind runs in onViewCreated. Each emitted RegistrationViewState goes to
 * render, which sets the button's state, opens the date picker, shows or hides a loading dialog,
 * navigates on, or shows an error dialog. The navigationRequested and isLoading flags carry state
 * between renders, and onDestroyView disposes subscriptions and releases the view bindings.
 */
package de.bradatra.app.registration.accessdata

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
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
import de.bradatra.app.LoadingDialogFragment
import de.bradatra.app.R
import de.bradatra.app.base.MviView
import de.bradatra.app.registration.RegistrationIntent
import de.bradatra.app.registration.RegistrationViewModel
import de.bradatra.app.registration.RegistrationViewState
import de.bradatra.app.testing.OpenForTesting
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@OpenForTesting
class RegistrationAccessDataFragment : DaggerFragment(), MviView<RegistrationIntent, RegistrationViewState>, DatePickerDialog.OnDateSetListener {
    private val disposables = CompositeDisposable()

    private var unbinder: Unbinder? = null

    @BindView(R.id.edit_text_get_access_data_insurance_number)
    internal lateinit var insuranceNumber: AppCompatEditText

    @BindView(R.id.edit_text_get_access_data_date_birth_date)
    internal lateinit var birthDate: AppCompatEditText

    @BindView(R.id.fab_get_access_data)
    internal lateinit var goToRegistration: FloatingActionButton

    @BindView(R.id.image_view_get_access_data_date_birth_date)
    internal lateinit var calendarImage: ImageView

    @Inject
    internal lateinit var viewModel: RegistrationViewModel

    /**
     * Set when a navigate intent is emitted and cleared once render navigates. A later state that
     * still carries navigateNext therefore does not navigate again until the user asks anew.
     */
    private var navigationRequested: Boolean = false

    /**
     * Records that a loading dialog was shown, so a state without the loading flag dismisses it
     * once rather than on every render.
     */
    private var isLoading: Boolean = false
    private var loadingDialog: LoadingDialogFragment? = null

    private lateinit var accessRequestDataValidColor: ColorStateList
    private lateinit var accessRequestDataInvalidColor: ColorStateList


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        (activity as AppCompatActivity).supportActionBar?.show()
        requireActivity().findViewById<ImageView>(R.id.iv_main_screen_logo).visibility = View.GONE
        val view = inflater.inflate(R.layout.registration_get_access_data_fragment, container, false)
        unbinder = ButterKnife.bind(this, view)
        // Tints used by render for the button: primary colour when the data is valid, grey
        // otherwise. context!! throws if the fragment is not attached.
        accessRequestDataValidColor = ColorStateList.valueOf(context!!.getColor(R.color.colorPrimary))
        accessRequestDataInvalidColor = ColorStateList.valueOf(context!!.getColor(R.color.grey))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
    }

    override fun intents(): Observable<RegistrationIntent> = Observable.merge(validationIntent(), navigateNextIntent(), showDatePickerIntent())

    override fun render(state: RegistrationViewState) {
        goToRegistration.isEnabled = state.isAccesDataValid
        goToRegistration.supportBackgroundTintList =
                if (state.isAccesDataValid) accessRequestDataValidColor else accessRequestDataInvalidColor
        // The picker opens on every rendered state with showDatePicker set, starting at the view
        // model's datePickerString.
        if (state.showDatePicker)
            showDatePicker(state.datePickerString)

        if (state.showLoadingIndicator) {
            isLoading = true
            showLoadingPopup()
        } else if (isLoading) {
            hideLoadingPopup()
            isLoading = false
        }

        // Navigation and the request error dialog are only considered while the entered data is
        // valid.
        if (state.isAccesDataValid) {
            if (navigationRequested && state.navigateNext) {
                navigationRequested = false
                navigateToRegistration(state.requestAccessDataStatusCode)
            }

            if (state.showRequestError) {
                val dialog: ConfirmationDialogFragment = ConfirmationDialogFragment.newInstance(R.string.get_access_data_dialog_failure_title, R.string.get_access_data_dialog__request_failure_title)
                dialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
            }
        }
    }

    private fun bind() {
        // Rendering and intents both use views bound in onCreateView, so bind must run after it.
        disposables.add(viewModel.states().subscribe { this.render(it) })
        viewModel.processIntents(intents())
    }

    private fun validationIntent(): Observable<RegistrationIntent.ValidateAccessData> {
        val insuranceNumberChanges = insuranceNumber.textChanges()
        val birthDateChanges = birthDate.textChanges()
        // A change in either field yields an intent carrying the current text of both fields, so
        // validation always sees the pair. RxBinding's textChanges also emits the current text on
        // subscription, which produces an initial validation intent.
        return Observable.merge(insuranceNumberChanges, birthDateChanges).map {
            RegistrationIntent.ValidateAccessData(insuranceNumber.text.toString(), birthDate.text.toString())
        }
    }

    private fun navigateNextIntent(): Observable<RegistrationIntent.NavigateToRegistration> {
        // throttleFirst keeps only the first click in each one-second window, dropping rapid
        // repeated taps.
        val fabClicks = goToRegistration.clicks().throttleFirst(1, TimeUnit.SECONDS)
        val idKeypadPressed = insuranceNumber.editorActionEvents().filter { EditorInfo.IME_ACTION_DONE == it.actionId() }
        val dateKeypadPressed = birthDate.editorActionEvents().filter { EditorInfo.IME_ACTION_DONE == it.actionId() }

        return Observable.merge(fabClicks, idKeypadPressed, dateKeypadPressed).map {
            // The flag is set as the intent passes through, before the view model answers with a
            // navigateNext state.
            navigationRequested = true
            RegistrationIntent.NavigateToRegistration(insuranceNumber.text.toString(), birthDate.text.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the subscriptions but leaves the container usable, so bind can add to
        // it again when the view is recreated.
        disposables.clear()
        unbinder?.unbind()
        unbinder = null
    }

    private fun navigateToRegistration(requestStatusCode: Int) {
        val bundle = Bundle()
        bundle.putInt(REQUEST_STATUS_CODE, requestStatusCode)
        findNavController().navigate(R.id.action_access_data_to_registration, bundle)
    }

    @SuppressLint("SetTextI18n")
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, hence the shift by one. For example, year 1990, month
        // 0, day 5 passes "05", "01" and 1990 to show_date_formatted.
        val monthStringed = when {
            month + 1 < 10 -> "0" + (month + 1)
            else -> (month + 1).toString()
        }
        val dayStringed = when {
            dayOfMonth < 10 -> "0$dayOfMonth"
            else -> dayOfMonth.toString()
        }
        birthDate.setText(resources.getString(R.string.show_date_formatted, dayStringed, monthStringed, year))
    }

    private fun showLoadingPopup() {
        // Prevents stacking a second dialog while consecutive states keep the loading flag.
        if (loadingDialog != null) return
        loadingDialog = LoadingDialogFragment.newInstance()
        loadingDialog?.show(activity!!.supportFragmentManager, TAG_LOADING_DIALOG)
    }

    private fun showDatePicker(currentDate: String) {
        // The field is overwritten with the view model's date only if it already holds text.
        if (birthDate.text!!.isNotEmpty()) birthDate.setText(currentDate)
        val formatter = DateTimeFormatter.ofPattern("d.M.yyyy")
        // Parsing throws if currentDate does not match d.M.yyyy.
        val locDate = LocalDate.parse(currentDate, formatter)

        // LocalDate months are 1-based while the dialog expects zero-based months, so one is
        // subtracted.
        val datePicker = DatePickerDialog(activity!!, this, locDate.year, locDate.monthValue - 1, locDate.dayOfMonth)
        datePicker.setCancelable(true)
        // A maximum of one second before now keeps future dates from being selected.
        datePicker.datePicker.maxDate = System.currentTimeMillis() - 1000
        datePicker.show()
    }

    private fun hideLoadingPopup() {
        loadingDialog?.dismiss()
        // Clearing the reference lets showLoadingPopup create a fresh dialog next time.
        loadingDialog = null
    }

    private fun showDatePickerIntent(): Observable<RegistrationIntent.ShowDatePicker> {
        return calendarImage.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .map { RegistrationIntent.ShowDatePicker(birthDate.text.toString()) }
    }

    companion object {
        const val DEFAULT_DATE = "01.01.1990"
        /**
         * Bundle key under which the request status code is passed to the registration
         * destination.
         */
        const val REQUEST_STATUS_CODE = "requestStatusCode"

        private const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
        private const val TAG_LOADING_DIALOG = "loadingDialog"
    }
}
