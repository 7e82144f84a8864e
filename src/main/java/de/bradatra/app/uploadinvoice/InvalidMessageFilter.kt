/*
 * Predicate that passes a message action pair only when its Boolean flag is false.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.functions.Predicate

internal object InvalidMessageFilter : Predicate<Pair<DocumentAction.NavigateToOverviewFromMessage, Boolean>> {
    override fun test(
            pair: Pair<DocumentAction.NavigateToOverviewFromMessage, Boolean>
    ): Boolean = !pair.second
}
