/*
 * Results the view model's reducer folds into state: live validation, plus a Done family for a
 * save's progress, success, format error and failure.
 */
package de.bradatra.app.changeemail

import de.bradatra.app.base.MviResult

sealed class ChangeEmailResult : MviResult {
    data class ValidateEmail(val email: String, val isEmailValid: Boolean) : ChangeEmailResult()

    sealed class Done : ChangeEmailResult() {
        object InFlight : Done()

        data class Success(
                val transactionId: String
        ) : Done()

        /**
         * isEmailBlank takes precedence over isEmailValid in the reducer: only one message shows.
         */
        data class InvalidFormatError(val isEmailValid: Boolean, val isEmailBlank: Boolean) : Done()
        object HideInvalidFormatError : Done()

        data class Failure(val error: Throwable) : Done()
        object HideFailure : Done()
    }
}
