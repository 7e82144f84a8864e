/*
 * Exception signalling that activation credentials were rejected as wrong.
 */
package de.bradatra.app.exceptions

class WrongActivationCredentialsException : Exception()
