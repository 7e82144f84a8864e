package de.bradatra.app.changephonenumber

import androidx.lifecycle.ViewModel

import de.bradatra.app.base.MviViewModel

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject

/**
 *  Processes the intents of the view and exposes the resulting view states.
 *  Intents are translated by [actionFromIntent], processed by the
 *  [actionProcessorHolder] and reduced into states by the [reducer].
 */
abstract class ChangePhoneNumberViewModel(
    private val actionProcessorHolder: ChangePhoneNumberActionProcessorHolder
) : ViewModel(), MviViewModel<ChangePhoneNumberIntent, ChangePhoneNumberViewState> {

    companion object {

        /**
         *  Reduces a [ChangePhoneNumberResult] and the previous state into a new
         *  [ChangePhoneNumberViewState]. The [reducer] is pure: the same arguments
         *  always produce the same output.
         */
        val reducer: BiFunction<ChangePhoneNumberViewState, ChangePhoneNumberResult, ChangePhoneNumberViewState> = BiFunction {
                previousState: ChangePhoneNumberViewState, result: ChangePhoneNumberResult ->

            return@BiFunction when (result) {
                is ChangePhoneNumberResult.ValidatePhoneNumber -> {
                    previousState.copy(
                        phoneNumber = result.phoneNumber,
                        isLoading = false,
                        isValid = result.isValid)
                }

                is ChangePhoneNumberResult.Update.InFlight -> {
                    // Only the flag changes; an earlier error or notice stays until its hide
                    // result arrives.
                    previousState.copy(
                        isLoading = true)
                }

                is ChangePhoneNumberResult.Update.Success -> {
                    // No branch of this reducer resets isSaved, so it stays true for the rest of
                    // the stream.
                    previousState.copy(
                        isLoading = false,
                        isSaved = true,
                        transactionId = result.transactionId)
                }

                is ChangePhoneNumberResult.Update.InvalidFormatNotification -> {
                    // Blank takes precedence: with isPhoneNumberBlank true only the blank notice
                    // shows, so this branch never shows both notices at once.
                    val isInvalidPhoneNumber = !result.isPhoneNumberValid && !result.isPhoneNumberBlank

                    previousState.copy(
                        isLoading = false,
                        isValid = false,
                        showBlankPhoneNumberErrorMessage = result.isPhoneNumberBlank,
                        showInvalidPhoneNumberErrorMessage = isInvalidPhoneNumber)
                }

                is ChangePhoneNumberResult.Update.HideInvalidFormatNotification -> {
                    previousState.copy(
                        isLoading = false,
                        showBlankPhoneNumberErrorMessage = false,
                        showInvalidPhoneNumberErrorMessage = false)
                }

                is ChangePhoneNumberResult.Update.Failure -> {
                    // The error stays in the state until HideFailure clears it.
                    previousState.copy(
                        isLoading = false,
                        error = result.error)
                }

                is ChangePhoneNumberResult.Update.HideFailure -> {
                    previousState.copy(
                        isLoading = false,
                        error = null)
                }
            }
        }
    }

    private val intentsSubject: PublishSubject<ChangePhoneNumberIntent> = PublishSubject.create()
    /**
     * Must stay declared after intentsSubject: compose() reads it during construction, and
     * declared earlier it would still be null.
     */
    private val statesObservable: Observable<ChangePhoneNumberViewState> = compose()

    override fun processIntents(intents: Observable<ChangePhoneNumberIntent>) {
        // Completion or error of intents is forwarded into the subject and ends the states stream.
        intents.subscribe(intentsSubject)
    }

    override fun states(): Observable<ChangePhoneNumberViewState> = statesObservable

    /**
     *  translate an intention from the view into a [ChangePhoneNumberAction]. Does syntactic
     *  processing only
     */
    private fun actionFromIntent(intent: ChangePhoneNumberIntent): ChangePhoneNumberAction {
        return when (intent) {
            is ChangePhoneNumberIntent.ValidatePhoneNumber -> {
                ChangePhoneNumberAction.ValidatePhoneNumber(phoneNumber = intent.phoneNumber)
            }

            is ChangePhoneNumberIntent.Update -> {
                ChangePhoneNumberAction.Update(intent.phoneNumber)
            }
        }
    }

    /**
     *  Maps the intents to actions, lets the [actionProcessorHolder] process them into results
     *  and reduces the results into distinct view states, starting from the idle state.
     */
    private fun compose(): Observable<ChangePhoneNumberViewState> {
       // scan emits idle before any intent arrives. Because autoConnect(0) connects at once,
       // replay(1) hands idle or the latest state to any later subscriber, such as a recreated
       // view. distinctUntilChanged drops a state equal to the previous one, such as a repeated
       // HideFailure.
       return intentsSubject
           .map { this.actionFromIntent(it) }
           .compose(actionProcessorHolder.actionProcessor)
           .scan(ChangePhoneNumberViewState.idle(), reducer)
           .distinctUntilChanged()
           // Emit the last one event of the stream on subscription.
           .replay(1)
           // Create the stream on creation without waiting for anyone to subscribe.
           .autoConnect(0)
    }
}
