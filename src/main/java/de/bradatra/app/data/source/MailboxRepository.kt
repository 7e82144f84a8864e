/*
 * Forwards each mailbox call one-to-one to the remote data source as expression bodies, returning
 * its Single untouched. Unlike the other repositories here it has no @Singleton, so each injection
 * may build a new instance. It holds no state beyond the remote source reference.
 */
package de.bradatra.app.data.source

import de.bradatra.app.data.mailbox.Node
import de.bradatra.app.data.mailbox.NodePDFResponse
import de.bradatra.app.data.mailbox.NodeResponse
import de.bradatra.app.data.mailbox.NodeUpdateRequest
import de.bradatra.app.data.source.remote.MailboxRemoteDataSource
import io.reactivex.Single
import javax.inject.Inject

class MailboxRepository @Inject constructor(private val mailboxRemoteDataSource: MailboxRemoteDataSource) :
        MailboxDataSource {
    override fun getToken(state: String, code: String): Single<String> = mailboxRemoteDataSource.getToken(state, code)
    /**
     * depth is passed on as given; no range check happens here.
     */
    override fun getNodes(depth: Int): Single<NodeResponse> = mailboxRemoteDataSource.getNodes(depth)
    override fun getNodePDF(fileId: Int): Single<NodePDFResponse> = mailboxRemoteDataSource.getNodePDF(fileId)
    /**
     * fileId and the request object are forwarded as given, and the emitted Node is whatever the
     * remote source returns.
     */
    override fun updateNodeAsRead(fileId: Int, nodeUpdateRequest: NodeUpdateRequest): Single<Node> =
            mailboxRemoteDataSource.updateNodeAsRead(fileId, nodeUpdateRequest)
}
