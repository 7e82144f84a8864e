/*
 * Wraps a ShowDatePicker action's date in a ValidDate result; the date is passed through without
 * being checked.
 */
package de.bradatra.app.registration

import io.reactivex.functions.Function

internal object ValidDateMapper :
    Function<RegistrationAction.ShowDatePicker, RegistrationResult.ShowDatePicker.ValidDate> {

    override fun apply(action: RegistrationAction.ShowDatePicker) =
        RegistrationResult.ShowDatePicker.ValidDate(action.date)
}
