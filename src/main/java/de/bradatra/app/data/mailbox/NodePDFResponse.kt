/*
 * Gson target for a node's PDF download reply; the URL or the token may be null.
 */
package de.bradatra.app.data.mailbox

import com.google.gson.annotations.SerializedName

data class NodePDFResponse(
    @SerializedName("downloadUrl") val downloadUrl: String?,
    @SerializedName("token") val token: String?,
)
