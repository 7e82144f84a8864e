/*
 * Exception type carrying the fixed message "anError" and no cause.
 */
package de.bradatra.app.exceptions

class CustomException : Exception("anError")
