/*
 * Passes only NavigateToLogin pairs whose Boolean flag is true; the action is not examined.
 */
package de.bradatra.app.registration

import io.reactivex.functions.Predicate

internal object ValidPasswordPredicate : Predicate<Pair<RegistrationAction.NavigateToLogin, Boolean>> {

    override fun test(it: Pair<RegistrationAction.NavigateToLogin, Boolean>) = it.second
}
