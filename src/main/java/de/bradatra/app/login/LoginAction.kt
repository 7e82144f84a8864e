/*
 * Closed set of login actions, mirroring LoginIntent case for case, each a MviAction.
 */
package de.bradatra.app.login

import de.bradatra.app.base.MviAction

sealed class LoginAction : MviAction {
    data class ValidatePassword(val password: String): LoginAction()
    data class Login(val password: String) : LoginAction()
    object TestConnection : LoginAction()
    object TestAction : LoginAction()
}
