/*
 * Runs the mailbox screen as one state stream: each MailboxIntent becomes a MailboxAction, the
 * action processor turns actions into MailboxResults, and the reducer folds each result into the
 * previous MailboxViewState, starting from the idle state. The stream is connected while the view
 * model is built and keeps its latest state, so a view that subscribes late, or again after a
 * configuration change, first gets the current state. Every stream passed to processIntents feeds
 * the same subject.
 */
package de.bradatra.app.mailbox

import androidx.lifecycle.ViewModel

import de.bradatra.app.base.MviViewModel
import de.bradatra.app.testing.OpenForTesting

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

/**
 * Lives as an Android ViewModel, so its state survives configuration changes as long as its owner
 * does.
 */
@OpenForTesting
class MailboxViewModel @Inject constructor(
    private val actionProcessorHolder: MailboxActionProcessorHolder
) : ViewModel(), MviViewModel<MailboxIntent, MailboxViewState> {

    /**
     * Keeps no intents, so any that arrive before the stream is connected would be lost, which is
     * why compose() connects at construction. If a stream given to processIntents completes or
     * fails, the subject ends with it and no later intent gets through.
     */
    private val intentsSubject: PublishSubject<MailboxIntent> = PublishSubject.create()
    /**
     * Must stay below intentsSubject: compose() reads it during construction.
     */
    private val statesObservable: Observable<MailboxViewState> = compose()

    /**
     * Each call adds one more subscription into the same subject, so intents from every stream
     * passed in are merged.
     */
    override fun processIntents(intents: Observable<MailboxIntent>) {
        intents.subscribe(intentsSubject)
    }

    /**
     * Always the same shared stream: a subscriber gets the replayed latest state, then each new
     * one.
     */
    override fun states(): Observable<MailboxViewState> = statesObservable

    /**
     * scan emits its seed first, so idle is the first state even before any intent; every later
     * state comes from the previous state and one result, in the order the processor emits them.
     */
    private fun compose(): Observable<MailboxViewState> {
        // No distinctUntilChanged: two page turns in a row give equal states, and both must render.
        return intentsSubject
            .map(this::actionFromIntent)
            .compose(actionProcessorHolder.actionProcessor)
            .scan(MailboxViewState.idle(), reducer)
            // Emit the last one event of the stream on subscription
            .replay(1)
            // Create the stream on creation not on subscription
            .autoConnect(0)
    }

    /**
     * The when has no else branch, so a new MailboxIntent subtype does not compile until it gets a
     * matching action; intents with a payload hand their field on unchanged.
     */
    private fun actionFromIntent(intent: MailboxIntent): MailboxAction {
        return when (intent) {
            is MailboxIntent.NavigateToMailbox -> MailboxAction.NavigateToMailbox
            is MailboxIntent.ShowInbox -> MailboxAction.ShowInbox
            is MailboxIntent.ShowOutgoing -> MailboxAction.ShowOutgoing
            is MailboxIntent.OpenMailRequested -> MailboxAction.OpenMailRequested(intent.mailElement)
            is MailboxIntent.Search -> MailboxAction.Search(intent.searchString)
            is MailboxIntent.MarkAsRead -> MailboxAction.MarkAsRead(intent.mailElement)
            is MailboxIntent.ShowPDF -> MailboxAction.ShowPDF(intent.filePath)
            is MailboxIntent.GetPDFUri -> MailboxAction.GetPDFUri(intent.mailElement)
            is MailboxIntent.DownloadPDFToStroage -> MailboxAction.DownloadPDFToStroage
            is MailboxIntent.FileExportError -> MailboxAction.FileExportError(intent.errorMessage)
            is MailboxIntent.NavigateNextPage -> MailboxAction.NavigateNextPage
            is MailboxIntent.NavigatePreviousPage -> MailboxAction.NavigatePreviousPage
            is MailboxIntent.SharePDF -> MailboxAction.SharePDF
            is MailboxIntent.LoadNodes -> MailboxAction.LoadNodes(intent.isInboxSelected)
        }
    }

    /**
     * The reducer keeps no state of its own, so one instance serves every view model.
     */
    companion object {

        /**
         * The event flags (open, marked read, link loaded, next, previous, share) hold for one state
         * only, so a replayed state neither navigates again nor asks for the link again. Opening a
         * letter forgets the previous letter's link, file and pages.
         */
        private val reducer = BiFunction<MailboxViewState, MailboxResult, MailboxViewState> { state, result ->
            val previousState = state.copy(isOpenAsPDFRequested = false, isMarkedAsReadSuccessfully = false,
                    isMarkedAsReadFailure = false, isLoadingSuccessfully = false, isNavigateNext = false,
                    isNavigatePrevious = false, isShareElementTriggered = false)
            // Every branch starts from previousState, so results that change nothing, such as
            // MarkAsRead.InFlight or NavigateToMailbox, still clear the event flags: a state with
            // isNavigateNext true followed by NavigatePreviousPage ends with isNavigateNext false
            // and isNavigatePrevious true. Other flags persist: isLoadingError stays set after a
            // later LoadNodes.Success until LoadNodes.HideFailure, isSearching is never turned off
            // here, and nodesList is replaced alike by LoadNodes.Success, ShowInbox and
            // ShowOutgoing.
            when (result) {
                is MailboxResult.LoadNodes.InFlight -> previousState.copy(isLoading = true, isLoadingNodesSuccessfully = false)
                is MailboxResult.LoadNodes.Success -> previousState.copy(isLoading = false,
                        isLoadingNodesSuccessfully = true, nodesList = result.nodes)
                is MailboxResult.LoadNodes.Failure -> previousState.copy(isLoading = false, isLoadingError = true,
                        error = result.error)
                is MailboxResult.LoadNodes.HideFailure -> previousState.copy(isLoadingError = false, error = null)
                is MailboxResult.ShowInbox -> previousState.copy(isInboxSelected = true, isOutboxSelected = false,
                        nodesList = result.mailElementList)
                is MailboxResult.ShowOutgoing -> previousState.copy(isInboxSelected = false, isOutboxSelected = true,
                        nodesList = result.mailElementList)
                is MailboxResult.Search -> previousState.copy(isSearching = true, searchString = result.searchString)
                is MailboxResult.OpenMailRequested -> previousState.copy(isOpenAsPDFRequested = true,
                        isMailelementSelected = true, selectedMailElement = result.mailElement,
                        isLoadingPDFFinished = false, isExportingPDFFailed = false, nodePDFResponse = null, filePath = null)
                is MailboxResult.MarkAsRead.InFlight -> previousState
                is MailboxResult.MarkAsRead.Success -> previousState.copy(isMarkedAsReadSuccessfully = true)
                is MailboxResult.MarkAsRead.Failure -> previousState.copy(isMarkedAsReadFailure = true, error = result.error)
                is MailboxResult.MarkAsRead.HideFailure -> previousState.copy(error = null)
                is MailboxResult.GetPDFUri.InFlight -> previousState.copy(isLoadingPDFTriggered = true)
                is MailboxResult.GetPDFUri.Success -> previousState.copy(isLoadingPDFTriggered = false,
                        isLoadingSuccessfully = true, nodePDFResponse = result.nodePDFResponse)
                // A failure reports as a loaded state without a link, which the PDF view shows as an error.
                is MailboxResult.GetPDFUri.Failure -> previousState.copy(isLoadingPDFTriggered = false,
                        isLoadingSuccessfully = true, nodePDFResponse = null, error = result.error)
                is MailboxResult.GetPDFUri.HideFailure -> previousState.copy(error = null)
                is MailboxResult.DownloadPDFToStroage -> previousState
                is MailboxResult.ShowPDF -> previousState.copy(isLoadingPDFFinished = true, filePath = result.filePath)
                is MailboxResult.FileExportError.ShowError -> previousState.copy(isExportingPDFFailed = true,
                        errorMessage = result.errorMessage)
                is MailboxResult.FileExportError.HideError -> previousState.copy(isExportingPDFFailed = false)
                is MailboxResult.NavigateNextPage -> previousState.copy(isNavigateNext = true)
                is MailboxResult.NavigatePreviousPage -> previousState.copy(isNavigatePrevious = true)
                is MailboxResult.SharePDF -> previousState.copy(isShareElementTriggered = true)
                is MailboxResult.NavigateToMailbox -> previousState
            }
        }
    }
}
