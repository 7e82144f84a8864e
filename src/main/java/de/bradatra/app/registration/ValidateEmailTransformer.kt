/*
 * Runs each email action through the singleton mapper with map, giving exactly one result per
 * action.
 */
package de.bradatra.app.registration

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal object ValidateEmailTransformer : ObservableTransformer<RegistrationAction.ValidateEmail, RegistrationResult.ValidateEmail> {
    override fun apply(actions: Observable<RegistrationAction.ValidateEmail>) =
        actions.map( ValidateEmailMapper )
}
