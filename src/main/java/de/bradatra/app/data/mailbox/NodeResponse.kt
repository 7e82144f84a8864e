/*
 * Gson target for a node list; items is null when the reply omits it.
 */
package de.bradatra.app.data.mailbox

import com.google.gson.annotations.SerializedName

data class NodeResponse(
    @SerializedName("items") val items: List<Node>?,
)
