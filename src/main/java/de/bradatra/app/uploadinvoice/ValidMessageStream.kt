/*
 * Converts message navigation actions into ValidMessage results by flat-mapping each action
 * through ValidMessageFlatMapper.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object ValidMessageStream
    : io.reactivex.functions.Function<Observable<DocumentAction.NavigateToOverviewFromMessage>,
        ObservableSource<DocumentResult.NavigateToOverviewFromMessage.ValidMessage>> {

    override fun apply(actionNavigateStream: Observable<DocumentAction.NavigateToOverviewFromMessage>):
            Observable<DocumentResult.NavigateToOverviewFromMessage.ValidMessage> {
        // Each inner Observable emits exactly one item and completes at once, so results come out
        // in input order.
        return actionNavigateStream.flatMap(ValidMessageFlatMapper)
    }
}
