/*
 * Maps each account-data action through the shared mapper object, giving one result per action in
 * emission order.
 */
package de.bradatra.app.registration

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal object ValidateAccountDataTransformer : ObservableTransformer <RegistrationAction.ValidateAccountData, RegistrationResult.ValidateAccountData> {
    override fun apply(actions: Observable <RegistrationAction.ValidateAccountData>) =
        actions.map ( ValidateAccountDataMapper )
}
