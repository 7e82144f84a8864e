/*
 * Pairs each ShowDatePicker action with whether its date passes isValidBirthDate, so later steps
 * can split valid from invalid dates.
 */
package de.bradatra.app.registration

import de.bradatra.app.util.isValidBirthDate
import io.reactivex.functions.Function

internal object ShowDatePickerPairMapper :
    Function<RegistrationAction.ShowDatePicker, Pair<RegistrationAction.ShowDatePicker, Boolean>> {

    override fun apply(it: RegistrationAction.ShowDatePicker) = Pair(it, it.date.isValidBirthDate())
}
