/*
 * Results of change-address actions, which the view model's reducer folds into view state: a
 * format check, the update lifecycle from in-flight to success or failure with its notification
 * toggles, and date-picker visibility.
 */
package de.bradatra.app.changeaddress

import de.bradatra.app.base.MviResult
import de.bradatra.app.data.Address

sealed class ChangeAddressResult : MviResult {
    data class FormatValidation(val address: Address, val isValid: Boolean) : ChangeAddressResult()
    sealed class Update : ChangeAddressResult() {
        object InFlight : Update()
        /**
         * Each flag reports one check; the reducer combines them so that postal-code and date
         * errors appear only once the earlier fields pass.
         */
        data class InvalidFormatNotification(
            val isStreetBlank: Boolean,
            val isHouseNumberBlank: Boolean,
            val isCityBlank: Boolean,
            val isPostalCodeBlank: Boolean,
            val isPostalCodeValid: Boolean,
            val isDateBlank: Boolean,
            val isDateValid: Boolean,
            val isDateAfterCurrentDate: Boolean
        ) : Update()

        object HideInvalidFormatNotification : Update()
        data class Success(val transactionId: String) : Update()
        data class Failure(val error: Throwable) : Update()
        object HideFailure : Update()
    }

    object ShowDatePicker : ChangeAddressResult()
    object HideDatePicker : ChangeAddressResult()
}
