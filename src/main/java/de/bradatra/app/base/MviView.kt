/*
 * View contract that emits user intents as a stream and renders states.
 */
package de.bradatra.app.base

import io.reactivex.Observable

interface MviView<I : MviIntent, in S : MviViewState> {

    fun intents(): Observable<I>

    fun render(state: S)

}
