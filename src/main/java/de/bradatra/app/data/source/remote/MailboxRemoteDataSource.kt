/*
 * Adapts the mailbox API's Retrofit calls into Single values for the mailbox data source: token
 * retrieval, node listing by depth, PDF link lookup and marking a node as read. Each method
 * follows the same unwrap-or-fail pattern described on getToken, differing only in how a
 * successful body is reshaped before it is emitted.
 */
package de.bradatra.app.data.source.remote

import de.bradatra.app.api.MailboxApi
import de.bradatra.app.data.mailbox.Node
import de.bradatra.app.data.mailbox.NodePDFResponse
import de.bradatra.app.data.mailbox.NodeResponse
import de.bradatra.app.data.mailbox.NodeUpdateRequest
import de.bradatra.app.data.source.MailboxDataSource
import de.bradatra.app.testing.OpenForTesting
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@OpenForTesting
@Singleton
class MailboxRemoteDataSource @Inject constructor(private val mailboxApi: MailboxApi) : MailboxDataSource {

    /**
     * Every call here maps a non-2xx response to an Exception whose message is
     * derived from errorBody(). Successful bodies are unwrapped or reshaped.
     */
    override fun getToken(state: String, code: String): Single<String> {
        return mailboxApi.getToken(state, code)
                .flatMap {
                    if (it.isSuccessful) {
                        // Only the token field of the body is emitted.
                        Single.just(it.body()?.token)
                    } else {
                        // The raw error body text becomes the exception message unparsed, so
                        // callers see the server's wording as is.
                        Single.error(Exception(it.errorBody()?.string()))
                    }
                }
    }

    override fun getNodes(depth: Int): Single<NodeResponse> {
        return this.mailboxApi.getNodes(depth)
                .flatMap {
                    if (it.isSuccessful) {
                        // Copies just the items list into a fresh NodeResponse.
                        Single.just(NodeResponse(it.body()?.items))
                    } else {
                        Single.error(Exception(it.errorBody()?.string()))
                    }
                }
    }

    override fun getNodePDF(fileId: Int): Single<NodePDFResponse> {
        return this.mailboxApi.getNodePDFUrl(fileId)
                .flatMap {
                    if (it.isSuccessful) {
                        // Pairs the download URL with its accompanying token, both read from the
                        // same body.
                        Single.just(NodePDFResponse(it.body()?.downloadUrl, it.body()?.token))
                    } else {
                        Single.error(Exception(it.errorBody()?.string()))
                    }
                }
    }

    override fun updateNodeAsRead(fileId: Int, nodeUpdateRequest: NodeUpdateRequest): Single<Node> {
        return this.mailboxApi.updateToMarkAsRead(fileId, nodeUpdateRequest)
                .flatMap {
                    if (it.isSuccessful) {
                        // Emits the node as the server returns it after the update.
                        Single.just(it.body())
                    } else {
                        Single.error(Exception(it.errorBody()?.string()))
                    }
                }
    }

}
