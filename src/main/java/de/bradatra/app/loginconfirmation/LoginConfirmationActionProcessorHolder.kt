/*
 * Turns a stream of login confirmation actions into results. publish shares one upstream
 * subscription between two branches: Initial actions go through initialProcessor, and any other
 * action type becomes an IllegalArgumentException that terminates the merged result stream.
 */
package de.bradatra.app.loginconfirmation

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import javax.inject.Inject

class LoginConfirmationActionProcessorHolder @Inject constructor() {
    // How actions are transformed to results
    internal var actionProcessor =
        ObservableTransformer<LoginConfirmationAction, LoginConfirmationResult> { actions ->
            actions.publish { shared ->
                shared.ofType<LoginConfirmationAction.Initial>(LoginConfirmationAction.Initial::class.java)
                    .compose(initialProcessor)
                    .cast(LoginConfirmationResult::class.java)
                    .mergeWith(
                        shared.filter{ it !is LoginConfirmationAction.Initial }
                            .flatMap { Observable.error<LoginConfirmationResult>(IllegalArgumentException("Unknown action type: $it")) }
                    )
            }
        }

    /**
     * Maps each Initial action to an Initial result carrying the same confirmation code, so code
     * "1234" becomes Initial("1234").
     */
    private val initialProcessor
            = ObservableTransformer<LoginConfirmationAction.Initial, LoginConfirmationResult.Initial> { actions ->
        actions.map { action -> LoginConfirmationResult.Initial(action.confirmationCode) }
    }
}
