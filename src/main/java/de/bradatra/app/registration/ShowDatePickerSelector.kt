/*
 * Splits a published stream of (action, validity) pairs into the holder's invalidDate and
 * validDate branches and merges both branches' results into one stream.
 */
package de.bradatra.app.registration

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class ShowDatePickerSelector(
    private val transformer: ShowDatePickerTransformer
) : Function<Observable<Pair<RegistrationAction.ShowDatePicker, Boolean>>, ObservableSource<RegistrationResult.ShowDatePicker>> {

    /**
     * Both branches get the same published stream, so each pair reaches both; which branch emits
     * for a pair is up to the holder.
     */
    override fun apply(actionPair: Observable<Pair<RegistrationAction.ShowDatePicker, Boolean>>) =
        Observable.merge(
            transformer.holder.invalidDate(actionPair),
            transformer.holder.validDate(actionPair)
        )
}
