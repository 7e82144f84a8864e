/*
 * Gson target for a login reply; every field is nullable, so the token and the error details may
 * each be missing.
 */
package de.bradatra.app.data.mailbox

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("token") val token: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("debugInfo") val debugInfo: String?,
    @SerializedName("errorCode") val errorCode: String?,
)
