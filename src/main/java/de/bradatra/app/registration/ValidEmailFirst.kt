package de.bradatra.app.registration

/**
 * Removes the flag and returns the action for mapping.
 */
internal val ValidEmailFirst = Pair<RegistrationAction.NavigateToPassword, Boolean>::first
