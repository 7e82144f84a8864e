/*
 * Takes the ShowDatePicker action out of an (action, validity) pair and drops the flag.
 */
package de.bradatra.app.registration

internal val ValidDateFunction = Pair<RegistrationAction.ShowDatePicker, Boolean>::first
