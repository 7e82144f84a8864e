/*
 * Takes the NavigateToLogin action out of an (action, validity) pair and drops the flag.
 */
package de.bradatra.app.registration

internal val ValidPasswordFunction = Pair<RegistrationAction.NavigateToLogin, Boolean>::first
