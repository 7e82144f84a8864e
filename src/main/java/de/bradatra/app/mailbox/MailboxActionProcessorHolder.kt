/*
 * Turns a stream of mailbox actions into a stream of mailbox results, with one transformer per
 * action type. Actions that need the data source (loading nodes, fetching a PDF, marking as read)
 * run on the io scheduler and deliver on the ui scheduler. Each of them emits InFlight first, then
 * either Success or Failure followed by HideFailure. Loading nodes walks the returned tree and
 * replaces inboxMails and outboxMails, which ShowInbox and ShowOutgoing read later, so those
 * results reflect the last load. The remaining actions map straight to a matching result with no
 * side effects.
 */
package de.bradatra.app.mailbox

import de.bradatra.app.data.mailbox.Node
import de.bradatra.app.data.mailbox.NodeUpdateRequest
import de.bradatra.app.data.source.MailboxDataSource
import de.bradatra.app.util.appendAllNodes
import de.bradatra.app.util.pairWithDelay
import de.bradatra.app.util.pairWithShortDelay
import de.bradatra.app.util.schedulers.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import javax.inject.Inject

/**
 * Both dependencies are injected; the only mutable state is the two mail lists below, shared
 * between the load pipeline and the show processors.
 */
class MailboxActionProcessorHolder @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val mailboxDataSource: MailboxDataSource
) {

    /**
     * Starts empty and is replaced as a whole, never mutated in place, whenever a load finds an
     * inbox node; the outbox list follows the same rule.
     */
    var inboxMails: ArrayList<Node> = ArrayList()
    var outboxMails: ArrayList<Node> = ArrayList()

    /**
     * publish makes every ofType branch share one upstream subscription instead of subscribing
     * once per branch. The fallback filter excludes the same 14 types that have branches, and
     * anything else becomes an IllegalArgumentException that terminates the merged stream. A new
     * action type therefore needs both its own branch and an exclusion here: without the exclusion
     * it is handled and also raises the error.
     */
    internal var actionProcessor: ObservableTransformer<MailboxAction, MailboxResult> =
        ObservableTransformer { actions ->
            actions.publish { shared ->
                Observable.mergeArray(
                    shared.ofType(MailboxAction.NavigateToMailbox::class.java).compose(navigationProcessor),
                    shared.ofType(MailboxAction.Search::class.java).compose(searchStringProcessor),
                    shared.ofType(MailboxAction.LoadNodes::class.java).compose(loadNodesProcessor),
                    shared.ofType(MailboxAction.ShowInbox::class.java).compose(showInboxProcessor),
                    shared.ofType(MailboxAction.ShowOutgoing::class.java).compose(showOutgoingProcessor),
                    shared.ofType(MailboxAction.OpenMailRequested::class.java).compose(openMailRequestedProcessor),
                    shared.ofType(MailboxAction.MarkAsRead::class.java).compose(markAsReadProcessor),
                    shared.ofType(MailboxAction.GetPDFUri::class.java).compose(loadPdfProcessor),
                    shared.ofType(MailboxAction.DownloadPDFToStroage::class.java)
                        .compose(downloadPDFToStroageProcessor),
                    shared.ofType(MailboxAction.NavigateNextPage::class.java).compose(navigateNextProcessor),
                    shared.ofType(MailboxAction.NavigatePreviousPage::class.java).compose(navigatePreviousProcessor),
                    shared.ofType(MailboxAction.ShowPDF::class.java).compose(showPdfProcessor),
                    shared.ofType(MailboxAction.FileExportError::class.java)
                        .compose(showFileExportErrorProcessor),
                    shared.ofType(MailboxAction.SharePDF::class.java)
                        .compose(sharePDFProcessor)
                ).mergeWith(shared.filter { action ->
                    action !is MailboxAction.NavigateToMailbox
                            && action !is MailboxAction.Search
                            && action !is MailboxAction.ShowInbox
                            && action !is MailboxAction.ShowOutgoing
                            && action !is MailboxAction.OpenMailRequested
                            && action !is MailboxAction.GetPDFUri
                            && action !is MailboxAction.DownloadPDFToStroage
                            && action !is MailboxAction.MarkAsRead
                            && action !is MailboxAction.LoadNodes
                            && action !is MailboxAction.ShowPDF
                            && action !is MailboxAction.FileExportError
                            && action !is MailboxAction.NavigateNextPage
                            && action !is MailboxAction.NavigatePreviousPage
                            && action !is MailboxAction.SharePDF
                }.flatMap { action ->
                    Observable.error<MailboxResult>(IllegalArgumentException("Unknown Action type: " + action))
                })
            }
        }

    /**
     * flatMap runs overlapping loads concurrently rather than cancelling earlier ones, so their
     * results can interleave in any order.
     */
    private val loadNodesProcessor: ObservableTransformer<MailboxAction.LoadNodes, MailboxResult.LoadNodes> =
        ObservableTransformer { actions -> actions.flatMap { loadNodes(Observable.just(it)) } }

    private val searchStringProcessor: ObservableTransformer<MailboxAction.Search, MailboxResult.Search> =
        ObservableTransformer { actions -> actions.map { MailboxResult.Search(it.searchString) } }

    private val navigationProcessor: ObservableTransformer<MailboxAction.NavigateToMailbox, MailboxResult.NavigateToMailbox> =
        ObservableTransformer { actions -> actions.map { MailboxResult.NavigateToMailbox } }

    /**
     * The inbox getter is read when each action arrives, so this result carries whatever list the
     * latest load assigned, or an empty list before any load.
     */
    private val showInboxProcessor: ObservableTransformer<MailboxAction.ShowInbox, MailboxResult.ShowInbox> =
        ObservableTransformer { actions -> actions.map { _ -> MailboxResult.ShowInbox(inbox) } }

    private val showOutgoingProcessor: ObservableTransformer<MailboxAction.ShowOutgoing, MailboxResult.ShowOutgoing> =
        ObservableTransformer { actions -> actions.map { _ -> MailboxResult.ShowOutgoing(outgoing) } }

    private val openMailRequestedProcessor: ObservableTransformer<MailboxAction.OpenMailRequested, MailboxResult.OpenMailRequested> =
        ObservableTransformer { actions -> actions.map { MailboxResult.OpenMailRequested(it.mailElement) } }

    private val markAsReadProcessor: ObservableTransformer<MailboxAction.MarkAsRead, MailboxResult.MarkAsRead> =
        ObservableTransformer { actions -> actions.flatMap { markAsRead(Observable.just(it)) } }

    private val loadPdfProcessor: ObservableTransformer<MailboxAction.GetPDFUri, MailboxResult.GetPDFUri> =
        ObservableTransformer { actions -> actions.flatMap { loadNodePdf(Observable.just(it)) } }

    private val downloadPDFToStroageProcessor: ObservableTransformer<MailboxAction.DownloadPDFToStroage, MailboxResult.DownloadPDFToStroage> =
        ObservableTransformer { actions -> actions.map { MailboxResult.DownloadPDFToStroage } }

    private val showPdfProcessor: ObservableTransformer<MailboxAction.ShowPDF, MailboxResult.ShowPDF> =
        ObservableTransformer { actions -> actions.map { MailboxResult.ShowPDF(it.filePath) } }

    /**
     * pairWithShortDelay receives ShowError and then HideError, so the error is shown and later
     * cleared without any further action.
     */
    private val showFileExportErrorProcessor: ObservableTransformer<MailboxAction.FileExportError, MailboxResult.FileExportError> =
        ObservableTransformer { actions ->
            actions.flatMap { pairWithShortDelay(MailboxResult.FileExportError.ShowError(it.errorMessage), MailboxResult.FileExportError.HideError) }
        }

    private val navigateNextProcessor: ObservableTransformer<MailboxAction.NavigateNextPage, MailboxResult.NavigateNextPage> =
        ObservableTransformer { actions -> actions.map { MailboxResult.NavigateNextPage } }

    private val navigatePreviousProcessor: ObservableTransformer<MailboxAction.NavigatePreviousPage, MailboxResult.NavigatePreviousPage> =
        ObservableTransformer { actions -> actions.map { MailboxResult.NavigatePreviousPage } }

    private val sharePDFProcessor: ObservableTransformer<MailboxAction.SharePDF, MailboxResult.SharePDF> =
        ObservableTransformer { actions -> actions.map { MailboxResult.SharePDF } }

    /**
     * A getter rather than a stored value, so every read returns the current inboxMails reference
     * and never one captured at construction.
     */
    private val inbox: List<Node>
        get() = inboxMails

    private val outgoing: List<Node>
        get() = outboxMails

    private fun loadNodes(actions: Observable<MailboxAction.LoadNodes>): Observable<MailboxResult.LoadNodes> {
        // Wrapping the action in Single.just and calling the data source inside flatMap defers the
        // request until subscription, so subscribeOn moves it onto the io scheduler. startWith is
        // placed after observeOn, so InFlight is emitted on subscription, ahead of any Success or
        // Failure.
        return actions.flatMap { action ->
            Single.just(action)
                .flatMap {
                    mailboxDataSource.getNodes(999)
                }
                .toObservable()
                .map {
                    // A null items list or an empty one throws inside map, and onErrorResumeNext
                    // turns that into Failure followed by HideFailure, like a failed request. This
                    // step runs upstream of observeOn, so both fields are replaced before the
                    // result moves to the ui scheduler.
                    sortNodesToInboxAndOutbox(it.items!!.get(0))
                    // The flag only chooses which of the two freshly sorted lists to report. For a
                    // root whose children are an inbox with 3 mails and an outbox with 1, this
                    // yields the 3-item list when the flag is true and the 1-item list otherwise.
                    if (action.isInboxSelected) {
                        // Success is built from the shared field, which the next load replaces
                        // with a new list.
                        MailboxResult.LoadNodes.Success(inboxMails)
                    } else {
                        // When the tree has no outbox node, this is the list left over from an
                        // earlier load, or the initial empty list.
                        MailboxResult.LoadNodes.Success(outboxMails)
                    }
                }
                .cast(MailboxResult.LoadNodes::class.java)
                .onErrorResumeNext { error: Throwable ->
                    pairWithDelay(
                        MailboxResult.LoadNodes.Failure(error),
                        MailboxResult.LoadNodes.HideFailure
                    )
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .startWith(MailboxResult.LoadNodes.InFlight)
        }
    }

    /**
     * Same pipeline shape as loadNodes. The mail's fieldId selects the PDF, and Success wraps
     * whatever getNodePDF emits.
     */
    private fun loadNodePdf(actions: Observable<MailboxAction.GetPDFUri>): Observable<MailboxResult.GetPDFUri> {
        return actions.flatMap { action ->
            Single.just(action)
                .flatMap {
                    mailboxDataSource.getNodePDF(action.mailElement.fieldId)
                }
                .toObservable()
                .map { result ->
                    MailboxResult.GetPDFUri.Success(result)
                }
                .cast(MailboxResult.GetPDFUri::class.java)
                .onErrorResumeNext { error: Throwable ->
                    pairWithDelay(
                        MailboxResult.GetPDFUri.Failure(error),
                        MailboxResult.GetPDFUri.HideFailure
                    )
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .startWith(MailboxResult.GetPDFUri.InFlight)
        }

    }

    /**
     * Sends an update for one mail and wraps the data source's reply in Success; the mail lists
     * held here are not changed by this call.
     */
    private fun markAsRead(actions: Observable<MailboxAction.MarkAsRead>): Observable<MailboxResult.MarkAsRead> {
        return actions.flatMap { action ->
            Single.just(action)
                .flatMap {
                    // The request body is the output of parseName() with ";read" appended, so a
                    // parsed name "abc" is sent as "abc;read".
                    mailboxDataSource.updateNodeAsRead(
                        action.mailElement.fieldId,
                        NodeUpdateRequest("${action.mailElement.parseName()};read")
                    )
                }
                .toObservable()
                .map { result ->
                    MailboxResult.MarkAsRead.Success(result)
                }
                .cast(MailboxResult.MarkAsRead::class.java)
                .onErrorResumeNext { error: Throwable ->
                    pairWithDelay(
                        MailboxResult.MarkAsRead.Failure(error),
                        MailboxResult.MarkAsRead.HideFailure
                    )
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .startWith(MailboxResult.MarkAsRead.InFlight)
        }
    }

    /**
     * Iterates over the node to find the mailbox elements.
     */
    fun sortNodesToInboxAndOutbox(node: Node){
        // Children not named inbox or outbox are searched recursively, while matching nodes are
        // handed to appendAllNodes instead of being descended into. The name match ignores case.
        // If several inbox nodes exist at any depth, each match replaces the list, so only the last
        // one visited remains. If none is found, the list keeps its previous contents.
        node.children.forEach { child ->
            if (child.name.equals("inbox", true)) {
                // The result of appendAllNodes is copied into a new ArrayList, so the sort below
                // works on a fresh mutable list and lists already emitted in earlier results stay
                // unchanged.
                val list = ArrayList(appendAllNodes(child))
                // Lists of zero or one element are already in order, so only longer lists are
                // sorted.
                if(list.size > 1)
                    // Newest first: items with createdAt values 1, 3 and 2 end up ordered 3, 2, 1.
                    list.sortByDescending { it.createdAt }
                // Assigning a new reference, rather than clearing and refilling the old list, is
                // what leaves earlier Success results untouched.
                inboxMails = list
            } else if (child.name.equals("outbox", true)) {
                val list = ArrayList(appendAllNodes(child))

                if(list.size > 1)
                    list.sortByDescending { it.createdAt }
                outboxMails = list
            } else {
                // Recursion depth equals the depth of the tree below any node that is neither
                // inbox nor outbox.
                sortNodesToInboxAndOutbox(child)
            }
        }
    }
}
