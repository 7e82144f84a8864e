/*
 * Passes only NavigateToPassword pairs whose Boolean flag is true; the email itself is not checked
 * again.
 */
package de.bradatra.app.registration

import io.reactivex.functions.Predicate

internal object ValidEmailPredicate : Predicate<Pair<RegistrationAction.NavigateToPassword, Boolean>> {

    override fun test(it: Pair<RegistrationAction.NavigateToPassword, Boolean>) = it.second
}
