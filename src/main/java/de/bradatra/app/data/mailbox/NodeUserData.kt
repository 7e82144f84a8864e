/*
 * Gson target for the user who created or last updated a node.
 */
package de.bradatra.app.data.mailbox

import com.google.gson.annotations.SerializedName

data class NodeUserData(
    @SerializedName("id") val userId: Int,
    @SerializedName("displayName") val displayName: String
)
