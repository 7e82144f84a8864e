/*
 * Exception signalling that login credentials were rejected as wrong.
 */
package de.bradatra.app.exceptions

class WrongLoginCredentialsException : Exception()
