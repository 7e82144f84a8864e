/*
 * Takes the NavigateToEmail action out of an (action, validity) pair and drops the flag.
 */
package de.bradatra.app.registration

internal val ValidInsuranceNumberFunction = Pair<RegistrationAction.NavigateToEmail, Boolean>::first
