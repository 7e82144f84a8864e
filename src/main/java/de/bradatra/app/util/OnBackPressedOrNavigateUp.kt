/*
 * Declares the single callback that a screen implements to handle back press or navigate-up.
 */
package de.bradatra.app.util

interface OnBackPressedOrNavigateUp {

    fun onBackPressedOrNavigateUp()
}
