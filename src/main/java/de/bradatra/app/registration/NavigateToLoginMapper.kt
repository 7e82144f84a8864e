/*
 * Turns a login-navigation action into a valid-password result. The password always comes from the
 * action given to the constructor, not from the argument passed to apply.
 */
package de.bradatra.app.registration

import io.reactivex.functions.Function

internal class NavigateToLoginMapper ( private val navigationAction : RegistrationAction.NavigateToLogin ) : Function <RegistrationAction.NavigateToLogin, RegistrationResult.NavigateToLogin.ValidPassword> {
    override fun apply(it: RegistrationAction.NavigateToLogin) =
        RegistrationResult.NavigateToLogin.ValidPassword( navigationAction.password )
}
