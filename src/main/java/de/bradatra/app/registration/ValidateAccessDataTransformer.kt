/*
 * Applies the stateless access-data mapper to each action with map, giving one result per action
 * in the same order.
 */
package de.bradatra.app.registration

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal object ValidateAccessDataTransformer : ObservableTransformer <RegistrationAction.ValidateAccessData, RegistrationResult.ValidateAccessData> {
    override fun apply(actions: Observable <RegistrationAction.ValidateAccessData>) =
        actions.map( ValidateAccessDataMapper )
}
