/*
 * Passes only NavigateToRegistration pairs whose Boolean flag is true; the action itself is not
 * examined.
 */
package de.bradatra.app.registration

import io.reactivex.functions.Predicate

internal object ValidAccessDataPredicate : Predicate<Pair<RegistrationAction.NavigateToRegistration, Boolean>> {

    override fun test(it: Pair<RegistrationAction.NavigateToRegistration, Boolean>) = it.second
}
