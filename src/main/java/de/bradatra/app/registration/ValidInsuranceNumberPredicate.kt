/*
 * Passes only NavigateToEmail pairs whose Boolean flag is true; the insurance number is not
 * checked again.
 */
package de.bradatra.app.registration

import io.reactivex.functions.Predicate

internal object ValidInsuranceNumberPredicate : Predicate<Pair<RegistrationAction.NavigateToEmail, Boolean>> {

    override fun test(it: Pair<RegistrationAction.NavigateToEmail, Boolean>) = it.second
}
