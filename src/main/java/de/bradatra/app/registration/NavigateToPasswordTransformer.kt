/*
 * Pairs each navigation-to-password action with whether its email is valid, then merges the
 * holder's invalid-email and valid-email streams, both built from that shared pair stream.
 */
package de.bradatra.app.registration

import de.bradatra.app.util.isValidEmail
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class NavigateToPasswordTransformer(private val holder: RegistrationActionProcessorHolder) : ObservableTransformer<RegistrationAction.NavigateToPassword, RegistrationResult.NavigateToPassword> {
    override fun apply(action: Observable<RegistrationAction.NavigateToPassword>): Observable<RegistrationResult.NavigateToPassword> {
        // The flag is computed once here, before publish, so both branches read the same value.
        return action.map{ Pair(it, it.email.isValidEmail()) }
                .publish {
                    Observable.merge<RegistrationResult.NavigateToPassword>(
                        holder.invalidEmail(it),
                        holder.validEmail(it))
                }
    }
}
