package de.bradatra.app.registration

import io.reactivex.functions.Function

/**
 * Adapter which allows the usage of Kotlin lambdas or anonymous functions instead of [Function]s.
 */
internal class FunctionAdapter(
        private val function: ((Any) -> Any?)
) : Function<Any, Any?> {

        /**
         * Passes the input to the wrapped lambda and returns its result.
         */
        override fun apply(t: Any): Any? {
                return function.invoke(t)
        }}
