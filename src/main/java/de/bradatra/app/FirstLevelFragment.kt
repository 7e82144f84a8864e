/*
 * Base for top-level screens: on each resume it sets the menu icon on the activity's toolbar. The
 * view with id toolbar must be a Toolbar, or the cast throws.
 */
package de.bradatra.app

import android.view.View
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerFragment

open class FirstLevelFragment : DaggerFragment() {
  override fun onResume() {
    super.onResume()

    (requireActivity().findViewById<View>(R.id.toolbar) as Toolbar)
        .setNavigationIcon(R.drawable.ic_menu)
  }
}
