/*
 * Declares an invoice upload that takes the page files plus identifying and contact fields and
 * emits a string result.
 */
package de.bradatra.app.data.source

import io.reactivex.Single
import java.io.File

interface InvoiceDataSource {
    fun uploadInvoice(
        pages: List<File>,
        documentId: String,
        hash: String,
        insuranceId: String,
        iban: String,
        phoneNumber: String,
        message: String
    ): Single<String>
}
