/*
 * Closed set of login intents, each a MviIntent, covering password validation, login and
 * connection tests.
 */
package de.bradatra.app.login

import de.bradatra.app.base.MviIntent

sealed class LoginIntent : MviIntent {
    data class ValidatePassword(val password: String): LoginIntent()
    data class Login(val password: String) : LoginIntent()
    object TestConnection : LoginIntent()
    object TestAction : LoginIntent()
}
