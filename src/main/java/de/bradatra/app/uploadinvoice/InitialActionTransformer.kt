/*
 * Stores the document id of each Initial action in the shared holder, where the Done upload later
 * reads it, and answers with the Initial result.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal class InitialActionTransformer(
        private val holder: DocumentActionProcessorHolder) : ObservableTransformer<DocumentAction.Initial, DocumentResult.Initial> {

    override fun apply(actions: Observable<DocumentAction.Initial>): Observable<DocumentResult.Initial> =
            actions.doOnNext {
                holder.documentId = it.documentId
            }.map {
                DocumentResult.Initial
            }
}
