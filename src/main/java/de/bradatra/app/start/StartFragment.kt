package de.bradatra.app.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.DaggerFragment
import de.bradatra.app.R

/**
 * Shown while the sign-in state is still unknown; MainActivity leaves it for registration or login
 * once the sign-in SDK reports the state.
 */
class StartFragment : DaggerFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.start_fragment, container, false)
}
