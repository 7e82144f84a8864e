package de.bradatra.app.loginconfirmation

import de.bradatra.app.base.MviIntent

/**
 * All possible actions the view can cause.
 */
sealed class LoginConfirmationIntent : MviIntent {
    /**
     * Carries the confirmation code handed to the view; it reaches the view state unchanged.
     */
    data class Initial(val confirmationCode: String) : LoginConfirmationIntent()
}
