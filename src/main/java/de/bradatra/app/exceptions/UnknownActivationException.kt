/*
 * Exception for an activation failure with no more specific type.
 */
package de.bradatra.app.exceptions

class UnknownActivationException: Exception()
