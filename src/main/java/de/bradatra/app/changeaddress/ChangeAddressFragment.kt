/*
 * Collects a new street, house number, postal code, city and "valid from" date, and submits them
 * as an address change. It runs an intent/state loop. intents() merges text edits, update-button
 * taps and calendar-icon taps into intents, and bind() passes them to the injected view model.
 * render() then draws every state the view model emits. Views are bound in onCreateView before
 * bind() runs in onViewCreated, and the state subscription is dropped in onDestroyView. render()
 * toggles a loading dialog, tints and enables the update button, raises confirmation dialogs for
 * error flags and opens a date picker. On save it navigates up and reports the transaction id.
 */
package de.bradatra.app.changeaddress

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges

import de.bradatra.app.ConfirmationDialogFragment
import de.bradatra.app.FragmentScope
import de.bradatra.app.LoadingDialogFragment
import de.bradatra.app.R
import de.bradatra.app.SecondLevelFragment
import de.bradatra.app.base.MviView
import de.bradatra.app.data.Address
import de.bradatra.app.exceptions.CustomException
import de.bradatra.app.testing.OpenForTesting
import de.bradatra.app.util.hideSoftInput

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.threeten.bp.LocalDate

/**
 * Fragment for updating an address
 */
@FragmentScope
@OpenForTesting
class ChangeAddressFragment : SecondLevelFragment(),
        MviView<ChangeAddressIntent, ChangeAddressViewState>,
        DatePickerDialog.OnDateSetListener {

    /**
     * Field-injected, and it must be set before onViewCreated because bind() uses it at once.
     */
    @Inject
    lateinit var viewModel: ChangeAddressViewModel

    /**
     * Kept from onCreateView to onDestroyView so the ButterKnife bindings are released together
     * with the view.
     */
    private var unbinder: Unbinder? = null

    /**
     * The lateinit views below are only usable between ButterKnife.bind in onCreateView and unbind
     * in onDestroyView.
     */
    @BindView(R.id.edit_text_change_address_new_street)
    lateinit var street: EditText

    @BindView(R.id.edit_text_change_address_new_number)
    lateinit var number: EditText

    @BindView(R.id.edit_text_change_address_new_postal_code)
    lateinit var postalCode: EditText

    @BindView(R.id.edit_text_change_address_new_city)
    lateinit var city: EditText

    @BindView(R.id.edit_text_change_address_date_valid_from)
    lateinit var addressValidFrom: EditText

    @BindView(R.id.image_view_change_address_date_valid_from)
    lateinit var calendarImage: ImageView

    @BindView(R.id.fab_change_address_update)
    lateinit var update: FloatingActionButton

    /**
     * Button tint for a state whose hasValidFormat is false, resolved from a colour resource in
     * onCreateView.
     */
    private lateinit var updateColorAddressInvalid: ColorStateList

    private lateinit var updateColorAddressValid: ColorStateList

    /**
     * Copy of the last rendered loading flag, read by the click filters so that taps during a
     * request emit no intent. A saved state returns early and does not update it.
     */
    private var isLoading: Boolean = false

    /**
     * Non-null only while the loading popup is up, which lets showLoadingPopup skip repeated
     * loading states instead of stacking dialogs.
     */
    private var loadingDialog: LoadingDialogFragment? = null

    /**
     * Holds the states subscription. It is cleared rather than disposed, so the container can take
     * a new subscription if the view is created again.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.change_address_fragment, container, false)

        // Must come before displayCurrentDateInEditText, which writes into addressValidFrom.
        unbinder = ButterKnife.bind(this, view)

        // context!! throws if the fragment is not attached when the view is created.
        updateColorAddressValid = ColorStateList.valueOf(context!!.getColor(R.color.colorPrimary))
        updateColorAddressInvalid = ColorStateList.valueOf(context!!.getColor(R.color.grey))

        // Pre-fills today's date, so the date field starts non-empty and the first
        // format-validation intent already carries it.
        displayCurrentDateInEditText()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribes to states before sending intents, so states produced by the first intents
        // reach render.
        bind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        unbinder?.unbind()
        unbinder = null
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard when the screen stops, using the street field as the view to hide it
        // from.
        street.hideSoftInput()
    }

    /**
     * Format-validation and update intents each carry a full snapshot of all five fields.
     */
    override fun intents(): Observable<ChangeAddressIntent> =
            Observable.merge(
                    formatValidationIntent(),
                    updateIntent(),
                    showDatePickerIntent())

    override fun render(state: ChangeAddressViewState) {
        if (state.isLoading) showLoadingPopup() else hideLoadingPopup()

        // A saved state short-circuits the rest of rendering. It navigates up and shows the
        // transaction message on the activity's fragment manager, not this fragment's.
        if (state.isSaved) {
            navController().navigateUp()
            val transactionReceivedMessage = getString(R.string.transaction_received_popup_text, state.transactionId)
            val transactionDialog =
                    ConfirmationDialogFragment.newInstance(R.string.data_uploaded_title, transactionReceivedMessage)
            transactionDialog.show(activity!!.supportFragmentManager, "")
            return
        }

        isLoading = state.isLoading
        // Disabling the button while loading backs up the isLoading filter in updateIntent.
        update.isEnabled = !state.isLoading
        update.supportBackgroundTintList = if (state.hasValidFormat) {
            updateColorAddressValid
        } else {
            updateColorAddressInvalid
        }

        when {
            // Only the first true blank-field flag raises a dialog, checked in the order street,
            // house number, postal code, city, date.
            state.showBlankStreetErrorMessage -> {
                val confirmationDialog =
                        ConfirmationDialogFragment.newInstance(R.string.change_address_missing_street_error_title,
                                R.string.change_address_missing_street)
                confirmationDialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
            }
            state.showBlankHouseNumberErrorMessage -> {
                val confirmationDialog =
                        ConfirmationDialogFragment.newInstance(R.string.change_address_missing_house_number_error_title,
                                R.string.change_address_missing_house_number)
                confirmationDialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
            }
            state.showBlankPostalCodeErrorMessage -> {
                val confirmationDialog =
                        ConfirmationDialogFragment.newInstance(R.string.change_address_missing_postal_code_error_title,
                                R.string.change_address_missing_postal_code)
                confirmationDialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
            }
            state.showBlankCityErrorMessage -> {
                val confirmationDialog =
                        ConfirmationDialogFragment.newInstance(R.string.change_address_missing_city_error_title,
                                R.string.change_address_missing_city)
                confirmationDialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
            }
            state.showBlankDateErrorMessage -> {
                val confirmationDialog =
                        ConfirmationDialogFragment.newInstance(R.string.change_address_invalid_date_error_title,
                                R.string.change_address_missing_or_invalid_date)
                confirmationDialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)

            }
        }

        // Checked apart from the blank-field flags, so this dialog can appear alongside one of
        // them.
        if (state.showInvalidPostalCodeErrorMessage) {
            val invalidPostalCode = ConfirmationDialogFragment.newInstance(R.string.change_address_invalid_postal_code_error_title,
                    R.string.change_address_invalid_postal_code)
            invalidPostalCode.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
        }

        // An invalid date outranks a date in the past, and both use the same title.
        if (state.showInvalidDateErrorMessage) {
            val dateInvalid = ConfirmationDialogFragment.newInstance(R.string.change_address_invalid_date_error_title,
                    R.string.change_address_missing_or_invalid_date)
            dateInvalid.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
        } else if (state.showDateBeforeCurrentDateError) {
            val dateInPast = ConfirmationDialogFragment.newInstance(R.string.change_address_invalid_date_error_title,
                    R.string.change_address_date_in_the_past)
            dateInPast.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
        }

        if (state.showDatePicker) {
            showDatePicker()
        }

        // Any non-null error shows the generic sending-error dialog.
        if (state.error != null) {
            if (state.error is CustomException) {
                val dialog = ConfirmationDialogFragment.newInstance(R.string.app_sending_error_title,
                        R.string.app_sending_error)
                dialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
            } else {
                val dialog =
                        ConfirmationDialogFragment.newInstance(R.string.app_sending_error_title, R.string.app_sending_error)
                dialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
            }
        }
    }

    /**
     * Receives the user's pick from showDatePicker and writes it in the same day, month, year
     * layout used by displayCurrentDateInEditText. For example, month 6 becomes "07" and
     * dayOfMonth 5 becomes "05".
     */
    @SuppressLint("SetTextI18n")
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // month is zero-based
        val monthString = if (month + 1 < 10) {
            "0" + (month + 1)
        } else (month + 1).toString()

        val dayString = if (dayOfMonth < 10) {
            "0$dayOfMonth"
        } else dayOfMonth.toString()

        addressValidFrom.setText(resources
                .getString(R.string.show_date_formatted,
                        dayString, monthString, year))
    }

    /**
     * Wraps findNavController in an overridable method, and render's navigateUp goes through it.
     */
    protected fun navController(): NavController {
        return findNavController()
    }

    /**
     * The null check keeps a second loading state from opening another popup while one is shown.
     */
    private fun showLoadingPopup() {
        if (loadingDialog != null) return
        loadingDialog = LoadingDialogFragment.newInstance()
        loadingDialog?.show(activity!!.supportFragmentManager, TAG_LOADING_DIALOG)
    }

    /**
     * Opens on today's date. LocalDate months run 1 to 12 while DatePickerDialog expects
     * zero-based months, hence the minus one. A minimum of one second before now blocks past days
     * but keeps today selectable. This fragment is the listener, so the pick arrives in onDateSet.
     */
    private fun showDatePicker() {
        val date = LocalDate.now()
        val datePickerDialog =
                DatePickerDialog(activity!!, this, date.year, date.monthValue - 1, date.dayOfMonth)
        datePickerDialog.setCancelable(true)
        val datePicker = datePickerDialog.datePicker
        datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
    }

    /**
     * Does nothing when no popup is shown. Resetting the field lets the next loading state open a
     * fresh popup.
     */
    private fun hideLoadingPopup() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Only the states subscription is stored in disposables, while the processIntents call keeps
     * no handle here.
     */
    private fun bind() {
        viewModel.states().subscribe(this::render).let { disposables.add(it) }
        viewModel.processIntents(intents())
    }

    /**
     * A change in any of the five fields emits a snapshot of all five values, not just the changed
     * one. RxBinding's textChanges emits the current text on subscribe, so each field yields one
     * intent at start.
     */
    private fun formatValidationIntent(): Observable<ChangeAddressIntent.FormatValidation> =
            Observable.merge(listOf(
                    street.textChanges(),
                    number.textChanges(),
                    postalCode.textChanges(),
                    city.textChanges(),
                    addressValidFrom.textChanges())
            ).map { ChangeAddressIntent.FormatValidation(
                    Address(
                            street.text.toString(),
                            number.text.toString(),
                            postalCode.text.toString(),
                            city.text.toString(),
                            addressValidFrom.text.toString()))
            }

    /**
     * Taps during loading are dropped first. Of the remaining taps, throttleFirst lets only the
     * first in each one-second window through, which guards against double submits. The field
     * values are read at tap time.
     */
    private fun updateIntent(): Observable<ChangeAddressIntent.UpdateAddress> =
            update.clicks()
                    .filter { !isLoading }
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .map {
                        ChangeAddressIntent.UpdateAddress(
                                Address(
                                        street.text.toString(),
                                        number.text.toString(),
                                        postalCode.text.toString(),
                                        city.text.toString(),
                                        addressValidFrom.text.toString()))
                    }

    /**
     * Same filtering as updateIntent. The picker itself opens only once a rendered state has
     * showDatePicker set.
     */
    private fun showDatePickerIntent(): Observable<ChangeAddressIntent.ShowDatePicker> =
            calendarImage.clicks()
                    .filter { !isLoading }
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .map { ChangeAddressIntent.ShowDatePicker }

    /**
     * Uses the same zero padding as onDateSet, except that monthValue is already 1-based, so month
     * 3 becomes "03".
     */
    private fun displayCurrentDateInEditText() {
        val date = LocalDate.now()

        val monthString = if (date.monthValue < 10) {
            "0" + date.monthValue
        } else date.monthValue.toString()

        val dayString = if (date.dayOfMonth < 10) {
            "0" + date.dayOfMonth
        } else date.dayOfMonth.toString()

        addressValidFrom.setText(resources
                .getString(R.string.show_date_formatted,
                        dayString, monthString, date.year))
    }

    /**
     * Tags for dialogs attached to the activity's fragment manager, and every error dialog shares
     * one tag.
     */
    companion object {
        private const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
        private const val TAG_LOADING_DIALOG = "loadingDialog"
    }
}
