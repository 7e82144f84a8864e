/*
 * Defines the closed set of mailbox actions, each an MviAction: objects signal requests without
 * data, while data classes carry the Node, search text, file Uri, error message or inbox flag they
 * need.
 */
package de.bradatra.app.mailbox

import android.net.Uri
import de.bradatra.app.base.MviAction
import de.bradatra.app.data.mailbox.Node

/**
 * Being sealed, a when over these cases can be exhaustive without an else branch.
 */
sealed class MailboxAction : MviAction {
    object NavigateToMailbox : MailboxAction()
    object ShowInbox : MailboxAction()
    object ShowOutgoing : MailboxAction()
    data class OpenMailRequested(val mailElement: Node) : MailboxAction()
    data class Search(val searchString: String) : MailboxAction()
    data class MarkAsRead(val mailElement: Node) : MailboxAction()
    data class GetPDFUri(val mailElement: Node) : MailboxAction()
    object DownloadPDFToStroage : MailboxAction()
    data class ShowPDF(val filePath: Uri) : MailboxAction()
    data class FileExportError(val errorMessage: String) : MailboxAction()
    object NavigateNextPage : MailboxAction()
    object NavigatePreviousPage : MailboxAction()
    object SharePDF : MailboxAction()
    data class LoadNodes(val isInboxSelected: Boolean) : MailboxAction()
}
