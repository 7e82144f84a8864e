/*
 * Maps an action to an Observable that emits nothing and fails at once with an
 * IllegalArgumentException whose message includes the action.
 */
package de.bradatra.app.registration

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object UnknownActionHandler : Function<RegistrationAction, Observable<RegistrationResult>> {

    override fun apply(action: RegistrationAction): Observable<RegistrationResult> =

            Observable.error(IllegalArgumentException("Unknown Action type: " + action))
}
