/*
 * Builds a multipart form upload of invoice page images plus a JSON metadata part, sends it
 * through the API, and turns the reply into either a short transaction reference or an error.
 */
package de.bradatra.app.data.source.remote

import com.google.gson.Gson
import de.bradatra.app.api.InvoiceApi
import de.bradatra.app.data.InvoiceMetaData
import de.bradatra.app.data.ServerResponse
import de.bradatra.app.data.source.InvoiceDataSource
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

@Singleton
class InvoiceRemoteDataSource  @Inject constructor(private val invoiceApi: InvoiceApi): InvoiceDataSource {

    /**
     * Serializes only the metadata part; the error path creates its own Gson instance.
     */
    val gson: Gson = Gson()

    override fun uploadInvoice(pages: List<File>,
                               documentId: String,
                               hash: String,
                               insuranceId: String,
                               iban: String,
                               phoneNumber: String,
                               message: String
    ): Single<String> {
        val requestBodyBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
        // Each file becomes its own part under the repeated field name "pages", sent as JPEG in
        // list order; an empty list sends only the metadata part.
        pages.forEach {
            requestBodyBuilder.addFormDataPart(
                    "pages",
                    it.name,
                    RequestBody.create(MediaType.parse("image/jpeg"), it)
            )
        }
        requestBodyBuilder.addFormDataPart(
                "metadata",
                "metadata.json",
                RequestBody.create(MediaType.parse("application/json"), gson.toJson(InvoiceMetaData(documentId, hash, insuranceId, iban, phoneNumber, message)))
        )
        val body = requestBodyBuilder.build()

        return invoiceApi.uploadInvoice(body).flatMap { response ->
            if (response.isSuccessful)
                // Keeps only the last four characters of the transaction header, e.g.
                // "TX-00012345" yields "2345"; on failure the error body is parsed as
                // ServerResponse and its error field is emitted.
                Single.just(response.headers()["X-TransactionID"].toString().takeLast(4))
            else Single.error(Gson().fromJson(response.errorBody()!!.charStream(), ServerResponse::class.java).error)
        }
    }
}
