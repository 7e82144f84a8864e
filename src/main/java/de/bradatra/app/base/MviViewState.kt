/*
 * Marker interface bounding the state types used by MviView and MviViewModel.
 */
package de.bradatra.app.base

interface MviViewState
