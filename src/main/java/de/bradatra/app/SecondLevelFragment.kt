/*
 * Base for nested screens: on each resume it puts the back arrow on the activity's toolbar,
 * replacing whatever icon an earlier fragment set there.
 */
package de.bradatra.app

import android.view.View
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerFragment

open class SecondLevelFragment : DaggerFragment() {
  override fun onResume() {
    super.onResume()

      (requireActivity().findViewById<View>(R.id.toolbar) as Toolbar)
        .setNavigationIcon(R.drawable.abc_ic_ab_back_material)
  }
}
