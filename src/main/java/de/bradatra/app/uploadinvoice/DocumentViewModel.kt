/*
 * Turns UI intents for the document screen into one stream of view states. Intents given to
 * processIntents enter a shared subject and pass a filter that admits only the first Initial
 * intent. They are then mapped one-to-one to actions and run through the injected action processor
 * to produce results. The reducer folds those results into successive DocumentViewState values,
 * starting from idle. The pipeline is built and connected when the ViewModel is constructed, so
 * state builds up whether or not a view is subscribed, and states() replays the latest value.
 */
package de.bradatra.app.uploadinvoice

import androidx.lifecycle.ViewModel
import de.bradatra.app.base.MviViewModel
import de.bradatra.app.testing.OpenForTesting
import de.bradatra.app.util.notOfType
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

@OpenForTesting
class DocumentViewModel @Inject constructor(private val actionProcessorHolder: DocumentActionProcessorHolder) : ViewModel(), MviViewModel<DocumentIntent, DocumentViewState> {

    /**
     * Links the view's intent streams to the state pipeline, and exists before any view calls
     * processIntents, so the pipeline can be wired up during construction.
     */
    private val intentsSubject: PublishSubject<DocumentIntent> = PublishSubject.create()
    /**
     * Built eagerly during construction, so it depends on intentsSubject being initialized on the
     * line above; the reducer lives in the companion and intentFilter is a getter, so their
     * position in the class does not matter.
     */
    private val statesObservable: Observable<DocumentViewState> = compose()

    /**
     * Each call subscribes the subject to another intent stream, so a view that calls it again,
     * for example after being recreated, feeds the same pipeline and keeps the accumulated state.
     */
    override fun processIntents(intents: Observable<DocumentIntent>) {
        intents.subscribe(intentsSubject)
    }

    /**
     * Returns the same replaying observable every time, so a new subscriber at once gets the most
     * recent state, which is idle until the first result arrives.
     */
    override fun states(): Observable<DocumentViewState> = statesObservable

    private fun compose(): Observable<DocumentViewState> {
        return intentsSubject
            .compose(intentFilter)
            .map(this::actionFromIntent)
            .compose(actionProcessorHolder.actionProcessor)
            .scan<DocumentViewState>(DocumentViewState.idle(), reducer)
            .distinctUntilChanged()
            // Cache each state and pass it to the UI
            // The .distinctUntilChanged() may avoid double rendering
            .replay(1)
            // Create the stream on creation without waiting for anyone to subscribe
            // This allows the stream to stay alive even when the UI disconnects and
            // match the stream's lifecycle to the ViewModel's one.
            .autoConnect(0)
    }

    /**
     * Maps intents to actions
     */
    private fun actionFromIntent(intent: DocumentIntent): DocumentAction {
        // This when has no else branch, so adding a DocumentIntent subtype stops compilation here
        // until it is mapped to an action.
        return when (intent) {
            is DocumentIntent.Initial -> DocumentAction.Initial(intent.documentId)
            is DocumentIntent.Abort.Initiated -> DocumentAction.Abort.Initiated
            is DocumentIntent.Abort.Aborted -> DocumentAction.Abort.Aborted
            is DocumentIntent.Abort.Confirmed -> DocumentAction.Abort.Confirmed
            is DocumentIntent.Done -> DocumentAction.Done(intent.iban, intent.phoneNumber, intent.message)
            is DocumentIntent.ValidateIBAN -> DocumentAction.ValidateIBAN(intent.iban)
            is DocumentIntent.ValidatePhoneNumber -> DocumentAction.ValidatePhoneNumber(intent.phoneNumber)
            is DocumentIntent.ValidateMessage -> DocumentAction.ValidateMessage(intent.message)
            is DocumentIntent.NavigateToAddInformation -> DocumentAction.NavigateToAddInformation(intent.additionalInformationItem)
            is DocumentIntent.NavigateToOverviewFromIBAN -> DocumentAction.NavigateToOverviewFromIBAN(intent.iban)
            is DocumentIntent.NavigateToOverviewFromPhoneNumber -> DocumentAction.NavigateToOverviewFromPhoneNumber(intent.phoneNumber)
            is DocumentIntent.NavigateToOverviewFromMessage -> DocumentAction.NavigateToOverviewFromMessage(intent.message)
        }
    }

    companion object {
        /**
         * Builds each new state with copy, leaving all other fields unchanged, so a flag stays set
         * until a later result clears it. For example, NavigateToAddInformation sets the
         * navigation request and clears all three navigateBack flags. A following ValidIBAN then
         * sets navigateBackFromIban, clears the request and stores the IBAN, so only one
         * navigation direction is requested at a time. Done.InFlight sets isLoading, and Success,
         * Failure and Abort.Confirmed each set it back to false.
         */
        private val reducer = BiFunction { previousState: DocumentViewState, result: DocumentResult ->
            when (result) {
                is DocumentResult.Initial -> previousState
                is DocumentResult.NavigateToAddInformation -> previousState.copy(isNavigationToAdditionalInformationRequested = true,
                    additionalInformationItem = result.additionalInformationItem,
                    navigateBackFromIban = false, navigateBackFromPhoneNumber = false,
                    navigateBackFromMessage = false)
                is DocumentResult.NavigateToOverviewFromIBAN.InvalidIBAN -> previousState.copy(showIbanInvalidError = true)
                is DocumentResult.NavigateToOverviewFromIBAN.HideInvalidIBANNotification -> previousState.copy(showIbanInvalidError = false)
                is DocumentResult.NavigateToOverviewFromIBAN.ValidIBAN -> previousState.copy(navigateBackFromIban = true,
                    isNavigationToAdditionalInformationRequested = false,
                    iban = result.iban)
                is DocumentResult.NavigateToOverviewFromPhoneNumber.ValidPhoneNumber -> previousState.copy(navigateBackFromPhoneNumber = true,
                    isNavigationToAdditionalInformationRequested = false,
                    phoneNumber = result.phoneNumber)
                is DocumentResult.NavigateToOverviewFromPhoneNumber.InvalidPhoneNumber -> previousState.copy(showPhoneNumberInvalidError = true)
                is DocumentResult.NavigateToOverviewFromPhoneNumber.HideInvalidPhoneNumberNotification -> previousState.copy(showPhoneNumberInvalidError = false)
                is DocumentResult.NavigateToOverviewFromMessage.ValidMessage -> previousState.copy(navigateBackFromMessage = true,
                    isNavigationToAdditionalInformationRequested = false,
                    message = result.message)
                is DocumentResult.NavigateToOverviewFromMessage.InvalidMessage -> previousState.copy()
                is DocumentResult.NavigateToOverviewFromMessage.HideInvalidMessageNotification -> previousState.copy()
                is DocumentResult.Abort.ShowConfirmationPrompt -> previousState.copy(showAbortConfirmationPrompt = true)
                is DocumentResult.Abort.HideConfirmationPrompt -> previousState.copy(showAbortConfirmationPrompt = false)
                is DocumentResult.Abort.Confirmed -> previousState.copy(isLoading = false, showAbortConfirmationPrompt = false, isAborted = true)
                is DocumentResult.Done.InFlight -> previousState.copy(isLoading = true)
                is DocumentResult.Done.Success -> previousState.copy(isLoading = false, isDone = true, transactionId = result.transactionId)
                is DocumentResult.Done.Failure -> previousState.copy(isLoading = false, error = result.error)
                is DocumentResult.Done.HideFailure -> previousState.copy(error = null)
                is DocumentResult.ValidateIBAN -> previousState.copy(isIbanValid = result.isIBANValid)
                is DocumentResult.ValidatePhoneNumber -> previousState.copy(isPhoneNumberValid = result.isPhoneNumberValid)
                is DocumentResult.ValidateMessage -> previousState.copy(isMessageValid = result.isMessageValid)
            }
        }
    }

    /**
     * publish shares one subscription to the intents between both branches. take(1) lets only the
     * first Initial intent through, so an Initial sent again after the view reattaches never
     * reaches the action processor a second time. Other intents reach the processor through the
     * notOfType branch.
     */
    private val intentFilter: ObservableTransformer<DocumentIntent, DocumentIntent>
        get() = ObservableTransformer { intents ->
            intents.publish { shared ->
                Observable.merge(
                    shared.ofType(DocumentIntent.Initial::class.java).take(1),
                    shared.notOfType(DocumentIntent.Initial::class.java)
                )
            }
        }
}
