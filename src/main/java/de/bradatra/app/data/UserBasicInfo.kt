/*
 * Gson maps German JSON keys onto insurance number, names and birth date, all kept as Strings.
 */
package de.bradatra.app.data

import com.google.gson.annotations.SerializedName

data class UserBasicInfo(
    @SerializedName("kvNr") val insuranceNo: String,
    @SerializedName("vorname") val firstName: String,
    @SerializedName("nachname") val lastName: String,
    @SerializedName("geburtsdatum") val birthDate: String,
) {
    companion object {
        /**
         * Every field is an empty string.
         */
        val EMPTY = UserBasicInfo("", "", "", "")
    }
}
