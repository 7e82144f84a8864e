/*
 * Turns add-information navigation actions into results by mapping each one through
 * NavigationToAddInformationMapper. Exactly one result is produced per action, in input order.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal object NavigationToAddInformationTransformer
    : ObservableTransformer<DocumentAction.NavigateToAddInformation, DocumentResult.NavigateToAddInformation> {

    override fun apply(actions: Observable<DocumentAction.NavigateToAddInformation>):
            Observable<DocumentResult.NavigateToAddInformation> {
        return actions.map(NavigationToAddInformationMapper)
    }
}
