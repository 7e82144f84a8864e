/*
 * Runs every ValidatePhoneNumber action through ValidatePhoneNumberMapper, one result per action
 * in arrival order; an exception from the mapper terminates the stream.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal object ValidatePhoneNumberProcessor : ObservableTransformer<DocumentAction.ValidatePhoneNumber, DocumentResult.ValidatePhoneNumber> {

    override fun apply(actions: Observable<DocumentAction.ValidatePhoneNumber>): Observable<DocumentResult.ValidatePhoneNumber> {
        return actions.map(ValidatePhoneNumberMapper)
    }

}
