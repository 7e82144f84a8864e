/*
 * Pairs each phone-number navigation action with isValidPhoneNumber applied to its phoneNumber.
 * Downstream branch code can then read the Boolean instead of checking the number again.
 */
package de.bradatra.app.uploadinvoice

import de.bradatra.app.util.isValidPhoneNumber

internal object NavigateToOverviewFromPhoneNumberPairing
    : io.reactivex.functions.Function<DocumentAction.NavigateToOverviewFromPhoneNumber,
        Pair<DocumentAction.NavigateToOverviewFromPhoneNumber, Boolean>> {
    override fun apply(it: DocumentAction.NavigateToOverviewFromPhoneNumber):
            Pair<DocumentAction.NavigateToOverviewFromPhoneNumber, Boolean> {
        return Pair(it, it.phoneNumber.isValidPhoneNumber())
    }
}
