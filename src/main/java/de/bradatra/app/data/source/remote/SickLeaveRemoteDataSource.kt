/*
 * Uploads a single sick-leave page as a multipart form with JSON metadata and returns a short
 * transaction reference, using the same form layout as the invoice upload but with one page and
 * only three metadata fields.
 */
package de.bradatra.app.data.source.remote

import com.google.gson.Gson
import de.bradatra.app.api.SickLeaveApi
import de.bradatra.app.data.ServerResponse
import de.bradatra.app.data.SickLeaveMetaData
import de.bradatra.app.data.source.SickLeaveDataSource
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

@Singleton
class SickLeaveRemoteDataSource @Inject constructor(private val sickLeaveApi: SickLeaveApi): SickLeaveDataSource {

    override fun uploadSickLeave(page: File,
                                 documentId: String,
                                 hash: String,
                                 insuranceId: String): Single<String> {
        val requestBodyBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
        // The page still goes under the field name "pages" as a JPEG part, matching the multi-page
        // upload's form shape.
        requestBodyBuilder.addFormDataPart(
                "pages",
                page.name,
                RequestBody.create(MediaType.parse("image/jpeg"), page)
        )
        requestBodyBuilder.addFormDataPart(
                "metadata",
                "metadata.json",
                RequestBody.create(MediaType.parse("application/json"), Gson().toJson(SickLeaveMetaData(documentId, hash, insuranceId)))
        )
        val body = requestBodyBuilder.build()
        // Success yields the last four characters of X-TransactionID; failure emits the error
        // field parsed from a ServerResponse in the error body.
        return sickLeaveApi.uploadSickLeave(body).flatMap { response ->
            if (response.isSuccessful) Single.just(response.headers()["X-TransactionID"].toString().takeLast(4))
            else Single.error(Gson().fromJson(response.errorBody()!!.charStream(), ServerResponse::class.java).error)
        }
    }
}
