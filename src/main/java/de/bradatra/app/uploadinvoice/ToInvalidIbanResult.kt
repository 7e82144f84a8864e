/*
 * Maps an IBAN pair, whatever its flag, to pairWithDelay with InvalidIBAN as the immediate result
 * and HideInvalidIBANNotification as the delayed one, so the pair's contents are never read.
 */
package de.bradatra.app.uploadinvoice

import de.bradatra.app.util.pairWithDelay
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object ToInvalidIbanResult : Function<Pair<DocumentAction.NavigateToOverviewFromIBAN, Boolean>, Observable<DocumentResult.NavigateToOverviewFromIBAN>> {

    override fun apply(
            pair: Pair<DocumentAction.NavigateToOverviewFromIBAN, Boolean>
    ): Observable<DocumentResult.NavigateToOverviewFromIBAN> =
            pairWithDelay(
                    immediate = DocumentResult.NavigateToOverviewFromIBAN.InvalidIBAN,
                    delayed = DocumentResult.NavigateToOverviewFromIBAN.HideInvalidIBANNotification)
}
