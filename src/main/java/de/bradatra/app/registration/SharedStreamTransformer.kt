/*
 * Splits one stream of registration actions by concrete type, sends each kind through its own
 * processor taken from the holder of the given ActionProcessorTransformer, and merges the
 * resulting RegistrationResult streams back into one. Actions that UnhandledActionPredicate
 * accepts are mapped by UnknownActionHandler to an error, and that error ends the merged stream.
 */
package de.bradatra.app.registration

import io.reactivex.Observable
import io.reactivex.functions.Function

/**************************************** SHARED STREAM *******************************************************/

internal class SharedStreamTransformer constructor(private val transformer: ActionProcessorTransformer) : Function<Observable<RegistrationAction>, Observable<RegistrationResult>> {

    /**
     * The input is subscribed once per branch, thirteen times in all, so a cold source would run
     * thirteen times. Results from different branches are interleaved in the order they are
     * emitted. An action that matches no ofType branch and is rejected by the predicate yields no
     * result.
     */
    override fun apply(shared: Observable<RegistrationAction>): Observable<RegistrationResult> =

            Observable.mergeArray(

                    shared.ofType(RegistrationAction.ValidateAccountData::class.java).compose(transformer.holder.validateAccountDataProcessor),
                    shared.ofType(RegistrationAction.ValidatePersonalData::class.java).compose(transformer.holder.validatePersonalDataProcessor),
                    shared.ofType(RegistrationAction.ValidateEmail::class.java).compose(transformer.holder.validateEmailProcessor),
                    shared.ofType(RegistrationAction.ValidateAccessData::class.java).compose(transformer.holder.validateAccessDataProcessor),
                    shared.ofType(RegistrationAction.ValidatePassword::class.java).compose(transformer.holder.validatePasswordProcessor),
                    shared.ofType(RegistrationAction.NavigateToPersonalData::class.java).compose(transformer.holder.navigateToPersonalDataProcessor),
                    shared.ofType(RegistrationAction.NavigateToEmail::class.java).compose(transformer.holder.navigateToEmailProcessor),
                    shared.ofType(RegistrationAction.NavigateToPassword::class.java).compose(transformer.holder.navigateToPasswordProcessor),
                    shared.ofType(RegistrationAction.NavigateToLogin::class.java).compose(transformer.holder.navigateToLoginProcessor),
                    shared.ofType(RegistrationAction.NavigateToRegistration::class.java).compose(transformer.holder.navigateToRegistrationProcessor),
                    shared.ofType(RegistrationAction.ShowDatePicker::class.java).compose(transformer.holder.showDatePickerProcessor),
                    shared.ofType(RegistrationAction.HideDatePicker::class.java).compose(transformer.holder.hideDatePickerProcessor)

            ).mergeWith(
                    shared.filter(UnhandledActionPredicate).flatMap(UnknownActionHandler))
}
