package de.bradatra.app.uploadinvoice

import io.reactivex.functions.Predicate

/**
 * Lets a pair pass only if [Pair.second] is false.
 */
internal object InvalidIbanFilter : Predicate<Pair<DocumentAction.NavigateToOverviewFromIBAN, Boolean>> {
    /**
     * The second value is the validity flag, so only invalid entries pass.
     */
    override fun test(
            pair: Pair<DocumentAction.NavigateToOverviewFromIBAN, Boolean>
    ): Boolean = !pair.second
}
