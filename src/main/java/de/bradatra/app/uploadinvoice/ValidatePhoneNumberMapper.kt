/*
 * Builds a ValidatePhoneNumber result that pairs the unchanged phone number with the verdict of
 * the isValidPhoneNumber extension, so both input and outcome travel together.
 */
package de.bradatra.app.uploadinvoice

import de.bradatra.app.util.isValidPhoneNumber

import io.reactivex.functions.Function

internal object ValidatePhoneNumberMapper : Function<DocumentAction.ValidatePhoneNumber, DocumentResult.ValidatePhoneNumber> {

    override fun apply(action: DocumentAction.ValidatePhoneNumber): DocumentResult.ValidatePhoneNumber {
        return DocumentResult.ValidatePhoneNumber(action.phoneNumber, action.phoneNumber.isValidPhoneNumber())
    }

}
