/*
 * Wraps a message navigation action in a one-element Observable that emits a ValidMessage result
 * carrying the action's message. The action's validity is not checked here.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.Observable

internal object ValidMessageFlatMapper
    : io.reactivex.functions.Function<DocumentAction.NavigateToOverviewFromMessage,
        Observable<DocumentResult.NavigateToOverviewFromMessage.ValidMessage>> {

    override fun apply(it: DocumentAction.NavigateToOverviewFromMessage):
            Observable<DocumentResult.NavigateToOverviewFromMessage.ValidMessage> {
        return Observable.just(DocumentResult.NavigateToOverviewFromMessage.ValidMessage(it.message))
    }
}
