/*
 * Passes only message action pairs whose Boolean second element is true.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.functions.Predicate

internal object ValidMessagePredicate : Predicate<Pair<DocumentAction.NavigateToOverviewFromMessage, Boolean>> {

    override fun test(it: Pair<DocumentAction.NavigateToOverviewFromMessage, Boolean>): Boolean {
        return it.second
    }
}
