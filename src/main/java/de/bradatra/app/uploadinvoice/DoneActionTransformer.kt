/*
 * Turns each Done action into an upload of the current document's pages and then into Done results
 * for the UI. It reads holder.documentId, which InitialActionTransformer sets, so an Initial
 * action must come first. Each upload emits InFlight, then Success per uploaded value, or Failure
 * followed by HideFailure on error.
 */
package de.bradatra.app.uploadinvoice

import de.bradatra.app.util.pairWithDelay
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function

internal class DoneActionTransformer(
        private val holder: DocumentActionProcessorHolder) : ObservableTransformer<DocumentAction.Done, DocumentResult.Done> {

    /**
     * flatMap lets several uploads run at once. Errors become Failure then HideFailure, so the
     * outer stream keeps running. The upload is subscribed on io and delivered on ui, while
     * InFlight, added by startWith, is emitted straight away on subscription.
     */
    override fun apply(actions: Observable<DocumentAction.Done>): Observable<DocumentResult.Done> =
            actions.filter {
                val document = holder.smartCaptureManager.getDocumentProvider().documentWithId(holder.documentId)
                // A document with zero pages makes the action vanish, with no InFlight either.
                document.pagesCount > 0
            }.flatMap { action ->

                holder.uploadDocumentPages(
                        iban = action.iban,
                        userId = holder.authenticator.getUserId(),
                        phoneNumber = action.phoneNumber,
                        message = action.message)
                        .doOnNext { holder.smartCaptureManager.stopValvoNo() }
                        .map<DocumentResult.Done> {
                            // stopValvoNo has already run for this value in doOnNext.
                            DocumentResult.Done.Success(it)
                        }
                        .onErrorResumeNext(Function { error ->
                            pairWithDelay(
                                    immediate = DocumentResult.Done.Failure(
                                            error = error),
                                    delayed = DocumentResult.Done.HideFailure)
                        })
                        .subscribeOn(holder.schedulerProvider.io())
                        .observeOn(holder.schedulerProvider.ui())
                        .startWith(DocumentResult.Done.InFlight)

            }
}
