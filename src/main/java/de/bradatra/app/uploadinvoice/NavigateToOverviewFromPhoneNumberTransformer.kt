/*
 * Converts phone-number navigation actions into results. Each action is paired with its validity
 * flag, then the paired stream is multicast to the valid and invalid branches.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal class NavigateToOverviewFromPhoneNumberTransformer(val holder: DocumentActionProcessorHolder)
    : ObservableTransformer<DocumentAction.NavigateToOverviewFromPhoneNumber,
        DocumentResult.NavigateToOverviewFromPhoneNumber> {

    override fun apply(actions: Observable<DocumentAction.NavigateToOverviewFromPhoneNumber>): Observable<DocumentResult.NavigateToOverviewFromPhoneNumber> {
        // Pairing happens before publish, so isValidPhoneNumber runs once per action even though
        // two branches subscribe.
        return actions.map(NavigateToOverviewFromPhoneNumberPairing)
            .publish(NavigateToOverviewFromPhoneNumberBranches(this))
    }
}
