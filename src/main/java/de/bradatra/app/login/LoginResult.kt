/*
 * Defines the results the login action processor emits and the view model's reducer folds into new
 * view states; the reducer's when must cover every subclass, so any new one needs a matching
 * branch.
 */
package de.bradatra.app.login

import de.bradatra.app.base.MviResult

sealed class LoginResult : MviResult {

    data class ValidatePassword(val password: String, val isPasswordValid: Boolean): LoginResult()

    sealed class Login : LoginResult() {
        data class ValidPassword(val password: String) : Login()
        /**
         * The reducer shows the blank-password message when isPasswordBlank is true, and the
         * invalid-password message only when the password is neither blank nor valid.
         */
        data class InvalidPasswordNotification(val isPasswordValid: Boolean, val isPasswordBlank: Boolean) :
            Login()
        object HideInvalidPasswordNotification: Login()
        object LoggingIn: Login()
    }

    sealed class TestConnection : LoginResult() {
        object InFlight : TestConnection()
        object Successful : TestConnection()
        object Failure : TestConnection()
    }

    object TestAction: LoginResult()
}
