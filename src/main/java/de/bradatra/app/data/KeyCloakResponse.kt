/*
 * Gson target for the token reply; a key missing from the JSON leaves its field null.
 */
package de.bradatra.app.data

import com.google.gson.annotations.SerializedName

data class KeyCloakResponse(
        @SerializedName("access_token") val accessToken: String?,
        @SerializedName("refresh_token") val refreshToken: String?
)
