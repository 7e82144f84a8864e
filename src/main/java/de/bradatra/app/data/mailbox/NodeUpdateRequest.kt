/*
 * Request body that replaces a node's notes; EMPTY is a shared instance whose notes are blank.
 */
package de.bradatra.app.data.mailbox

import com.google.gson.annotations.SerializedName

data class NodeUpdateRequest(
    @SerializedName("notes") val notes: String
) {
    companion object {
        val EMPTY = NodeUpdateRequest("")
    }
}
