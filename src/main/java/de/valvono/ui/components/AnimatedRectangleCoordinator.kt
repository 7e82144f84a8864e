/*
 * Declares two read-only values an implementer supplies: preview availability and a preview
 * scaling factor.
 */
package de.valvono.ui.components

interface AnimatedRectangleCoordinator {
    val isPreviewAvailable: Boolean
    val previewScalingFactor: Float
}
