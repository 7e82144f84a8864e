/*
 * Pairs each navigation-to-login action with its password check result, then merges the holder's
 * invalid-password and valid-password streams.
 */
package de.bradatra.app.registration

import de.bradatra.app.util.isPasswordValid
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class NavigateToLoginTransformer(private val holder: RegistrationActionProcessorHolder) : ObservableTransformer<RegistrationAction.NavigateToLogin, RegistrationResult.NavigateToLogin> {
    override fun apply(action: Observable<RegistrationAction.NavigateToLogin>): Observable<RegistrationResult.NavigateToLogin> {
        return action.map{ Pair(it, it.password.isPasswordValid()) }
               .publish {
                        // Both branches see the same published pairs, so the password check runs
                        // once per action rather than once per branch.
                        Observable.merge<RegistrationResult.NavigateToLogin>(
                                        holder.invalidPassword(it),
                                        holder.validPassword(it))
                }
    }
}
