/*
 * Converts the stream of password actions into password results one by one, using the stateless
 * mapper object.
 */
package de.bradatra.app.registration

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal object ValidatePasswordTransformer : ObservableTransformer <RegistrationAction.ValidatePassword, RegistrationResult.ValidatePassword> {
    override fun apply(actions: Observable <RegistrationAction.ValidatePassword>) =
        actions.map ( ValidatePasswordMapper )
}
