package de.bradatra.app.loginconfirmation

import androidx.lifecycle.ViewModel

import de.bradatra.app.base.MviViewModel

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class LoginConfirmationViewModel @Inject constructor(
    private val actionProcessorHolder: LoginConfirmationActionProcessorHolder
) : ViewModel(), MviViewModel<LoginConfirmationIntent, LoginConfirmationViewState> {

    companion object {
        /**
         * The when must stay exhaustive over the sealed results, so each new result type needs a
         * branch here.
         */
        val reducer =
            BiFunction { previousState: LoginConfirmationViewState, result: LoginConfirmationResult ->
                when (result) {
                    is LoginConfirmationResult.Initial -> previousState.copy(confirmationCode = result.confirmationCode)
                }
            }
    }

    private val intentsSubject: PublishSubject<LoginConfirmationIntent> = PublishSubject.create()
    /**
     * Must be declared after intentsSubject, because compose() reads it during construction and
     * would otherwise get null.
     */
    private val statesObservable: Observable<LoginConfirmationViewState> = compose()

    override fun processIntents(intents: Observable<LoginConfirmationIntent>) {
        // Every call feeds the same subject, so re-bound views share one state stream.
        intents.subscribe(intentsSubject)
    }

    override fun states(): Observable<LoginConfirmationViewState> = statesObservable

    private fun compose(): Observable<LoginConfirmationViewState> {
        return intentsSubject
            .map(this::actionFromIntent)
            .compose(actionProcessorHolder.actionProcessor)
// Cache each state and pass it to the reducer to create a new state from
// the previous cached one and the latest Result emitted from the action processor.
// The Scan operator is used here for the caching.
            .scan<LoginConfirmationViewState>(LoginConfirmationViewState.idle(), reducer)
// When a reducer just emits previousState, there's no reason to call render.
            .distinctUntilChanged()
// Emit the last one event of the stream on subscription
            .replay(1)
// Create the stream on creation without waiting for anyone to subscribe
// This allows the stream to stay alive even when the UI disconnects and
// match the stream's lifecycle to the ViewModel's one.
            .autoConnect(0)
    }

    /**
     * Exhaustive over the sealed intents; a new intent type needs a matching action here.
     */
    private fun actionFromIntent(intent: LoginConfirmationIntent): LoginConfirmationAction {
        return when (intent) {
            is LoginConfirmationIntent.Initial -> LoginConfirmationAction.Initial(intent.confirmationCode)
        }
    }
}
