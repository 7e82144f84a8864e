/*
 * Turns each ValidateIBAN action into one result through ValidateIbanMapper, in order; anything
 * the mapper throws ends the stream.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal object ValidateIbanProcessor : ObservableTransformer<DocumentAction.ValidateIBAN, DocumentResult.ValidateIBAN> {

    override fun apply(actions: Observable<DocumentAction.ValidateIBAN>): Observable<DocumentResult.ValidateIBAN> {
        return actions.map(ValidateIbanMapper)
    }

}
