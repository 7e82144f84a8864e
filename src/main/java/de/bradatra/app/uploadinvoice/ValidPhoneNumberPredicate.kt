/*
 * Passes only phone-number action pairs whose Boolean second element is true.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.functions.Predicate

internal object ValidPhoneNumberPredicate : Predicate<Pair<DocumentAction.NavigateToOverviewFromPhoneNumber, Boolean>> {

    override fun test(it: Pair<DocumentAction.NavigateToOverviewFromPhoneNumber, Boolean>): Boolean {
        return it.second
    }
}
