/*
 * Builds a password result that carries the raw password together with the outcome of
 * isPasswordValid. Nothing else is checked here.
 */
package de.bradatra.app.registration

import de.bradatra.app.util.isPasswordValid

import io.reactivex.functions.Function

internal object ValidatePasswordMapper : Function <RegistrationAction.ValidatePassword, RegistrationResult.ValidatePassword> {
    override fun apply(action: RegistrationAction.ValidatePassword) =
        RegistrationResult.ValidatePassword(
            action.password,
            action.password.isPasswordValid()
        )
}
