/*
 * Converts phone-number navigation actions into ValidPhoneNumber results by flat-mapping each
 * action through ValidPhoneNumberFlatMapper.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object ValidPhoneNumberStream
    : io.reactivex.functions.Function<Observable<DocumentAction.NavigateToOverviewFromPhoneNumber>,
        ObservableSource<DocumentResult.NavigateToOverviewFromPhoneNumber.ValidPhoneNumber>> {


    override fun apply(actionNavigateStream: Observable<DocumentAction.NavigateToOverviewFromPhoneNumber>):
            Observable<DocumentResult.NavigateToOverviewFromPhoneNumber.ValidPhoneNumber> {
        // Each inner Observable emits one item and completes synchronously, so there is one result
        // per action, in input order.
        return actionNavigateStream.flatMap(ValidPhoneNumberFlatMapper)
    }
}
