/*
 * Two actions for the change-email flow, each carrying the email address as typed.
 */
package de.bradatra.app.changeemail

import de.bradatra.app.base.MviAction

sealed class ChangeEmailAction: MviAction {
    data class ValidateEmail(val email: String) : ChangeEmailAction()
    data class Done(val email: String): ChangeEmailAction()
}
