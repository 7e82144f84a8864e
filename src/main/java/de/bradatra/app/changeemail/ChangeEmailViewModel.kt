/*
 * Turns the view's intent stream into a stream of view states. Intents passed to processIntents
 * enter a subject and are mapped one-to-one to actions. The actions run through the injected
 * action processor, and its results are folded by the reducer into a state that starts as idle.
 * The state stream starts when the view model is built and replays the latest state to each new
 * subscriber, so a resubscribing view gets the current state at once.
 */
package de.bradatra.app.changeemail

import androidx.lifecycle.ViewModel

import de.bradatra.app.base.MviViewModel
import de.bradatra.app.testing.OpenForTesting

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

@OpenForTesting
class ChangeEmailViewModel @Inject constructor(
    private val actionProcessorHolder: ChangeEmailActionProcessorHolder
) : ViewModel(), MviViewModel<ChangeEmailIntent, ChangeEmailViewState> {

    /**
     * Single entry point for intents; the state pipeline is built on it once.
     */
    private val intentsSubject: PublishSubject<ChangeEmailIntent> = PublishSubject.create()
    /**
     * Must stay below intentsSubject: property initializers run in declaration order, and
     * compose() reads the subject, which would still be null if declared later.
     */
    private val statesObservable: Observable<ChangeEmailViewState> = compose()

    /**
     * Subscribes the subject to the given stream, so its intents join the pipeline that is already
     * running.
     */
    override fun processIntents(intents: Observable<ChangeEmailIntent>) {
        intents.subscribe(intentsSubject)
    }

    override fun states(): Observable<ChangeEmailViewState> = statesObservable

    private fun compose(): Observable<ChangeEmailViewState> {
        // Example: a Done intent becomes a Done action; if the processor emits InFlight then
        // Success, scan yields isLoading true, then isSaved true with isLoading false.
        // distinctUntilChanged drops a state equal to the previous one, such as a repeated
        // HideFailure.
        return intentsSubject
            .map(this::actionFromIntent)
            .compose(actionProcessorHolder.actionProcessor)
            .scan<ChangeEmailViewState>(ChangeEmailViewState.idle(), reducer)
            .distinctUntilChanged()
            // Emit the last one event of the stream on subscription
            .replay(1)
            // Create the stream on creation not on subscription
            .autoConnect(0)
    }

    /**
     * The when must cover every intent subclass, so adding an intent without a matching action
     * fails to compile.
     */
    private fun actionFromIntent(intent: ChangeEmailIntent): ChangeEmailAction {
        return when (intent) {
            is ChangeEmailIntent.ValidateEmail -> ChangeEmailAction.ValidateEmail(intent.email)
            is ChangeEmailIntent.Done -> ChangeEmailAction.Done(intent.email)
        }
    }

    /**
     * The reducer keeps every field a result does not name: ValidateEmail leaves error flags as
     * they were, and a Failure's error stays set until HideFailure clears it.
     */
    companion object {

        /**
         * Every result except InFlight clears isLoading. For InvalidFormatError, a blank email
         * sets showBlankEmailErrorMessage and leaves showInvalidEmailErrorMessage false; a
         * non-blank invalid one sets showInvalidEmailErrorMessage.
         */
        private val reducer = BiFunction { previousState: ChangeEmailViewState, result: ChangeEmailResult ->
            when (result) {
                is ChangeEmailResult.ValidateEmail -> previousState.copy(
                        isLoading = false,
                        email = result.email,
                        isEmailValid = result.isEmailValid
                )
                is ChangeEmailResult.Done.InFlight -> previousState.copy(
                        isLoading = true
                )
                is ChangeEmailResult.Done.Success -> previousState.copy(isLoading = false, isSaved = true,
                        transactionId = result.transactionId)
                is ChangeEmailResult.Done.InvalidFormatError -> previousState.copy(
                        isLoading = false,
                        isEmailValid = false,
                        showBlankEmailErrorMessage = result.isEmailBlank,
                        showInvalidEmailErrorMessage = !result.isEmailValid && !result.isEmailBlank
                )
                is ChangeEmailResult.Done.HideInvalidFormatError -> previousState.copy(isLoading = false,
                        showBlankEmailErrorMessage = false, showInvalidEmailErrorMessage = false)
                is ChangeEmailResult.Done.Failure -> previousState.copy(isLoading = false, error = result.error)
                is ChangeEmailResult.Done.HideFailure -> previousState.copy(isLoading = false, error = null)
            }
        }
    }
}
