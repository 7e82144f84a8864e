package de.bradatra.app.registration

/**
 * Drops the validity flag and keeps the action.
 */
internal val ValidDateFirst = Pair<RegistrationAction.ShowDatePicker, Boolean>::first
