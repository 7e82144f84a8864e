/*
 * Turns intents into view states: intents enter one subject, are filtered, mapped to MainActions
 * and run through the action processor, and the resulting MainResults are folded by a reducer into
 * MainViewState, with repeated equal states dropped.
 */
package de.bradatra.app.main

import androidx.lifecycle.ViewModel
import de.bradatra.app.base.MviViewModel
import de.bradatra.app.testing.OpenForTesting
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

@OpenForTesting
class MainViewModel @Inject constructor(
  private val actionProcessorHolder: MainActionProcessorHolder
) : ViewModel(), MviViewModel<MainIntent, MainViewState> {

  /**
   * Every observable passed to processIntents is subscribed into this one subject, so all of them
   * feed the same chain.
   */
  private val intentsSubject: PublishSubject<MainIntent> = PublishSubject.create()
  /**
   * Built during construction from intentsSubject, so it must stay declared after that field or
   * compose() would read null.
   */
  private val statesObservable: Observable<MainViewState> = compose()

  override fun processIntents(intents: Observable<MainIntent>) {
    intents.subscribe(intentsSubject)
  }

  override fun states(): Observable<MainViewState> = statesObservable

  /**
   * scan emits the idle seed before any result, autoConnect(0) starts the chain right away without
   * waiting for a subscriber, and replay(1) gives each later subscriber the most recent state.
   */
  private fun compose(): Observable<MainViewState> {
    return intentsSubject
      .compose(intentFilter)
      .map(this::actionFromIntent)
      .compose(actionProcessorHolder.actionProcessor)
      .scan<MainViewState>(MainViewState.idle(), reducer)
      .distinctUntilChanged()
      .replay(1)
      .autoConnect(0)
  }

  // Lets only the first credentials-loading intent through; LoginFinished intents are dropped.
  private val intentFilter: ObservableTransformer<MainIntent, MainIntent>
    get() = ObservableTransformer { intents ->
      intents.publish { shared ->
        Observable.merge(
          shared.ofType(MainIntent.TriggerCredentialsLoading::class.java).take(1),
          shared.ofType(MainIntent.LogIntoDracoon::class.java),
          shared.ofType(MainIntent.LoadNodes::class.java)
        )
      }
    }

  /**
   * The LoginFinished branch is never reached from compose(), because intentFilter drops those
   * intents before mapping.
   */
  private fun actionFromIntent(intent: MainIntent) = when (intent) {
    is MainIntent.TriggerCredentialsLoading -> MainAction.TriggerCredentialsLoading
    is MainIntent.LogIntoDracoon -> MainAction.LogIntoDracoon(intent.state, intent.code)
    is MainIntent.LoadNodes -> MainAction.LoadNodes
    is MainIntent.LoginFinished -> MainAction.LoginFinished
  }

  companion object {
    /**
     * Each result overwrites only the fields it names and keeps the rest. LoadNodes.InFlight sets
     * isLoading and clears isLoggedIn and isNodesLoaded, and only LogIntoDracoon.Success sets
     * isLoggedIn true again. Both HideFailure cases clear error and leave the loading flags
     * untouched.
     */
    private val reducer =
        BiFunction { previousState: MainViewState, result: MainResult ->
          when (result) {
            is MainResult.TriggerCredentialsLoading -> previousState.copy(
                isCredentialsLoading = true, isLoading = true)
            is MainResult.LogIntoDracoon.Success -> previousState.copy(
              authToken = result.authToken, isLoggedIn = true, isLoading = false)
            is MainResult.LogIntoDracoon.InFlight -> previousState.copy(
                isLoading = true, isCredentialsLoading = false, isLoggedIn = false)
            is MainResult.LogIntoDracoon.Failure -> previousState.copy(
                  error = result.error, isLoading = false)
            is MainResult.LogIntoDracoon.HideFailure -> previousState.copy(error = null)
            is MainResult.LoadNodes.InFlight -> previousState.copy(
              isLoading = true, isLoggedIn = false, isNodesLoaded = false)
            is MainResult.LoadNodes.Success -> previousState.copy(
              nodes = result.nodes, isNodesLoaded = true, isLoading = false)
            is MainResult.LoadNodes.Failure -> previousState.copy(
              error = result.error, isLoading = false)
            is MainResult.LoadNodes.HideFailure -> previousState.copy(error = null)
          }
        }
  }
}
