package de.bradatra.app.loginconfirmation

import de.bradatra.app.base.MviResult

/**
 * All possible results a reaction to a [LoginConfirmationAction] can cause.
 */
sealed class LoginConfirmationResult : MviResult {
    /**
     * Output of the action processor; the reducer copies its code into the state.
     */
    data class Initial(val confirmationCode: String) : LoginConfirmationResult()
}
