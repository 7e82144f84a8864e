/*
 * Maps the Int from a successful request to an Observable that pairWithDelay builds from a Success
 * holding that Int, then Navigate.
 */
package de.bradatra.app.registration

import de.bradatra.app.util.pairWithDelay
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object NavigationSuccessMapper :
    Function<Int, Observable<RegistrationResult.NavigateToRegistration>> {

    override fun apply(it: Int) =
        pairWithDelay(
            RegistrationResult.NavigateToRegistration.Success(it),
            RegistrationResult.NavigateToRegistration.Navigate
        )
}
