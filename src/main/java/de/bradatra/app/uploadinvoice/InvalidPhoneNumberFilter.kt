/*
 * Predicate that passes a phone number action pair only when its Boolean flag is false.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.functions.Predicate

internal object InvalidPhoneNumberFilter : Predicate<Pair<DocumentAction.NavigateToOverviewFromPhoneNumber, Boolean>> {
    override fun test(
            pair: Pair<DocumentAction.NavigateToOverviewFromPhoneNumber, Boolean>
    ): Boolean = !pair.second
}
