/*
 * Describes one complete snapshot of the registration screen as an immutable MviViewState value.
 * It holds the text of each input, validity flags for single fields and for groups of fields, and
 * flags choosing which error messages appear. It also holds the outcome of an access-data request,
 * plus flags for the loading indicator, the date picker and moving on. The companion's idle()
 * builds the starting snapshot. As a data class, a new snapshot is made from an old one with copy,
 * and two snapshots are equal only when every property matches.
 */
package de.bradatra.app.registration

import de.bradatra.app.base.MviViewState

/**
 * Every property is a val, so a snapshot never changes after construction and each change means
 * building a new instance. requestError is the only nullable property. The show flags are
 * independent Booleans, so several messages for one field, such as the blank and too-short ones,
 * can be set at the same time.
 */
data class RegistrationViewState(val username:String,
                                 val activationCode:String,
                                 val email:String,
                                 val password: String,
                                 val insuranceNumber:String,
                                 val birthDate:String,
                                 val isAccountDataValid:Boolean,
                                 val isEmailValid:Boolean,
                                 val isPasswordValid:Boolean,
                                 val isInsuranceNumberValid:Boolean,
                                 val isAccesDataValid:Boolean,
                                 val showInvalidUsernameErrorMessage:Boolean,
                                 val showInvalidActivationCodeErrorMessage:Boolean,
                                 val showInvalidInsuranceNumberErrorMessage:Boolean,
                                 val showInvalidEmailErrorMessage:Boolean,
                                 val showInvalidPasswordErrorMessage:Boolean,
                                 val showPasswordTooLongErrorMessage:Boolean,
                                 val showPasswordTooShortErrorMessage:Boolean,
                                 val showBlankUsernameErrorMessage:Boolean,
                                 val showBlankActivationCodeErrorMessage:Boolean,
                                 val showBlankInsuranceNumberErrorMessage:Boolean,
                                 val showBlankEmailErrorMessage:Boolean,
                                 val showBlankPasswordErrorMessage:Boolean,
                                 val showInsuranceNumberTooShortErrorMessage: Boolean,
                                 val showInvalidDateErrorMessage: Boolean,
                                 val showBirthDateAfterTodayErrorMessage: Boolean,
                                 val requestAccessDataStatusCode:Int,
                                 val showLoadingIndicator:Boolean,
                                 val showRequestError: Boolean,
                                 val requestError: Throwable?,
                                 val showDatePicker:Boolean,
                                 val datePickerString:String,
                                 val navigateNext: Boolean) : MviViewState {
    // Puts the factory on the class itself, so a starting state is obtained as
    // RegistrationViewState.idle() without needing an existing instance.
    companion object{

        /**
         * Builds the initial state. Every text property, including datePickerString, is empty, and
         * every Boolean is false, so nothing counts as valid and no error message, loading
         * indicator, date picker or navigation is shown. requestError is null, and
         * requestAccessDataStatusCode is -1 rather than 0. Each argument is passed by name, so
         * reordering the constructor parameters does not change this result.
         */
        fun idle() = RegistrationViewState(username = "",
                activationCode = "",
                email = "",
                password = "",
                insuranceNumber = "",
                birthDate = "",
                isAccountDataValid = false,
                isEmailValid = false,
                isPasswordValid = false,
                isInsuranceNumberValid = false,
                isAccesDataValid = false,
                showInvalidUsernameErrorMessage = false,
                showInvalidActivationCodeErrorMessage = false,
                showInvalidInsuranceNumberErrorMessage = false,
                showInvalidEmailErrorMessage = false,
                showInvalidPasswordErrorMessage = false,
                showPasswordTooLongErrorMessage = false,
                showPasswordTooShortErrorMessage = false,
                showBlankUsernameErrorMessage = false,
                showBlankActivationCodeErrorMessage = false,
                showBlankInsuranceNumberErrorMessage = false,
                showBlankEmailErrorMessage = false,
                showBlankPasswordErrorMessage = false,
                showInsuranceNumberTooShortErrorMessage = false,
                showInvalidDateErrorMessage = false,
                showBirthDateAfterTodayErrorMessage = false,
                requestAccessDataStatusCode = -1,
                showLoadingIndicator = false,
                showRequestError = false,
                requestError = null,
                showDatePicker = false,
                datePickerString = "",
                navigateNext = false)
    }
}
