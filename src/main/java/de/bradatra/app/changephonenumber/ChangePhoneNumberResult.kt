/*
 * Defines the results of processing phone-number actions: a validation outcome, plus the stages of
 * an update (in flight, success, failure and format notifications), each with a matching Hide
 * result that clears it from the view state.
 */
package de.bradatra.app.changephonenumber

import de.bradatra.app.base.MviResult

/**
 *  Results of processing the change phone number actions, reduced into the view state.
 */
sealed class ChangePhoneNumberResult : MviResult {

    data class ValidatePhoneNumber(val phoneNumber: String, val isValid: Boolean) : ChangePhoneNumberResult()

    sealed class Update : ChangePhoneNumberResult() {
        object InFlight : Update()
        data class Success(val transactionId: String) : Update()
        /**
         * When the number is blank, only the blank-number message shows; the invalid-format
         * message shows only when the number is both invalid and not blank.
         */
        data class InvalidFormatNotification(val isPhoneNumberValid: Boolean, val isPhoneNumberBlank: Boolean) : Update()
        object HideInvalidFormatNotification : Update()
        data class Failure(val error: Throwable) : Update()
        object HideFailure : Update()
    }
}
