/*
 * Lists the outcomes that the action processor emits and that MainViewModel's reducer folds into
 * MainViewState, grouped by operation into in-flight, success, failure and hide-failure cases.
 */
package de.bradatra.app.main

import de.bradatra.app.base.MviResult
import de.bradatra.app.data.mailbox.Node

sealed class MainResult : MviResult {

    object TriggerCredentialsLoading : MainResult()

    sealed class LogIntoDracoon : MainResult() {
        data class Success(val authToken: String) : LogIntoDracoon()
        data class Failure(val error: Throwable) : LogIntoDracoon()
        object InFlight : LogIntoDracoon()
        object HideFailure : LogIntoDracoon()
    }

    sealed class LoadNodes : MainResult() {

        /**
         * The list may be null, and the reducer copies it into state unchanged.
         */
        data class Success(val nodes: List<Node>?) : LoadNodes()
        data class Failure(val error: Throwable) : LoadNodes()
        object InFlight : LoadNodes()
        object HideFailure : LoadNodes()
    }
}
