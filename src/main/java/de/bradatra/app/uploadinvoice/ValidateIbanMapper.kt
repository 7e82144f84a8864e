/*
 * Maps an IBAN validation action to a result holding the same iban together with the outcome of
 * isValidIban on it.
 */
package de.bradatra.app.uploadinvoice

import de.bradatra.app.util.isValidIban

internal object ValidateIbanMapper : io.reactivex.functions.Function<DocumentAction.ValidateIBAN, DocumentResult.ValidateIBAN> {

    override fun apply(action: DocumentAction.ValidateIBAN): DocumentResult.ValidateIBAN {
        return DocumentResult.ValidateIBAN(action.iban, action.iban.isValidIban())
    }
}
