/*
 * The two user intents, each carrying the typed email, that the view model maps to actions.
 */
package de.bradatra.app.changeemail

import de.bradatra.app.base.MviIntent

sealed class ChangeEmailIntent : MviIntent {
    data class ValidateEmail(val email: String) : ChangeEmailIntent()
    data class Done(val email: String) : ChangeEmailIntent()
}
