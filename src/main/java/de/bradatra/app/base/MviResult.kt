package de.bradatra.app.base

/**
 * Marker interface for any partial change to the view state.
 */
interface MviResult
