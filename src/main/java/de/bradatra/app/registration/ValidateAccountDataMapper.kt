/*
 * Checks an account-data action and keeps its username and activation code, folding both checks
 * into a single validity flag.
 */
package de.bradatra.app.registration

import de.bradatra.app.util.containsOnlyLettersAndNumbers
import de.bradatra.app.util.containsOnlyNumbers

import io.reactivex.functions.Function

internal object ValidateAccountDataMapper : Function <RegistrationAction.ValidateAccountData, RegistrationResult.ValidateAccountData> {
    override fun apply(action: RegistrationAction.ValidateAccountData) =
        RegistrationResult.ValidateAccountData(
            action.username,
            action.activationCode,
            action.username.containsOnlyLettersAndNumbers() &&
                action.activationCode.containsOnlyNumbers()
        )
}
