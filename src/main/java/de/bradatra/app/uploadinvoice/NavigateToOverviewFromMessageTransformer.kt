/*
 * Turns message navigation actions into results. Each action is mapped through ToMessagePair, and
 * the mapped stream is then shared with NavigateToOverviewFromMessageBranches.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal class NavigateToOverviewFromMessageTransformer(val holder: DocumentActionProcessorHolder)
    : ObservableTransformer<DocumentAction.NavigateToOverviewFromMessage, DocumentResult.NavigateToOverviewFromMessage> {

    override fun apply(actions: Observable<DocumentAction.NavigateToOverviewFromMessage>): Observable<DocumentResult.NavigateToOverviewFromMessage> {
        // The publish selector lets both branches share a single upstream subscription, so
        // ToMessagePair runs once per action rather than once per branch.
        return actions.map(ToMessagePair)
            .publish(NavigateToOverviewFromMessageBranches(this))
    }
}
