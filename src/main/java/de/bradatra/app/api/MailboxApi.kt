/*
 * Declares the mailbox calls: exchange a state and code for a login token, list nodes, request a
 * PDF download link for a file, and mark a file as read. The paths are relative, so against
 * MailBox.BASE_URL "nodes" resolves to ".../api/v4/nodes". The two file calls take an Int id, and
 * Retrofit fills the {fileId} placeholder with it.
 */
package de.bradatra.app.api

import de.bradatra.app.data.mailbox.LoginResponse
import de.bradatra.app.data.mailbox.Node
import de.bradatra.app.data.mailbox.NodePDFResponse
import de.bradatra.app.data.mailbox.NodeResponse
import de.bradatra.app.data.mailbox.NodeUpdateRequest
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MailboxApi {

    /**
     * State and code go in the query string of this POST, and the request has no body.
     */
    @POST(ApiConstants.MailBox.DRACOON_LOGIN)
    fun getToken(@Query("state") state: String, @Query("code") code: String): Single<Response<LoginResponse>>

    /**
     * The depth value is sent as the "depth_level" query parameter.
     */
    @GET(ApiConstants.MailBox.GET_NODES)
    fun getNodes(@Query("depth_level") depth: Int): Single<Response<NodeResponse>>

    /**
     * This uses POST rather than GET, and the reply carries the download URL data in
     * NodePDFResponse.
     */
    @POST(ApiConstants.MailBox.GET_NODE_PDF_DETAIL)
    fun getNodePDFUrl(@Path(ApiConstants.PathParams.FILE_ID) fileId: Int): Single<Response<NodePDFResponse>>

    /**
     * This PUTs the update request to the file's path and returns the updated Node.
     */
    @PUT(ApiConstants.MailBox.UPDATE_NODE_AS_READ)
    fun updateToMarkAsRead(@Path(ApiConstants.PathParams.FILE_ID) fileId: Int, @Body nodeUpdateRequest: NodeUpdateRequest): Single<Response<Node>>
}
