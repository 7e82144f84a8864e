package de.bradatra.app.data

import com.google.gson.annotations.SerializedName

/**
 * The metadata part of an invoice upload: SickLeaveMetaData's keys and the additional information.
 */
data class InvoiceMetaData(
    @SerializedName("documentId") val documentId: String,
    @SerializedName("hash") val hash: String,
    @SerializedName("insuranceId") val insuranceId: String,
    @SerializedName("iban") val iban: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("message") val message: String,
)
