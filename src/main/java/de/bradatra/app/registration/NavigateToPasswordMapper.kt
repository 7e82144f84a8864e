/*
 * Maps a NavigateToPassword action to a ValidEmail result that carries the action's email.
 */
package de.bradatra.app.registration

import io.reactivex.functions.Function

internal class NavigateToPasswordMapper(
    private val navigationAction: RegistrationAction.NavigateToPassword
) : Function<RegistrationAction.NavigateToPassword, RegistrationResult.NavigateToPassword> {

    /**
     * Ignores its argument; the email comes from the action given to the constructor.
     */
    override fun apply(it: RegistrationAction.NavigateToPassword) =
        RegistrationResult.NavigateToPassword.ValidEmail(navigationAction.email)
}
