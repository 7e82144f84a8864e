package de.bradatra.app.uploadinvoice

/** Adapts a Kotlin function to RxJava's [io.reactivex.functions.Function]. */
internal class FunctionAdapter(private val function: (Any) -> Any) : io.reactivex.functions.Function<Any, Any> {
    /**
     * Unchecked: any input reaches function, so type mismatches only fail at runtime.
     */
    override fun apply(t: Any): Any {
        return function(t)
    }

}
