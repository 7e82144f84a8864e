/*
 * Passes invoice uploads straight to the remote data source, returning its Single untouched and
 * keeping no state besides that reference.
 */
package de.bradatra.app.data.source

import de.bradatra.app.data.source.remote.InvoiceRemoteDataSource
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InvoiceRepository @Inject constructor(private val invoiceRemoteDataSource: InvoiceRemoteDataSource) :
        InvoiceDataSource {

    /**
     * The seven arguments are forwarded by position. All but pages are Strings, so swapping two of
     * them would still compile; keep this order aligned with the remote signature.
     */
    override fun uploadInvoice(
        pages: List<File>,
        documentId: String,
        hash: String,
        insuranceId: String,
        iban: String,
        phoneNumber: String,
        message: String
    ): Single<String> =
            invoiceRemoteDataSource.uploadInvoice(pages, documentId, hash, insuranceId, iban, phoneNumber, message)
}
