/*
 * Declares the mailbox operations: getting a token from a state and code pair, listing nodes to a
 * given depth, fetching one node's PDF by file id, and sending a NodeUpdateRequest for a file id,
 * which emits the resulting Node.
 */
package de.bradatra.app.data.source

import de.bradatra.app.data.mailbox.Node
import de.bradatra.app.data.mailbox.NodePDFResponse
import de.bradatra.app.data.mailbox.NodeResponse
import de.bradatra.app.data.mailbox.NodeUpdateRequest
import io.reactivex.Single

interface MailboxDataSource {
    fun getToken(state: String, code: String): Single<String>
    fun getNodes(depth: Int): Single<NodeResponse>
    fun getNodePDF(fileId: Int): Single<NodePDFResponse>
    fun updateNodeAsRead(fileId: Int, nodeUpdateRequest: NodeUpdateRequest): Single<Node>
}
