/*
 * ViewModel contract that consumes an intent stream and exposes a stream of view states.
 */
package de.bradatra.app.base

import io.reactivex.Observable

interface MviViewModel<I:MviIntent, S:MviViewState> {

    fun processIntents(intents: Observable<I>)

    fun states(): Observable<S>

}
