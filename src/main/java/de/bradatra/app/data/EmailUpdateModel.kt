/*
 * Plain email string that Gson serializes under the email key, unlike EmailAddress.
 */
package de.bradatra.app.data

import com.google.gson.annotations.SerializedName

data class EmailUpdateModel(
        @SerializedName("email")
        val email: String
)
