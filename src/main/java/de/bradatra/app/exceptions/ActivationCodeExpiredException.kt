/*
 * Exception signalling that an activation code has expired.
 */
package de.bradatra.app.exceptions

class ActivationCodeExpiredException : Exception()
