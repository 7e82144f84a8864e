/*
 * Turns a stream of change-address intents into a stream of view states in MVI style. Intents
 * passed to processIntents flow into one subject and are mapped to actions. The processor holder's
 * transformer turns those actions into results, and the reducer folds the results into successive
 * states starting from idle. The state stream is built and connected when the view model is
 * created, so a subscriber to states() at any time gets the latest state.
 */
package de.bradatra.app.changeaddress

import androidx.lifecycle.ViewModel
import de.bradatra.app.base.MviResult
import de.bradatra.app.base.MviViewModel
import de.bradatra.app.testing.OpenForTesting
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

@OpenForTesting
class ChangeAddressViewModel
@Inject constructor(
    private val changeAddressActionProcessorHolder: ChangeAddressActionProcessorHolder
) : ViewModel(), MviViewModel<ChangeAddressIntent, ChangeAddressViewState> {
    // Shared entry point for intents; it exists before any view subscribes, so the pipeline built
    // from it can run from construction.
    private val intentsSubject: PublishSubject<ChangeAddressIntent> = PublishSubject.create()
    // Must stay declared after intentsSubject: property initializers run in order, and compose()
    // reads the subject, which would still be null if this line came first.
    private val statesObservable: Observable<ChangeAddressViewState> = compose()

    override fun processIntents(intents: Observable<ChangeAddressIntent>) {
        // Each call adds another upstream to the same subject; a completion or error from any of
        // them terminates the subject and with it the state stream.
        intents.subscribe(intentsSubject)
    }

    override fun states(): Observable<ChangeAddressViewState> = statesObservable

    private fun compose(): Observable<ChangeAddressViewState> {
        // scan emits idle first and then one state per result, and distinctUntilChanged drops any
        // state equal to the one before it. replay(1) with autoConnect(0) connects at once, so a
        // subscriber that arrives later gets the current state rather than idle.
        return intentsSubject
            .map(::actionFromIntent)
            .compose(changeAddressActionProcessorHolder.actionProcessor)
            .scan(ChangeAddressViewState.idle(), reducer)
            .distinctUntilChanged()
            .replay(1)
            .autoConnect(0)
    }

    // The when is exhaustive over the sealed intent types, so a new intent type will not compile
    // until it is mapped here.
    private fun actionFromIntent(intent: ChangeAddressIntent): ChangeAddressAction {
        return when (intent) {
            is ChangeAddressIntent.FormatValidation -> ChangeAddressAction.FormatValidation(intent.address)
            is ChangeAddressIntent.UpdateAddress -> ChangeAddressAction.Update(intent.address)
            is ChangeAddressIntent.ShowDatePicker -> ChangeAddressAction.ShowDatePicker
            is ChangeAddressIntent.HideDatePicker -> ChangeAddressAction.HideDatePicker
        }
    }

    companion object {
        /**
         * Pure function from the previous state and a result to the next state; each branch copies
         * only the fields it changes. Error messages are gated in order: the invalid postal code
         * message needs all four address fields non-blank, and the invalid date message also needs
         * a valid postal code and a non-blank date. Example: all fields filled, postal code valid,
         * date non-blank, isDateValid false and isDateAfterCurrentDate false gives
         * showInvalidDateErrorMessage true and showDateBeforeCurrentDateError false; with
         * isDateValid true the reverse holds. Results of other types leave the state unchanged.
         */
        private val reducer =
            BiFunction<ChangeAddressViewState, MviResult, ChangeAddressViewState> { previousState, result ->
                when (result) {
                    is ChangeAddressResult.FormatValidation ->
                        previousState.copy(
                            isLoading = false,
                            hasValidFormat = result.isValid,
                            address = result.address,
                            showDatePicker = false
                        )
                    is ChangeAddressResult.Update.InFlight -> previousState.copy(isLoading = true, error = null)
                    is ChangeAddressResult.Update.HideInvalidFormatNotification -> previousState.copy(
                        isLoading = false,
                        showInvalidPostalCodeErrorMessage = false,
                        showBlankStreetErrorMessage = false,
                        showBlankCityErrorMessage = false,
                        showBlankPostalCodeErrorMessage = false,
                        showBlankHouseNumberErrorMessage = false,
                        showInvalidDateErrorMessage = false,
                        showBlankDateErrorMessage = false,
                        showDateBeforeCurrentDateError = false
                    )
                    is ChangeAddressResult.Update.InvalidFormatNotification -> previousState.copy(
                        isLoading = false,
                        hasValidFormat = false,
                        showInvalidPostalCodeErrorMessage = result.isPostalCodeBlank.not() &&
                                result.isCityBlank.not() &&
                                result.isHouseNumberBlank.not() &&
                                result.isStreetBlank.not() &&
                                result.isPostalCodeValid.not(),
                        showBlankStreetErrorMessage = result.isStreetBlank,
                        showBlankCityErrorMessage = result.isCityBlank,
                        showBlankPostalCodeErrorMessage = result.isPostalCodeBlank,
                        showBlankHouseNumberErrorMessage = result.isHouseNumberBlank,
                        showInvalidDateErrorMessage = result.isPostalCodeBlank.not() &&
                                result.isCityBlank.not() &&
                                result.isHouseNumberBlank.not() &&
                                result.isStreetBlank.not() &&
                                result.isPostalCodeValid &&
                                result.isDateBlank.not() &&
                                result.isDateValid.not() &&
                                result.isDateAfterCurrentDate.not(),
                        showBlankDateErrorMessage = result.isDateBlank,
                        showDateBeforeCurrentDateError = result.isDateValid && result.isDateAfterCurrentDate.not()
                    )
                    is ChangeAddressResult.Update.Success -> previousState.copy(
                        isLoading = false,
                        isSaved = true,
                        transactionId = result.transactionId
                    )
                    is ChangeAddressResult.Update.Failure -> previousState.copy(
                        isLoading = false,
                        error = result.error
                    )
                    is ChangeAddressResult.Update.HideFailure ->
                        previousState.copy(isLoading = false, error = null)
                    is ChangeAddressResult.ShowDatePicker -> previousState.copy(showDatePicker = true)
                    is ChangeAddressResult.HideDatePicker -> previousState.copy(showDatePicker = false)
                    else -> previousState
                }
            }
    }
}
