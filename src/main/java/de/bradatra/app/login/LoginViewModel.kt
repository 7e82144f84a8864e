/*
 * Turns login intents into view states: each intent becomes an action, the injected action
 * processor turns actions into results, and the reducer folds each result into the previous state.
 * The pipeline is built once at construction and shared, with views pushing intents in through
 * processIntents and reading the output from states().
 */
package de.bradatra.app.login

import androidx.lifecycle.ViewModel
import de.bradatra.app.base.MviViewModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class LoginViewModel @Inject constructor(private val actionProcessorHolder: LoginActionProcessorHolder) :
        ViewModel(), MviViewModel<LoginIntent, LoginViewState> {

    private val intentsSubject: PublishSubject<LoginIntent> = PublishSubject.create()
    /**
     * Declared after intentsSubject because compose() reads that field during construction; with
     * the two lines swapped it would see null.
     */
    private val statesObservable = compose()

    override fun processIntents(intents: Observable<LoginIntent>) {
        // Each call subscribes the subject to one more intent source, merging them; a completing
        // source also completes the subject and with it the state stream.
        intents.subscribe(intentsSubject)
    }

    override fun states(): Observable<LoginViewState> = statesObservable

    private fun compose(): Observable<LoginViewState> {
        // scan seeds the stream with the idle state, distinctUntilChanged drops results that leave
        // the state equal, such as TestAction's plain copy, replay(1) hands late subscribers the
        // latest state, and autoConnect(0) connects at once so no intent is lost before a view
        // subscribes.
        return intentsSubject
                .map(this::actionFromIntent)
                .compose(actionProcessorHolder.actionProcessor)
                .scan<LoginViewState>(LoginViewState.idle(), reducer)
                .distinctUntilChanged()
                .replay(1)
                .autoConnect(0)
    }

    /**
     * Maps each intent to the action of the same name; only ValidatePassword and Login carry the
     * password across.
     */
    private fun actionFromIntent(intent: LoginIntent): LoginAction {
        return when (intent) {
            is LoginIntent.ValidatePassword -> LoginAction.ValidatePassword(intent.password)
            is LoginIntent.Login -> LoginAction.Login(intent.password)
            is LoginIntent.TestConnection -> LoginAction.TestConnection
            is LoginIntent.TestAction -> LoginAction.TestAction
        }

    }

    companion object {
        /**
         * Each branch copies the previous state and sets only the named flags. Example: idle plus
         * ValidatePassword("abc", true) gives password "abc" and isPasswordValid true; a following
         * InvalidPasswordNotification(false, true) then shows only the blank-password message,
         * since the invalid one needs a non-blank password.
         */
        private val reducer = BiFunction { previousState: LoginViewState, result: LoginResult ->
            when(result) {
                is LoginResult.Login.LoggingIn -> previousState.copy(isLoggingIn = true, isTestingConnection = false,
                    isConnectionTestSuccessful = false)

                is LoginResult.Login.HideInvalidPasswordNotification -> previousState.copy(
                    showBlankPasswordErrorMessage = false,
                    showInvalidPasswordErrorMessage = false,
                    isTestingConnection = false,
                    isConnectionTestSuccessful = false)

                is LoginResult.TestAction -> previousState.copy()

                is LoginResult.Login.InvalidPasswordNotification -> previousState.copy(
                    showBlankPasswordErrorMessage = result.isPasswordBlank,
                    showInvalidPasswordErrorMessage = !result.isPasswordBlank && !result.isPasswordValid
                )

                is LoginResult.TestConnection.InFlight -> previousState.copy(
                    isTestingConnection = true,
                    isConnectionTestSuccessful = false,
                    isConnectionTestFailed = false)

                is LoginResult.TestConnection.Failure -> previousState.copy(
                    isTestingConnection = false,
                    isConnectionTestSuccessful = false,
                    isConnectionTestFailed = true,
                    loginReady = false)

                is LoginResult.TestConnection.Successful -> previousState.copy(
                    isTestingConnection = false,
                    isConnectionTestSuccessful = true,
                    isConnectionTestFailed = false,
                    loginReady = false)

                is LoginResult.ValidatePassword -> previousState.copy(
                    password = result.password,
                    isPasswordValid = result.isPasswordValid,
                    loginReady = false)

                is LoginResult.Login.ValidPassword -> previousState.copy(
                    isTestingConnection = false,
                    isConnectionTestSuccessful = false,
                    loginReady = true,
                    isLoggingIn = false)
            }
        }
    }

}
