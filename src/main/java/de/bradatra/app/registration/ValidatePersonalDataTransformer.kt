/*
 * Maps each personal-data action through its mapper, keeping order and producing one result for
 * each action.
 */
package de.bradatra.app.registration

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal object ValidatePersonalDataTransformer : ObservableTransformer <RegistrationAction.ValidatePersonalData, RegistrationResult.ValidatePersonalData> {
    override fun apply(actions: Observable <RegistrationAction.ValidatePersonalData>) =
        actions.map ( ValidatePersonalDataMapper )
}
