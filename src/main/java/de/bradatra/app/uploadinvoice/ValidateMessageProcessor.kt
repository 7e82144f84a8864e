/*
 * Applies ValidateMessageMapper to each ValidateMessage action, emitting one result per action in
 * the same order, so every message comes out valid.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal object ValidateMessageProcessor : ObservableTransformer<DocumentAction.ValidateMessage, DocumentResult.ValidateMessage> {

    override fun apply(actions: Observable<DocumentAction.ValidateMessage>): Observable<DocumentResult.ValidateMessage> {
        return actions.map(ValidateMessageMapper)
    }

}
