/*
 * Marker interface for the action types of the MVI layer, such as ChangeAddressAction.
 */
package de.bradatra.app.base

interface MviAction
