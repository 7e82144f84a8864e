/*
 * Turns a stream of change-address actions into a stream of results for the screen.
 * actionProcessor shares the incoming actions once, sends each of four action types to its own
 * transformer and merges their outputs; any other action type ends the stream with an error.
 * Update actions are paired with their validity and shared again: invalid ones yield a
 * field-by-field notification followed by a hide result, and valid ones call userDataSource on the
 * io scheduler. Valid updates emit InFlight first, then either Success or a Failure and
 * HideFailure pair, delivered on the ui scheduler. Date picker and format checks are pure mappings
 * with no threading.
 */
package de.bradatra.app.changeaddress

import de.bradatra.app.data.Address
import de.bradatra.app.data.AddressUpdateModel
import de.bradatra.app.data.source.UserDataSource
import de.bradatra.app.testing.OpenForTesting
import de.bradatra.app.util.convertDateToBackendFormat
import de.bradatra.app.util.isDateAfterCurrentDate
import de.bradatra.app.util.isPostalCodeValid
import de.bradatra.app.util.isValidAddress
import de.bradatra.app.util.isValidDate
import de.bradatra.app.util.pairWithDelay
import de.bradatra.app.util.schedulers.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import javax.inject.Inject

/**
 * Both injected dependencies are used only by validAddress: userDataSource for the update call and
 * schedulerProvider for its threading.
 */
@OpenForTesting
class ChangeAddressActionProcessorHolder @Inject constructor(
    internal val userDataSource: UserDataSource,
    internal val schedulerProvider: SchedulerProvider
) {
    /**
     * ActionProcessor holds the stream mappings to different ChangeAddress actions.
     */
    internal var actionProcessor =
        ObservableTransformer<ChangeAddressAction, ChangeAddressResult> { actions ->
            actions.publish { shared ->
                Observable.merge(
                    shared.ofType(ChangeAddressAction.FormatValidation::class.java)
                        .compose(formatValidationProcessor),
                    shared.ofType(ChangeAddressAction.Update::class.java)
                        .compose(updateAddressProcessor),
                    shared.ofType(ChangeAddressAction.ShowDatePicker::class.java)
                        .compose(showDatePickerProcessor),
                    shared.ofType(ChangeAddressAction.HideDatePicker::class.java)
                        .compose(hideDatePickerProcessor)
                )
                    .mergeWith(
                        // Error for not implemented actions
                        shared.filter {
                            // This check must match the ofType branches above. A type added to the
                            // filter but not the merge is dropped silently; one added to the merge
                            // but not the filter is both processed and reported as unknown.
                            it !is ChangeAddressAction.FormatValidation
                                    && it !is ChangeAddressAction.Update
                                    && it !is ChangeAddressAction.ShowDatePicker
                                    && it !is ChangeAddressAction.HideDatePicker
                        }.flatMap {
                            // The error inside flatMap terminates the whole merged result stream,
                            // so after one unknown action no further actions of any type are
                            // processed.
                            Observable.error<ChangeAddressResult>(
                                IllegalArgumentException("Unknown Action type: $it")
                            )
                        }
                    )
            }
        }

    /**
     * ProcessorFormatValidation for the ChangeAddress Action.FormatValidation.
     */
    private val formatValidationProcessor =
        ObservableTransformer<ChangeAddressAction.FormatValidation, ChangeAddressResult.FormatValidation> { actions ->
            actions.map {
                // Echoes the input address together with the isValidAddress verdict; it runs on
                // whatever thread emits the action.
                ChangeAddressResult.FormatValidation(
                    it.address, isValidAddress(it.address)
                )
            }
        }

    /**
     * ProcessorUpdateAddress for the ChangeAddress Action.Update.
     */
    private val updateAddressProcessor =
        ObservableTransformer<ChangeAddressAction.Update, ChangeAddressResult.Update> { actions ->
            actions.map { it to isValidAddress(it.newAddress) }
                .publish { actionPair ->
                    Observable.merge(
                        invalidAddress(actionPair),
                        validAddress(actionPair)
                    )
                }
        }

    /**
     * ProcessorShowDatePicker for the ChangeAddress Action.ShowDatePicker.
     */
    private val showDatePickerProcessor =
        ObservableTransformer<ChangeAddressAction.ShowDatePicker, ChangeAddressResult> { actions ->
            actions.flatMap {
                // Each request emits ShowDatePicker and then HideDatePicker through pairWithDelay.
                // Because flatMap is used, overlapping requests interleave rather than cancel each
                // other.
                pairWithDelay(
                    ChangeAddressResult.ShowDatePicker,
                    ChangeAddressResult.HideDatePicker
                )
            }
        }

    /**
     * ProcessorHideDatePicker for the ChangeAddress Action.HideDatePicker.
     */
    private val hideDatePickerProcessor =
        ObservableTransformer<ChangeAddressAction.HideDatePicker, ChangeAddressResult.HideDatePicker> { actions ->
            actions.map { ChangeAddressResult.HideDatePicker }
        }

    /**
     * Splits the [actionValidationPublisher] to an Observable that contains an InvalidFormatNotification
     * containing the different aspects of the address.
     *
     * @param actionValidationPublisher an Observable of the latest action of the stream.
     */
    private fun invalidAddress(
        actionValidationPublisher: Observable<Pair<ChangeAddressAction.Update, Boolean>>
    ): Observable<ChangeAddressResult.Update> {
        // invalidAddress and validAddress filter the same published pair stream on opposite
        // booleans, so each Update goes to exactly one of them. Validity is computed once, in the
        // map before publish.
        return actionValidationPublisher
            .filter { (_, isValid) -> !isValid }
            .flatMap { (action, _) ->
                val result = ChangeAddressResult.Update.InvalidFormatNotification(
                    isStreetBlank = action.newAddress.street.isBlank(),
                    isHouseNumberBlank = action.newAddress.number.isBlank(),
                    isCityBlank = action.newAddress.city.isBlank(),
                    isPostalCodeBlank = action.newAddress.postalCode.isBlank(),
                    isPostalCodeValid = isPostalCodeValid(action.newAddress.postalCode),
                    isDateBlank = action.newAddress.date.isBlank(),
                    isDateValid = action.newAddress.date.isValidDate(),
                    isDateAfterCurrentDate = action.newAddress.date.isDateAfterCurrentDate()
                )
                // The flags are computed independently, so several can be set at once, for example
                // a blank street together with an invalid postal code. The hide result follows the
                // notification through pairWithDelay.
                pairWithDelay(
                    result,
                    ChangeAddressResult.Update.HideInvalidFormatNotification
                )
            }

    }

    /**
     * Splits the [actionValidationPublisher] to an Observable that contains an Address update of
     * the user and maps it to a Result - Success containing the backend response or a
     * Result - Failure containing the backend error.
     *
     * @param actionValidationPublisher an Observable of the latest action of the stream.
     */
    private fun validAddress(
        actionValidationPublisher: Observable<Pair<ChangeAddressAction.Update, Boolean>>
    ): Observable<ChangeAddressResult.Update> {
        // Example: a valid Update emits InFlight immediately, then Success(response) once the
        // backend answers. If the call fails, it emits Failure(throwable) followed by HideFailure.
        // Since flatMap is used, several valid updates can be in flight at the same time.
        return actionValidationPublisher
            .filter { (_, isValid) -> isValid }
            .map { (action, _) -> action }
            .flatMap { action ->
                Single.just(action)
                    .flatMap {
                        // The date is converted to the backend format only after validation
                        // passed. An exception thrown inside this Single.flatMap lambda becomes an
                        // error signal, so it ends up as a Failure rather than crashing the
                        // stream.
                        val isoDate = convertDateToBackendFormat(action.newAddress.date)
                        // The cast below widens Success to Update so that onErrorResumeNext can
                        // return Failure results. startWith sits after observeOn, so InFlight is
                        // emitted on the subscribing thread before the io work starts.
                        userDataSource.updateAddressByInsuranceId(
                            AddressUpdateModel(
                                Address(
                                    street = action.newAddress.street,
                                    number = action.newAddress.number,
                                    postalCode = action.newAddress.postalCode,
                                    city = action.newAddress.city,
                                    date = isoDate
                                )
                            )
                        )
                    }
                    .toObservable()
                    .map { ChangeAddressResult.Update.Success(it) }
                    .cast(ChangeAddressResult.Update::class.java)
                    .onErrorResumeNext { throwable: Throwable ->
                        pairWithDelay(
                            ChangeAddressResult.Update.Failure(throwable),
                            ChangeAddressResult.Update.HideFailure
                        )
                    }
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .startWith(ChangeAddressResult.Update.InFlight)
            }
    }
}
