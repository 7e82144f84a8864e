/*
 * Passes a pair only when its validity flag, the second element, is false.
 */
package de.bradatra.app.registration

import io.reactivex.functions.Predicate

internal object InvalidPasswordPredicate : Predicate<Pair<RegistrationAction.NavigateToLogin, Boolean>> {
    override fun test(pair: Pair<RegistrationAction.NavigateToLogin, Boolean>): Boolean {
        return !pair.second
    }
}
