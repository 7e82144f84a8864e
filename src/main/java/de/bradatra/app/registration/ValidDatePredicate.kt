/*
 * Passes only ShowDatePicker pairs whose flag is true, such as pairs from
 * ShowDatePickerPairMapper.
 */
package de.bradatra.app.registration

import io.reactivex.functions.Predicate

internal object ValidDatePredicate : Predicate<Pair<RegistrationAction.ShowDatePicker, Boolean>> {

    override fun test(it: Pair<RegistrationAction.ShowDatePicker, Boolean>) = it.second
}
