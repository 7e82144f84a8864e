/*
 * Turns a stream of login actions into a stream of login results using RxJava. actionProcessor
 * shares the incoming actions once and sends each of the three known action types to its own
 * transformer, then merges their results. Any other action ends the stream with an error. A login
 * whose password passes containsOnlyLettersAndNumbers emits LoggingIn and then ValidPassword; a
 * failing one emits a notification and its hide event through pairWithDelay. Connection tests call
 * the data source on the io scheduler and deliver their results on the ui scheduler.
 */
package de.bradatra.app.login

import de.bradatra.app.data.source.ConnectionTestDataSource
import de.bradatra.app.util.containsOnlyLettersAndNumbers
import de.bradatra.app.util.pairWithDelay
import de.bradatra.app.util.schedulers.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import javax.inject.Inject

class LoginActionProcessorHolder @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val connectionTestDataSource: ConnectionTestDataSource) {

    /**
     * publish gives every branch below the same single upstream subscription, so each action
     * reaches each ofType filter once rather than the source being subscribed four times.
     */
    internal var actionProcessor =
        ObservableTransformer<LoginAction, LoginResult> { actions ->
            actions.publish { shared ->
                Observable.merge(
                    shared.ofType(LoginAction.ValidatePassword::class.java).compose(validatePasswordProcessor),
                    shared.ofType(LoginAction.Login::class.java).compose(loginProcessor),
                    shared.ofType(LoginAction.TestConnection::class.java).compose(connectionTestProcessor))
                // Stream of unhandled actions, in case we forgot one above
                .mergeWith(
                    shared.filter {
                        // This list must match the types routed above; a routed type missing here
                        // would both be processed and raise the error.
                        it !is LoginAction.ValidatePassword &&
                                it !is LoginAction.Login &&
                                it !is LoginAction.TestConnection}
                            .flatMap { action -> Observable.error<LoginResult>(
                                IllegalArgumentException("Unknown Action type: $action")) })
            }
        }

    private val validatePasswordProcessor =
        ObservableTransformer<LoginAction.ValidatePassword, LoginResult.ValidatePassword> { actions ->
            actions.map { action ->
                val password = action.password
                // The result keeps the password together with its flag, e.g. "abc1" yields true
                // and "ab c" yields false.
                val valid = password.containsOnlyLettersAndNumbers()
                LoginResult.ValidatePassword(password, valid)
            }
        }

    private val loginProcessor =
        ObservableTransformer<LoginAction.Login, LoginResult.Login> { actions ->
            actions
                .map { it to it.password.containsOnlyLettersAndNumbers() }
                .publish { actionPair ->
                    Observable.merge(
                        invalidPassword(actionPair),
                        validPassword(actionPair)
                    )
                }
        }

    /**
     * Each action is wrapped in its own one-item Observable; flatMap lets overlapping tests run at
     * once, so their results can interleave.
     */
    private val connectionTestProcessor =
        ObservableTransformer<LoginAction.TestConnection, LoginResult.TestConnection> { actions ->
            actions.flatMap { testConnection(Observable.just(it)) }
        }

    private fun invalidPassword(
        actionPublisher: Observable<Pair<LoginAction.Login, Boolean>>
    ): Observable<LoginResult.Login> {
        // Stream of [LoginAction.Login] when the password is NOT valid.
        // Filter on isValidLogin == false
        return actionPublisher
            .filter { !it.second }
            .flatMap {
                val login = it.first
                // Because this branch only sees invalid passwords, the recomputed first flag is
                // false here; the second tells the UI whether the password was blank.
                pairWithDelay(
                    LoginResult.Login.InvalidPasswordNotification(
                        login.password.containsOnlyLettersAndNumbers(),
                        login.password.isBlank()),
                    LoginResult.Login.HideInvalidPasswordNotification
                )
            }
    }

    private fun validPassword(
        actionPublisher: Observable<Pair<LoginAction.Login, Boolean>>
    ): Observable<LoginResult.Login> {
        // Stream of [LoginAction.Login] when the password is valid.
        // Filter on isValidLogin == true
        return actionPublisher
            .filter { it.second }
            .map { it.first }
            // Push the valid login stream through validPasswordLogin()
            // and publish a new stream with the result.
            .publish { actions -> validPasswordLogin(actions) }
    }

    private fun validPasswordLogin(
        actionLoginStream: Observable<LoginAction.Login>
    ): Observable<LoginResult.Login> {
        // The cast widens ValidPassword to LoginResult.Login so startWith can prepend LoggingIn,
        // which is emitted on subscription, ahead of the scheduled item.
        return actionLoginStream.flatMap { loginAction ->
            Observable.just(loginAction)
                .map {
                    LoginResult.Login.ValidPassword(loginAction.password)
                }
                .cast(LoginResult.Login::class.java)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .startWith(LoginResult.Login.LoggingIn)
        }
    }

    private fun testConnection(
        actions: Observable<LoginAction.TestConnection>
    ): Observable<LoginResult.TestConnection> {
        // The action itself is ignored; only the data source call matters. A failing call becomes
        // Failure instead of an error, so the outer stream survives, e.g. InFlight then Failure.
        return actions.flatMap { action ->
            Single.just(action)
                .flatMap { connectionTestDataSource.testConnection() }
                .toObservable()
                .map {
                    LoginResult.TestConnection.Successful
                }
                // Explicitly cast so that onErrorResumeNext can emit a different result type
                .cast(LoginResult.TestConnection::class.java)
                .onErrorResumeNext { error: Throwable ->
                    Observable.just(LoginResult.TestConnection.Failure)
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                // Emit an InFlight event to notify the UI that the operation has started
                .startWith(LoginResult.TestConnection.InFlight)
        }
    }
}
