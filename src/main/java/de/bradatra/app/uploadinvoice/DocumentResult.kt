/*
 * Declares a closed set of MviResult values, grouped by nested sealed classes for aborting,
 * submitting, field validation and navigation from the IBAN, phone number and message inputs.
 * Being sealed, a when over them can be exhaustive and can match a whole group at once.
 */
package de.bradatra.app.uploadinvoice

import de.bradatra.app.base.MviResult
import de.bradatra.app.uploadinvoice.additional_info.AdditionalInformationItem

sealed class DocumentResult: MviResult {
    object Initial : DocumentResult()

    /**
     * Abort variants carry no data, so each is a singleton object.
     */
    sealed class Abort: DocumentResult() {
        object ShowConfirmationPrompt: Abort()
        object HideConfirmationPrompt: Abort()
        object Confirmed: Abort()
    }

    sealed class Done: DocumentResult() {
        object InFlight : Done()
        /**
         * Success carries the transaction id, and Failure keeps the Throwable.
         */
        data class Success(val transactionId: String) : Done()
        data class Failure(val error: Throwable) : Done()
        object HideFailure : Done()
    }

    /**
     * Each validation result keeps the checked input beside its validity flag, even when the flag
     * is false.
     */
    data class ValidateIBAN(val iban: String, val isIBANValid: Boolean): DocumentResult()
    data class ValidatePhoneNumber(val phoneNumber: String, val isPhoneNumberValid: Boolean): DocumentResult()
    data class ValidateMessage(val message: String, val isMessageValid: Boolean): DocumentResult()
    data class NavigateToAddInformation(val additionalInformationItem: AdditionalInformationItem): DocumentResult()

    /**
     * Only the valid variant carries a value; the other two are singletons.
     */
    sealed class NavigateToOverviewFromIBAN: DocumentResult() {
        data class ValidIBAN(val iban: String): NavigateToOverviewFromIBAN()
        object InvalidIBAN: NavigateToOverviewFromIBAN()
        object HideInvalidIBANNotification: NavigateToOverviewFromIBAN()
    }

    sealed class NavigateToOverviewFromPhoneNumber: DocumentResult() {
        data class ValidPhoneNumber(val phoneNumber: String): NavigateToOverviewFromPhoneNumber()
        object InvalidPhoneNumber: NavigateToOverviewFromPhoneNumber()
        object HideInvalidPhoneNumberNotification: NavigateToOverviewFromPhoneNumber()
    }

    sealed class NavigateToOverviewFromMessage: DocumentResult() {
        data class ValidMessage(val message: String): NavigateToOverviewFromMessage()
        object InvalidMessage: NavigateToOverviewFromMessage()
        object HideInvalidMessageNotification: NavigateToOverviewFromMessage()
    }
}
