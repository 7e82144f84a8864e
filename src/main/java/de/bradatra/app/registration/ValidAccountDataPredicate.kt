/*
 * Passes only NavigateToPersonalData pairs whose Boolean flag is true; the action itself is not
 * examined.
 */
package de.bradatra.app.registration

import io.reactivex.functions.Predicate

internal object ValidAccountDataPredicate : Predicate<Pair<RegistrationAction.NavigateToPersonalData, Boolean>> {

    override fun test(it: Pair<RegistrationAction.NavigateToPersonalData, Boolean>) = it.second
}
