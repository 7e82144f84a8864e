/*
 * Passes only IBAN action pairs whose Boolean second element is true.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.functions.Predicate

internal object ValidIbanPredicate : Predicate<Pair<DocumentAction.NavigateToOverviewFromIBAN, Boolean>> {

    override fun test(it: Pair<DocumentAction.NavigateToOverviewFromIBAN, Boolean>): Boolean {
        return it.second
    }
}
