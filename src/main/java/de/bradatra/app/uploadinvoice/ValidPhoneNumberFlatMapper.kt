/*
 * Wraps a phone-number navigation action in a one-element Observable that emits a ValidPhoneNumber
 * result carrying the action's phoneNumber. No check of the number happens here, unlike in
 * NavigateToOverviewFromPhoneNumberPairing.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.Observable

internal object ValidPhoneNumberFlatMapper
    : io.reactivex.functions.Function<DocumentAction.NavigateToOverviewFromPhoneNumber,
        Observable<DocumentResult.NavigateToOverviewFromPhoneNumber.ValidPhoneNumber>> {

    override fun apply(it: DocumentAction.NavigateToOverviewFromPhoneNumber):
            Observable<DocumentResult.NavigateToOverviewFromPhoneNumber.ValidPhoneNumber> {
        return Observable.just(
            DocumentResult.NavigateToOverviewFromPhoneNumber.ValidPhoneNumber(
                it.phoneNumber
            )
        )
    }
}
