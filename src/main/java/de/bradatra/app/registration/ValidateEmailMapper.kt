/*
 * Wraps an email action into a result holding the email string and whether isValidEmail accepts
 * it.
 */
package de.bradatra.app.registration

import de.bradatra.app.util.isValidEmail

import io.reactivex.functions.Function

internal object ValidateEmailMapper: Function <RegistrationAction.ValidateEmail, RegistrationResult.ValidateEmail> {
    override fun apply(action: RegistrationAction.ValidateEmail) =
        RegistrationResult.ValidateEmail( action.email, action.email.isValidEmail())
}
