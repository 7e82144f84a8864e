/*
 * Holds a nullable document id plus summaries read from JSON key dataSummary_de.
 */
package de.bradatra.app.data

import com.google.gson.annotations.SerializedName

data class TransactionModel(
    @SerializedName("documentId") val documentId: String?,
    @SerializedName("dataSummary_de") val dataSummary: List<DataSummary>
)
