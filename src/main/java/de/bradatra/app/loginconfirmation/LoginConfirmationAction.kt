/*
 * User actions for login confirmation; Initial carries the confirmation code.
 */
package de.bradatra.app.loginconfirmation

import de.bradatra.app.base.MviAction

// User actions
sealed class LoginConfirmationAction: MviAction {
    data class Initial(val confirmationCode: String) : LoginConfirmationAction()
}
