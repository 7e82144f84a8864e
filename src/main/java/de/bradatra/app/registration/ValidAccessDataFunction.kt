/*
 * Takes the NavigateToRegistration action out of an (action, validity) pair and drops the flag.
 */
package de.bradatra.app.registration

internal val ValidAccessDataFunction = Pair<RegistrationAction.NavigateToRegistration, Boolean>::first
