/*
 * Exception for a login failure with no more specific type.
 */
package de.bradatra.app.exceptions

class UnknownLoginException : Exception()
