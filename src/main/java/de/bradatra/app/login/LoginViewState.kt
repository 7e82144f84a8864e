/*
 * Immutable snapshot of the login screen, rebuilt through copy by the view model's reducer for
 * each result; idle() is the seed of that scan, with an empty password and every flag false.
 */
package de.bradatra.app.login

import de.bradatra.app.base.MviViewState

data class LoginViewState(
    val password: String,
    val isPasswordValid: Boolean,
    val showBlankPasswordErrorMessage: Boolean,
    val showInvalidPasswordErrorMessage: Boolean,
    val isTestingConnection: Boolean,
    val isConnectionTestSuccessful: Boolean,
    val isConnectionTestFailed: Boolean,
    val loginReady: Boolean,
    val isLoggingIn: Boolean) : MviViewState {

    companion object {
        /**
         * Returns a new instance on each call, but data-class equality makes any two idle states
         * equal for distinctUntilChanged.
         */
        fun idle(): LoginViewState {
            return LoginViewState(
                password = "",
                isPasswordValid = false,
                showBlankPasswordErrorMessage = false,
                showInvalidPasswordErrorMessage = false,
                isTestingConnection = false,
                isConnectionTestSuccessful = false,
                isConnectionTestFailed = false,
                loginReady = false,
                isLoggingIn = false
            )
        }
    }
}
