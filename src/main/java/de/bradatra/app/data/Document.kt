/*
 * Describes a document by insurance ID and a type string, both serialized by Gson. The companion
 * constants hold the two type values defined here: invoice and sickNote.
 */
package de.bradatra.app.data

import com.google.gson.annotations.SerializedName

data class Document(
        @SerializedName("insuranceId")
        val insuranceId: String,
        @SerializedName("type")
        @Document.Type val documentType: String
) {

    companion object {
        const val TYPE_INVOICE: String = "invoice"
        const val TYPE_SICK_NOTE: String = "sickNote"
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Type
}
