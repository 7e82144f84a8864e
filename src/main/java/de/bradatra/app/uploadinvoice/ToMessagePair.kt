package de.bradatra.app.uploadinvoice

import io.reactivex.functions.Function

/**
 * Pairs a message action with `true`; messages are always treated as valid.
 */
internal object ToMessagePair : Function<DocumentAction.NavigateToOverviewFromMessage, Pair<DocumentAction.NavigateToOverviewFromMessage, Boolean>> {
    /**
     * With the flag fixed at true, InvalidMessageFilter rejects every pair built here.
     */
    override fun apply(
            action: DocumentAction.NavigateToOverviewFromMessage
    ): Pair<DocumentAction.NavigateToOverviewFromMessage, Boolean> = Pair(action, true)
}
