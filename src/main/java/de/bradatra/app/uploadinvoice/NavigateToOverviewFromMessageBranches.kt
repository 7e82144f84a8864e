/*
 * Merges the holder's invalid-message and valid-message branches into one result stream. Both
 * branches are built from the same published stream of action pairs.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class NavigateToOverviewFromMessageBranches(private val transformer: NavigateToOverviewFromMessageTransformer)
    : io.reactivex.functions.Function<Observable<Pair<DocumentAction.NavigateToOverviewFromMessage, Boolean>>,
        ObservableSource<DocumentResult.NavigateToOverviewFromMessage>> {
    override fun apply(actionPair: Observable<Pair<DocumentAction.NavigateToOverviewFromMessage, Boolean>>): Observable<DocumentResult.NavigateToOverviewFromMessage> {
        // Both branches get the same multicast input. The merge emits results from either branch
        // as they arrive.
        return Observable.merge<DocumentResult.NavigateToOverviewFromMessage>(
            transformer.holder.invalidMessage(actionPair),
            transformer.holder.validMessage(actionPair)
        )
    }
}
