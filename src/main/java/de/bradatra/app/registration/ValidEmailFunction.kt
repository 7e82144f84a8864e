/*
 * Takes the NavigateToPassword action out of an (action, validity) pair and drops the flag.
 */
package de.bradatra.app.registration

internal val ValidEmailFunction = Pair<RegistrationAction.NavigateToPassword, Boolean>::first
