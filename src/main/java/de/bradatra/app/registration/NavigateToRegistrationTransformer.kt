/*
 * Validates insurance number and birth date, then merges the holder's invalid and valid
 * access-data streams over one published pair stream.
 */
package de.bradatra.app.registration

import de.bradatra.app.util.isDateBeforeCurrentDate
import de.bradatra.app.util.isValidDate
import de.bradatra.app.util.isValidInsuranceNumber
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class NavigateToRegistrationTransformer(private val holder: RegistrationActionProcessorHolder) : ObservableTransformer<RegistrationAction.NavigateToRegistration, RegistrationResult.NavigateToRegistration> {
    override fun apply(action: Observable<RegistrationAction.NavigateToRegistration>): Observable<RegistrationResult.NavigateToRegistration> {
        return action.map{
            // Needs exactly 10 characters before isValidInsuranceNumber runs; && short-circuits,
            // so "12345" gives false without the date checks, and isDateBeforeCurrentDate only
            // sees dates that pass isValidDate.
            Pair(it, (it.insuranceNumber.length == 10 && it.insuranceNumber.isValidInsuranceNumber()) &&
                    it.birthDate.isValidDate() &&
                    it.birthDate.isDateBeforeCurrentDate())

        }.publish {
            Observable.merge<RegistrationResult.NavigateToRegistration>(
                holder.invalidAccessData(it),
                holder.validAccessData(it))
        }
    }
}
