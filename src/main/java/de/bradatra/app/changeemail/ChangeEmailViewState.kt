/*
 * Holds one immutable snapshot of the change-email screen as an MviViewState: loading flag,
 * entered email, its validity and error-message flags, save result, failure and transaction id.
 */
package de.bradatra.app.changeemail

import de.bradatra.app.base.MviViewState

data class ChangeEmailViewState(
    val isLoading: Boolean,
    val email: String,
    val isEmailValid: Boolean,
    val showBlankEmailErrorMessage: Boolean,
    val showInvalidEmailErrorMessage: Boolean,
    val isSaved: Boolean,
    val error: Throwable?,
    val transactionId: String?
) : MviViewState {
    companion object {
        /**
         * Starting state: the empty email counts as invalid, yet both error flags stay off, so no
         * message shows before input.
         */
        fun idle(): ChangeEmailViewState = ChangeEmailViewState(
            isLoading = false,
            email = "",
            isEmailValid = false,
            showBlankEmailErrorMessage = false,
            showInvalidEmailErrorMessage = false,
            isSaved = false,
            error = null,
            transactionId = null
        )
    }
}
