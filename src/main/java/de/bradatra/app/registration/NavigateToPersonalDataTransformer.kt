/*
 * Validates account data for the personal-data step, then merges the holder's invalid and valid
 * account-data streams over one shared, published pair stream.
 */
package de.bradatra.app.registration

import de.bradatra.app.util.containsOnlyLettersAndNumbers
import de.bradatra.app.util.containsOnlyNumbers
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class NavigateToPersonalDataTransformer(private val holder: RegistrationActionProcessorHolder) : ObservableTransformer<RegistrationAction.NavigateToPersonalData, RegistrationResult.NavigateToPersonalData> {
    override fun apply(action: Observable<RegistrationAction.NavigateToPersonalData>): Observable<RegistrationResult.NavigateToPersonalData> {
        // Valid only if the username passes containsOnlyLettersAndNumbers and the activation code
        // passes containsOnlyNumbers; the code check is skipped when the username already fails.
        return action.map{ Pair(it, it.username.containsOnlyLettersAndNumbers() &&
                it.activationCode.containsOnlyNumbers())
        }.publish {
                    Observable.merge<RegistrationResult.NavigateToPersonalData>(
                        holder.invalidAccountData(it),
                        holder.validAccountData(it))
                }
    }
}
