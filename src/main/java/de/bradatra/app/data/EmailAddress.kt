/*
 * Parcelable email holder that Gson reads and writes under the eMailAddress key.
 */
package de.bradatra.app.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EmailAddress(@SerializedName("eMailAddress") val email: String) : Parcelable
