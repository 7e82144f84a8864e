/*
 * Defines the intents the main screen's MVI flow handles: node loading, credential loading, and
 * login steps carrying their values.
 */
package de.bradatra.app.main

import de.bradatra.app.base.MviIntent

sealed class MainIntent : MviIntent {
    object LoadNodes : MainIntent()
    object TriggerCredentialsLoading : MainIntent()
    data class LogIntoDracoon(val state: String, val code: String) : MainIntent()
    data class LoginFinished(val authToken: String) : MainIntent()
}
