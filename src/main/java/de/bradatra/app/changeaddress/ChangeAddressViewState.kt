/*
 * Holds the whole change-address screen state as one immutable MviViewState value: the entered
 * address, a loading flag, one flag per validation message, the save outcome, an optional error
 * and transaction id, and date picker visibility. As a data class, it is compared by value, and a
 * changed state is made with copy().
 */
package de.bradatra.app.changeaddress

import de.bradatra.app.base.MviViewState
import de.bradatra.app.data.Address

/**
 * error and transactionId are the only nullable fields, and no field has a default, so every value
 * must be passed in.
 */
data class ChangeAddressViewState(
    val isLoading: Boolean,
    val hasValidFormat: Boolean,
    val address: Address,
    val showInvalidPostalCodeErrorMessage: Boolean,
    val showBlankStreetErrorMessage: Boolean,
    val showBlankCityErrorMessage: Boolean,
    val showBlankPostalCodeErrorMessage: Boolean,
    val showBlankHouseNumberErrorMessage: Boolean,
    val showInvalidDateErrorMessage: Boolean,
    val showBlankDateErrorMessage: Boolean,
    val showDateBeforeCurrentDateError: Boolean,
    val isSaved: Boolean,
    val error: Throwable?,
    val transactionId: String?,
    val showDatePicker: Boolean
) : MviViewState {

    companion object {
        /**
         * Starting state: every Boolean is false, the address is Address.EMPTY, and there is no
         * error or transaction id. Each call returns a new instance.
         */
        fun idle(): ChangeAddressViewState =
            ChangeAddressViewState(
                isLoading = false,
                hasValidFormat = false,
                address = Address.EMPTY,
                showInvalidPostalCodeErrorMessage = false,
                showBlankHouseNumberErrorMessage = false,
                showBlankStreetErrorMessage = false,
                showBlankCityErrorMessage = false,
                showBlankPostalCodeErrorMessage = false,
                showInvalidDateErrorMessage = false,
                showBlankDateErrorMessage = false,
                showDateBeforeCurrentDateError = false,
                isSaved = false,
                error = null,
                transactionId = null,
                showDatePicker = false
            )
    }
}
