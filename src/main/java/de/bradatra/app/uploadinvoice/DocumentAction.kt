/*
 * Defines every action a document screen can send through the MviAction contract: loading a
 * document by id, an abort exchange, finishing with IBAN, phone number and message, validating
 * each field, and moving between the additional-information and overview steps. Sealing the
 * hierarchy lets a when over it be exhaustive.
 */
package de.bradatra.app.uploadinvoice

import de.bradatra.app.base.MviAction
import de.bradatra.app.uploadinvoice.additional_info.AdditionalInformationItem

sealed class DocumentAction : MviAction {
    data class Initial(val documentId: Int) : DocumentAction()
    /**
     * Abort is itself sealed, so handlers can match it as one case or match each of its three
     * objects.
     */
    sealed class Abort : DocumentAction() {
        object Initiated : Abort()
        object Aborted : Abort()
        object Confirmed : Abort()
    }

    /**
     * Carries all three field values at once, unlike the per-field validation and navigation
     * actions below.
     */
    data class Done(
        val iban: String,
        val phoneNumber: String,
        val message: String
    ) : DocumentAction()

    data class ValidateIBAN(val iban: String) : DocumentAction()
    data class ValidatePhoneNumber(val phoneNumber: String) : DocumentAction()
    data class ValidateMessage(val message: String) : DocumentAction()

    data class NavigateToAddInformation(val additionalInformationItem: AdditionalInformationItem) :
        DocumentAction()

    data class NavigateToOverviewFromIBAN(val iban: String) : DocumentAction()
    data class NavigateToOverviewFromPhoneNumber(val phoneNumber: String) : DocumentAction()
    data class NavigateToOverviewFromMessage(val message: String) : DocumentAction()
}
