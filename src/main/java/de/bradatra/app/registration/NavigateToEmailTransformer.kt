/*
 * Splits navigation-to-email actions by whether their insurance number is valid, then merges the
 * streams from the holder's invalid and valid handlers into one result stream.
 */
package de.bradatra.app.registration

import de.bradatra.app.util.isValidInsuranceNumber
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class NavigateToEmailTransformer(private val holder: RegistrationActionProcessorHolder) : ObservableTransformer<RegistrationAction.NavigateToEmail, RegistrationResult.NavigateToEmail> {
    override fun apply(action: Observable<RegistrationAction.NavigateToEmail>): Observable<RegistrationResult.NavigateToEmail> {
        return action.map { Pair(it, it.insuranceNumber.isValidInsuranceNumber()) }
                .publish {
                    // publish shares one upstream subscription, so each action is mapped and
                    // validated once for both branches.
                    Observable.merge<RegistrationResult.NavigateToEmail>(
                        holder.invalidInsuranceNumber(it),
                            holder.validInsuranceNumber(it))
                }
    }
}
