/*
 * Maps a phone number pair, whatever its flag, to pairWithDelay with InvalidPhoneNumber as the
 * immediate result and HideInvalidPhoneNumberNotification as the delayed one, so the pair's
 * contents are never read.
 */
package de.bradatra.app.uploadinvoice

import de.bradatra.app.util.pairWithDelay
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object ToInvalidPhoneNumberResult : Function<Pair<DocumentAction.NavigateToOverviewFromPhoneNumber, Boolean>, Observable<DocumentResult.NavigateToOverviewFromPhoneNumber>> {

    override fun apply(
            pair: Pair<DocumentAction.NavigateToOverviewFromPhoneNumber, Boolean>
    ): Observable<DocumentResult.NavigateToOverviewFromPhoneNumber> =
            pairWithDelay(
                    immediate = DocumentResult.NavigateToOverviewFromPhoneNumber.InvalidPhoneNumber,
                    delayed = DocumentResult.NavigateToOverviewFromPhoneNumber.HideInvalidPhoneNumberNotification)
}
