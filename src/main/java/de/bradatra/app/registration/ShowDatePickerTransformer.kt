/*
 * Turns ShowDatePicker actions into ShowDatePicker results: each action is paired with its date's
 * validity, then the paired stream is handed to ShowDatePickerSelector.
 */
package de.bradatra.app.registration

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal class ShowDatePickerTransformer(
    val holder: RegistrationActionProcessorHolder
) : ObservableTransformer<RegistrationAction.ShowDatePicker, RegistrationResult.ShowDatePicker> {

    /**
     * publish lets the selector subscribe to the pairs twice while the actions are subscribed to
     * only once.
     */
    override fun apply(actions: Observable<RegistrationAction.ShowDatePicker>) =
        actions.map(ShowDatePickerPairMapper).publish(ShowDatePickerSelector(this))
}
