package de.bradatra.app.loginconfirmation

import de.bradatra.app.base.MviViewState

/**
 * Data class representing the current login confirmation view state as a whole.
 */
data class LoginConfirmationViewState(
    val confirmationCode: String?
) : MviViewState {

    companion object {
        /**
         * Seed for scan; a null code means no Initial result has been reduced yet.
         */
        fun idle(): LoginConfirmationViewState = LoginConfirmationViewState(
            confirmationCode = null
        )
    }
}
