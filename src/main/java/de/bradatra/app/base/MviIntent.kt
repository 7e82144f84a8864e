package de.bradatra.app.base

/**
 * Marker interface for any representation of a user action.
 */
interface MviIntent
