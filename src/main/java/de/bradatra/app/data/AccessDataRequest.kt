/*
 * Pairs an insurance ID with a date of birth; Gson maps it to JSON and Parcelize makes it
 * Parcelable.
 */
package de.bradatra.app.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AccessDataRequest(
    @SerializedName("insuranceId")
    val insuranceId: String,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String
) : Parcelable {
    companion object {
        /**
         * Blank placeholder with both fields empty strings.
         */
        val EMPTY = AccessDataRequest("", "")
    }
}
