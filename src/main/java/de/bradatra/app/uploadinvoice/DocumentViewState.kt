/*
 * Immutable state snapshot for a document upload flow. Besides loading, abort, done, error and
 * transaction fields, it holds one group each for IBAN, phone number and message, and each group
 * has its text, a validity flag and a navigate-back flag. The IBAN and phone number groups also
 * flag whether to show an invalid-input error.
 */
package de.bradatra.app.uploadinvoice

import de.bradatra.app.base.MviViewState
import de.bradatra.app.uploadinvoice.additional_info.AdditionalInformationItem

/**
 * All fields are vals, so a new state is built with copy(), which keeps every field not named.
 */
data class DocumentViewState(
    val isLoading: Boolean,
    val showAbortConfirmationPrompt: Boolean,
    val isAborted: Boolean,
    val isDone: Boolean,
    val error: Throwable?,
    val transactionId: String,
    val isNavigationToAdditionalInformationRequested: Boolean,
    val additionalInformationItem: AdditionalInformationItem?,

    val navigateBackFromIban: Boolean,
    val isIbanValid: Boolean,
    val showIbanInvalidError: Boolean,
    val iban: String,

    val navigateBackFromPhoneNumber: Boolean,
    val isPhoneNumberValid: Boolean,
    val showPhoneNumberInvalidError: Boolean,
    val phoneNumber: String,

    val navigateBackFromMessage: Boolean,
    val isMessageValid: Boolean,
    val message: String
) : MviViewState {

    companion object {

        /**
         * Starting state: every Boolean is false, error and additionalInformationItem are null,
         * and every String is empty.
         */
        fun idle() = DocumentViewState(
            isLoading = false,
            showAbortConfirmationPrompt = false,
            isAborted = false,
            isDone = false,
            error = null,
            transactionId = "",
            isNavigationToAdditionalInformationRequested = false,
            additionalInformationItem = null,
            navigateBackFromIban = false,
            isIbanValid = false,
            showIbanInvalidError = false,
            iban = "",
            navigateBackFromPhoneNumber = false,
            isPhoneNumberValid = false,
            showPhoneNumberInvalidError = false,
            phoneNumber = "",
            navigateBackFromMessage = false,
            isMessageValid = false,
            message = ""
        )
    }
}
