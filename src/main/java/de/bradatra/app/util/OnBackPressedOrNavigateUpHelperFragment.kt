package de.bradatra.app.util

import dagger.android.support.DaggerFragment

/**
 * Helper class that ensures every Fragment implements the onBackPressedOrNavigateUp() method. If it has not been
 * overridden explicitly, the method defined here will be invoked, which is a no-op.
 */
open class OnBackPressedOrNavigateUpHelperFragment : DaggerFragment(), OnBackPressedOrNavigateUp {

    /**
     * Overriding subclasses need not call super, since this does nothing.
     */
    override fun onBackPressedOrNavigateUp() {
    }
}
