/*
 * Gson maps a document id, hash and insurance id from same-named JSON keys.
 */
package de.bradatra.app.data

import com.google.gson.annotations.SerializedName

data class SickLeaveMetaData(
    @SerializedName("documentId") val documentId: String,
    @SerializedName("hash") val hash: String,
    @SerializedName("insuranceId") val insuranceId: String,
)
