/*
 * Turns a registration navigation action into a stream of results: InFlight comes first, then
 * whatever the access-data request and the success mapper emit, or the error mapper's result if
 * anything upstream fails. The request is subscribed on the holder's io scheduler and its results
 * are observed on its ui scheduler.
 */
package de.bradatra.app.registration

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

internal class NavigateToRegistrationMapper(
    val holder: RegistrationActionProcessorHolder
) : Function<RegistrationAction.NavigateToRegistration, Observable<RegistrationResult.NavigateToRegistration>> {

    /**
     * Runs one access-data request per action and maps the outcome to registration results.
     */
    override fun apply(navigationAction: RegistrationAction.NavigateToRegistration) =
        Single.just(navigationAction)
            .flatMap(AccessDataRequestFunction(this, navigationAction)).toObservable()
            .flatMap(NavigationSuccessMapper)
            .cast(RegistrationResult.NavigateToRegistration::class.java)
            .onErrorResumeNext(NavigationErrorMapper)
            .subscribeOn(holder.schedulerProvider.io())
            .observeOn(holder.schedulerProvider.ui())
            .startWith(RegistrationResult.NavigateToRegistration.InFlight)
}
