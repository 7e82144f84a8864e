/*
 * Pairs each IBAN navigation action with its isValidIban check and merges what holder.invalidIban
 * and holder.validIban make of those pairs.
 */
package de.bradatra.app.uploadinvoice

import de.bradatra.app.util.isValidIban
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal class IbanNavigationTransformer(
        private val holder: DocumentActionProcessorHolder
) : ObservableTransformer<DocumentAction.NavigateToOverviewFromIBAN, DocumentResult.NavigateToOverviewFromIBAN> {

    override fun apply(actions: Observable<DocumentAction.NavigateToOverviewFromIBAN>): Observable<DocumentResult.NavigateToOverviewFromIBAN> =
            actions.map { Pair(it, it.iban.isValidIban()) }.publish {

                // publish gives both branches one shared upstream, so validation runs once per
                // action.
                Observable.merge(holder.invalidIban(it), holder.validIban(it))
            }
}
