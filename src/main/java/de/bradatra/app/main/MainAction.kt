/*
 * Closed set of main-screen MVI actions for credentials, login and node loading. The login action
 * carries the state and code pair.
 */
package de.bradatra.app.main

import de.bradatra.app.base.MviAction

sealed class MainAction : MviAction {
    object TriggerCredentialsLoading : MainAction()

    data class LogIntoDracoon(val state: String, val code: String) : MainAction()

    object LoginFinished : MainAction()

    object LoadNodes : MainAction()

}
