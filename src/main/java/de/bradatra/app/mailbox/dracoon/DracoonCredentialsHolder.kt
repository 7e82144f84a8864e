package de.bradatra.app.mailbox.dracoon

/**
 * The state and code that the mailbox's sign-in page hands back in its redirect.
 */
data class DracoonCredentialsHolder(val state: String, val code: String)
