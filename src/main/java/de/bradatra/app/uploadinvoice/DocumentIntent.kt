/*
 * Defines the closed set of intents a document screen sends into its MVI flow, each carrying just
 * the data its action needs. Because the class is sealed, a `when` over these intents can be
 * exhaustive without an else branch.
 */
package de.bradatra.app.uploadinvoice

import de.bradatra.app.base.MviIntent
import de.bradatra.app.uploadinvoice.additional_info.AdditionalInformationItem

sealed class DocumentIntent : MviIntent {
    data class Initial(val documentId: Int) : DocumentIntent()
    /**
     * The three abort steps are singleton objects with no data, so they compare by identity.
     */
    sealed class Abort : DocumentIntent() {
        object Initiated : Abort()
        object Aborted : Abort()
        object Confirmed : Abort()
    }
    /**
     * Done carries all three field values together, while each Validate intent below carries just
     * one.
     */
    data class Done(val iban: String, val phoneNumber: String, val message: String) : DocumentIntent()

    data class ValidateIBAN(val iban: String) : DocumentIntent()
    data class ValidatePhoneNumber(val phoneNumber: String) : DocumentIntent()
    data class ValidateMessage(val message: String) : DocumentIntent()

    data class NavigateToAddInformation(val additionalInformationItem: AdditionalInformationItem) : DocumentIntent()
    /**
     * Each of the three overview navigations carries only the value of the field it leaves.
     */
    data class NavigateToOverviewFromIBAN(val iban: String) : DocumentIntent()
    data class NavigateToOverviewFromPhoneNumber(val phoneNumber: String) : DocumentIntent()
    data class NavigateToOverviewFromMessage(val message: String) : DocumentIntent()
}
