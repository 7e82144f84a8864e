/*
 * Gson maps one mailbox node with its nested child nodes, and a read flag and a display title are
 * both derived from the notes text.
 */
package de.bradatra.app.data.mailbox

import com.google.gson.annotations.SerializedName

data class Node(
    @SerializedName("id") val fieldId: Int,
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("notes") val notes: String?,
    @SerializedName("isEncrypted") val isEncrypted: Boolean,
    @SerializedName("createdBy") val createdBy: NodeUserData,
    @SerializedName("updatedBy") val updatedBy: NodeUserData,
    @SerializedName("children") val children: List<Node>,
) {
    /**
     * The match is case-insensitive and can sit anywhere, so "Bill;READ" counts as read; null
     * notes count as unread.
     */
    val isRead: Boolean
        get() = notes?.contains(";read", true) ?: false

    // The notes hold the display title, optionally followed by a ";read" marker.
    fun parseName(): String {
        // Null or empty notes fall back to the fixed default title.
        val notes = notes ?: return "Acme Post"
        if (notes.isEmpty()) return "Acme Post"

        if (notes.contains(";read", true)) {
            // Every ";read" is removed in any case, so "Bill;read" gives "Bill" and notes of only
            // ";read" give the default.
            val title = notes.replace(";read","",true)
            if (title.isEmpty()) return "Acme Post" else return title
        }
        else {
            return notes
        }
    }
}
