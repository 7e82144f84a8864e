/*
 * Maps a ValidateMessage action to a result carrying the same message, always marked valid without
 * inspecting its content.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.functions.Function

internal object ValidateMessageMapper : Function<DocumentAction.ValidateMessage, DocumentResult.ValidateMessage> {

    override fun apply(action: DocumentAction.ValidateMessage): DocumentResult.ValidateMessage {
        return DocumentResult.ValidateMessage(action.message, true)
    }

}
