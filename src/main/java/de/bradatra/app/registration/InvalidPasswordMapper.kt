/*
 * Builds the password error result: four flags computed from the action's password go into a
 * notification, which is passed to pairWithDelay with the matching hide result.
 */
package de.bradatra.app.registration

import de.bradatra.app.util.isPasswordValid
import de.bradatra.app.util.pairWithDelay
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object InvalidPasswordMapper : Function<Pair<RegistrationAction.NavigateToLogin, Boolean>, Observable<RegistrationResult.NavigateToLogin>> {
    override fun apply(pair: Pair<RegistrationAction.NavigateToLogin, Boolean>): Observable<RegistrationResult.NavigateToLogin> {
        val password = pair.first.password
        val passwordValid = password.isPasswordValid()
        val isPasswordBlank = password.isBlank()
        // Blanks are excluded, so whitespace-only input counts as blank, not short: "abc" sets
        // this flag, "   " does not, and lengths 6 to 10 set neither length flag.
        val isLengthUnderValid = password.length < 6 && !password.isBlank()
        val isLengthOverValid = password.length > 10
        return pairWithDelay(
            RegistrationResult.NavigateToLogin.InvalidPasswordNotification(passwordValid, isPasswordBlank, isLengthUnderValid, isLengthOverValid),
            RegistrationResult.NavigateToLogin.HideInvalidPasswordNotification
        )
    }
}
