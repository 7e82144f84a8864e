/*
 * Maps a NavigateToPersonalData action to a ValidAccountData result that holds the action's
 * username and activation code.
 */
package de.bradatra.app.registration

import io.reactivex.functions.Function

internal class NavigateToPersonalDataMapper(
    private val navigationAction: RegistrationAction.NavigateToPersonalData
) : Function<RegistrationAction.NavigateToPersonalData, RegistrationResult.NavigateToPersonalData> {

    /**
     * Ignores its argument; both values come from the action given to the constructor.
     */
    override fun apply(it: RegistrationAction.NavigateToPersonalData) =
        RegistrationResult.NavigateToPersonalData.ValidAccountData(
            navigationAction.username,
            navigationAction.activationCode
        )
}
