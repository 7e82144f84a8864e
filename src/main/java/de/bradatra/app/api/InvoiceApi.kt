/*
 * Uploads an invoice by posting a multipart body that the caller builds to the documents path, and
 * returns the raw response.
 */
package de.bradatra.app.api

import de.bradatra.app.data.ServerResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface InvoiceApi {
    @POST(ApiConstants.Documents.Post.POST_INVOICE)
    fun uploadInvoice(@Body body: MultipartBody): Single<Response<ServerResponse>>
}
