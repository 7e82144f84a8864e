/*
 * Defines the closed set of mailbox actions sent through the MVI pipeline. Actions without data
 * are singleton objects, and actions that carry a node, text, URI or flag are data classes, so a
 * when over them can be exhaustive.
 */
package de.bradatra.app.mailbox

import android.net.Uri

import de.bradatra.app.base.MviIntent
import de.bradatra.app.data.mailbox.Node

sealed class MailboxIntent : MviIntent {
    object NavigateToMailbox : MailboxIntent()
    object ShowInbox : MailboxIntent()
    object ShowOutgoing : MailboxIntent()
    /**
     * Data classes compare by payload, so two intents for the same node are equal.
     */
    data class OpenMailRequested(val mailElement: Node) : MailboxIntent()
    data class Search(val searchString: String) : MailboxIntent()
    data class MarkAsRead(val mailElement: Node) : MailboxIntent()
    data class ShowPDF(val filePath: Uri) : MailboxIntent()
    data class GetPDFUri(val mailElement: Node) : MailboxIntent()
    data class DownloadPDFToStroage(val pdfUrl: String) : MailboxIntent()
    data class FileExportError(val errorMessage: String) : MailboxIntent()
    object NavigateNextPage : MailboxIntent()
    object NavigatePreviousPage : MailboxIntent()
    object SharePDF : MailboxIntent()
    data class LoadNodes(val isInboxSelected: Boolean) : MailboxIntent()
}
