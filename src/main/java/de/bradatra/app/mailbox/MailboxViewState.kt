/*
 * Holds one immutable snapshot of the mailbox screen state, implementing MviViewState. Boolean
 * flags cover folder choice, node loading, search, PDF loading and export, mark-as-read,
 * navigation and sharing, next to nullable payloads such as the node list, the selected node, the
 * PDF response and a file Uri. idle() supplies the starting snapshot; as a data class, later
 * states can be derived with copy.
 */
package de.bradatra.app.mailbox

import android.net.Uri
import de.bradatra.app.base.MviViewState
import de.bradatra.app.data.mailbox.Node
import de.bradatra.app.data.mailbox.NodePDFResponse

/**
 * Nothing here keeps the flags consistent with each other, so, for example, isInboxSelected and
 * isOutboxSelected may both be true.
 */
data class MailboxViewState
    (
    val isInboxSelected: Boolean,
    val isOutboxSelected: Boolean,
    val isLoading: Boolean,
    val isLoadingNodesSuccessfully: Boolean,
    val isLoadingError: Boolean,
    val isSearching: Boolean,
    val isMailelementSelected: Boolean,
    val searchString: String,
    val nodesList: List<Node>?,
    val error: Throwable?,
    val isOpenAsPDFRequested: Boolean,
    val isLoadingPDFTriggered: Boolean,
    val isLoadingPDFFinished: Boolean,
    val isLoadingSuccessfully: Boolean,
    val isExportingPDFFailed: Boolean,
    val isMarkedAsReadSuccessfully: Boolean,
    val isMarkedAsReadFailure: Boolean,
    val isNavigateNext: Boolean,
    val isShareElementTriggered: Boolean,
    val isNavigatePrevious: Boolean,
    val selectedMailElement: Node?,
    val nodePDFResponse: NodePDFResponse?,
    val filePath: Uri?,
    val errorMessage: String
) : MviViewState {

    companion object {
        /**
         * Sets every flag false, every nullable field null and both strings empty, so any two
         * idle() results compare equal.
         */
        fun idle() = MailboxViewState(
            isInboxSelected = false,
            isOutboxSelected = false,
            isLoading = false,
            isLoadingNodesSuccessfully = false,
            isLoadingError = false,
            isSearching = false,
            isMailelementSelected = false,
            searchString = "",
            nodesList = null,
            error = null,
            isOpenAsPDFRequested = false,
            isLoadingPDFTriggered = false,
            isLoadingPDFFinished = false,
            isLoadingSuccessfully = false,
            isExportingPDFFailed = false,
            isMarkedAsReadSuccessfully = false,
            isMarkedAsReadFailure = false,
            isNavigatePrevious = false,
            isNavigateNext = false,
            isShareElementTriggered = false,
            selectedMailElement = null,
            nodePDFResponse = null,
            filePath = null,
            errorMessage = ""
        )
    }
}
