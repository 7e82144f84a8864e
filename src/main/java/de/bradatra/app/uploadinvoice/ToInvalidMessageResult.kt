/*
 * Maps a message pair, whatever its flag, to pairWithDelay with InvalidMessage as the immediate
 * result and HideInvalidMessageNotification as the delayed one, so the pair's contents are never
 * read.
 */
package de.bradatra.app.uploadinvoice

import de.bradatra.app.util.pairWithDelay
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object ToInvalidMessageResult : Function<Pair<DocumentAction.NavigateToOverviewFromMessage, Boolean>, Observable<DocumentResult.NavigateToOverviewFromMessage>> {

    override fun apply(
            pair: Pair<DocumentAction.NavigateToOverviewFromMessage, Boolean>
    ): Observable<DocumentResult.NavigateToOverviewFromMessage> =
            pairWithDelay(
                    immediate = DocumentResult.NavigateToOverviewFromMessage.InvalidMessage,
                    delayed = DocumentResult.NavigateToOverviewFromMessage.HideInvalidMessageNotification)
}
