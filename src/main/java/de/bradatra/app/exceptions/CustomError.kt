/*
 * Error descriptor of string-resource ids and code; EMPTY is a sentinel.
 */
package de.bradatra.app.exceptions

data class CustomError(val titleId: Int, val messageId: Int, val errorCode: Int) {
    companion object {
        /**
         * Every field set to Int.MIN_VALUE, so equality checks can detect it.
         */
        val EMPTY = CustomError(Int.MIN_VALUE,Int.MIN_VALUE,Int.MIN_VALUE)
    }
}
