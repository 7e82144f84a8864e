package de.bradatra.app.changephonenumber

import de.bradatra.app.base.MviViewState

/**
 * Holds the state of the corresponding view.
 *
 * @property phoneNumber The user's phone number.
 * @property isLoading Indicates if the view should show loading progress indicator.
 * @property isValid Indicates if the phone number entered is in the correct format.
 * @property showBlankPhoneNumberErrorMessage Indicates if the view should show the "phone number
 * is blank" error message.
 * @property showInvalidPhoneNumberErrorMessage Indicates if the view should show the "invalid phone
 * number format" error message.
 * @property isSaved Indicates if the phone number got successfully saved.
 * @property error If not-null, the error that occurred.
 * @property transactionId The transaction ID.
 */
data class ChangePhoneNumberViewState(
    val phoneNumber: String,
    val isLoading: Boolean,
    val isValid: Boolean,
    val showBlankPhoneNumberErrorMessage: Boolean,
    val showInvalidPhoneNumberErrorMessage: Boolean,
    val isSaved: Boolean,
    val error: Throwable?,
    val transactionId: String?
) : MviViewState {

    companion object {
        fun idle(): ChangePhoneNumberViewState {
            // Starting state: an empty number counted as invalid, yet with both error messages
            // hidden, so the form opens without complaints. Nothing is loading or saved, and no
            // error or transaction ID is held until the processor reports one.
            return ChangePhoneNumberViewState(
                phoneNumber = "",
                isLoading = false,
                isValid = false,
                showBlankPhoneNumberErrorMessage = false,
                showInvalidPhoneNumberErrorMessage = false,
                isSaved = false,
                error = null,
                transactionId = null
            )
        }
    }

}
