/*
 * Holds a postal address with its validFrom date. Gson maps some Kotlin names onto different JSON
 * keys, for example number to houseNumber and postalCode to postCode.
 */
package de.bradatra.app.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Address(
        @SerializedName("street")
        val street: String,
        @SerializedName("houseNumber")
        val number: String,
        @SerializedName("postCode")
        val postalCode: String,
        @SerializedName("city")
        val city: String,
        @SerializedName("validFrom")
        val date: String
) : Parcelable {
    companion object {
        /**
         * Blank instance with all five fields empty.
         */
        val EMPTY = Address("", "", "", "", "")
    }
}
