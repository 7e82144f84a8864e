/*
 * Merges the holder's valid and invalid phone-number branches into a single result stream. Both
 * branches are fed from one published stream of actions, each paired with its Boolean flag.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class NavigateToOverviewFromPhoneNumberBranches(
    private val transformer: NavigateToOverviewFromPhoneNumberTransformer)
    : io.reactivex.functions.Function<Observable<Pair<DocumentAction.NavigateToOverviewFromPhoneNumber, Boolean>>,
        ObservableSource<DocumentResult.NavigateToOverviewFromPhoneNumber>> {

    override fun apply(actionPair: Observable<Pair<DocumentAction.NavigateToOverviewFromPhoneNumber, Boolean>>):
            Observable<DocumentResult.NavigateToOverviewFromPhoneNumber> {
        // The input is already multicast, so each pair reaches both branches through one upstream
        // subscription. Results from the two branches are interleaved in arrival order.
        return Observable.merge<DocumentResult.NavigateToOverviewFromPhoneNumber>(
            transformer.holder.validPhoneNumber(actionPair),
            transformer.holder.invalidPhoneNumber(actionPair)
        )
    }
}
