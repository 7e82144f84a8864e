/*
 * Converts IBAN navigation actions into ValidIBAN results by flat-mapping each action through
 * ValidIbanFlatMapper.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object ValidIbanStream
    : io.reactivex.functions.Function<Observable<DocumentAction.NavigateToOverviewFromIBAN>,
        ObservableSource<DocumentResult.NavigateToOverviewFromIBAN.ValidIBAN>> {

    override fun apply(actionNavigateStream: Observable<DocumentAction.NavigateToOverviewFromIBAN>):
            Observable<DocumentResult.NavigateToOverviewFromIBAN.ValidIBAN> {
        // Each inner Observable emits one item and completes synchronously, so results keep the
        // input order.
        return actionNavigateStream.flatMap(ValidIbanFlatMapper)
    }
}
