/*
 * Turns an IBAN navigation action into a one-element Observable holding a ValidIBAN result built
 * from the action's iban. It does no validation itself.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.Observable

internal object ValidIbanFlatMapper
    : io.reactivex.functions.Function<DocumentAction.NavigateToOverviewFromIBAN,
        Observable<DocumentResult.NavigateToOverviewFromIBAN.ValidIBAN>> {

    override fun apply(it: DocumentAction.NavigateToOverviewFromIBAN):
            Observable<DocumentResult.NavigateToOverviewFromIBAN.ValidIBAN> {
        return Observable.just(DocumentResult.NavigateToOverviewFromIBAN.ValidIBAN(it.iban))
    }
}
