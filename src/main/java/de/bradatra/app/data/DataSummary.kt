/*
 * Reads a key and valueText pair, with valueText landing in loginConfirmationCode.
 */
package de.bradatra.app.data

import com.google.gson.annotations.SerializedName

data class DataSummary(
        @SerializedName("key")
        val key: String,
        @SerializedName("valueText")
        val loginConfirmationCode: String
)
