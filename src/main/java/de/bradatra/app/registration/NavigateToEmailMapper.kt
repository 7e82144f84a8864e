/*
 * Maps a NavigateToEmail action to a ValidInsuranceNumber result that carries the action's
 * insurance number.
 */
package de.bradatra.app.registration

import io.reactivex.functions.Function

internal class NavigateToEmailMapper(
    private val navigationAction: RegistrationAction.NavigateToEmail
) : Function<RegistrationAction.NavigateToEmail, RegistrationResult.NavigateToEmail> {

    /**
     * Ignores its argument and reads the action given to the constructor.
     */
    override fun apply(it: RegistrationAction.NavigateToEmail) =
        RegistrationResult.NavigateToEmail.ValidInsuranceNumber(navigationAction.insuranceNumber)
}
