/*
 * Maps a Throwable to a source that pairWithDelay builds from two results: a Failure holding that
 * error, then HideError.
 */
package de.bradatra.app.registration

import de.bradatra.app.util.pairWithDelay
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object NavigationErrorMapper :
    Function<Throwable, ObservableSource<out RegistrationResult.NavigateToRegistration>> {

    override fun apply(error: Throwable) =
        pairWithDelay(
            RegistrationResult.NavigateToRegistration.Failure(error),
            RegistrationResult.NavigateToRegistration.HideError
        )
}
