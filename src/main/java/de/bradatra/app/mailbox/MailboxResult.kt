/*
 * Lists every outcome the mailbox MVI flow can emit, as subtypes of the sealed MailboxResult.
 * LoadNodes, GetPDFUri and MarkAsRead share one shape: a data-carrying Success, a Failure holding
 * the Throwable, and InFlight and HideFailure objects. Because the hierarchy is sealed, a when
 * over it can be exhaustive without an else branch.
 */
package de.bradatra.app.mailbox

import android.net.Uri
import de.bradatra.app.base.MviResult
import de.bradatra.app.data.mailbox.Node
import de.bradatra.app.data.mailbox.NodePDFResponse

sealed class MailboxResult : MviResult {
    sealed class LoadNodes : MailboxResult() {
        /**
         * nodes is nullable, so Success may carry null as well as an empty list, and readers must
         * handle both.
         */
        data class Success(val nodes: List<Node>?) : LoadNodes()
        data class Failure(val error: Throwable) : LoadNodes()
        object InFlight : LoadNodes()
        object HideFailure : LoadNodes()
    }

    sealed class GetPDFUri : MailboxResult() {
        data class Success(val nodePDFResponse: NodePDFResponse) : GetPDFUri()
        data class Failure(val error: Throwable) : GetPDFUri()
        object InFlight : GetPDFUri()
        object HideFailure : GetPDFUri()
    }

    sealed class MarkAsRead : MailboxResult() {
        data class Success(val node: Node) : MarkAsRead()
        data class Failure(val error: Throwable) : MarkAsRead()
        object InFlight : MarkAsRead()
        object HideFailure : MarkAsRead()
    }

    sealed class FileExportError : MailboxResult() {
        data class ShowError(val errorMessage: String) : FileExportError()
        /**
         * Field-less objects like this are singletons, so comparing them checks identity.
         */
        object HideError : FileExportError()
    }

    object DownloadPDFToStroage : MailboxResult()

    object NavigateNextPage : MailboxResult()

    object NavigatePreviousPage : MailboxResult()

    data class ShowPDF(val filePath: Uri) : MailboxResult()

    object NavigateToMailbox : MailboxResult()

    data class ShowInbox(val mailElementList: List<Node>) : MailboxResult()

    /**
     * ShowOutgoing has the same List<Node> shape as ShowInbox and is told apart only by its type.
     */
    data class ShowOutgoing(val mailElementList: List<Node>) : MailboxResult()

    data class OpenMailRequested(val mailElement: Node) : MailboxResult()

    data class Search(val searchString: String) : MailboxResult()

    object SharePDF : MailboxResult()
}
