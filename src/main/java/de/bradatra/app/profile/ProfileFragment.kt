/*
 * Shows the profile screen, hides the activity's logo, and turns taps on four edit views into
 * navigation to the matching change screens. ButterKnife fills the view fields on each view
 * creation, and only after that are the click streams subscribed. The subscriptions go into one
 * CompositeDisposable, and the binding lives in the unbinder. Both are released in onDestroyView.
 */
package de.bradatra.app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.jakewharton.rxbinding2.view.RxView
import de.bradatra.app.FirstLevelFragment
import de.bradatra.app.R
import de.bradatra.app.testing.OpenForTesting
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@OpenForTesting
class ProfileFragment : FirstLevelFragment() {
    /**
     * Holds the binding from onCreateView until onDestroyView unbinds it and sets it back to null.
     */
    private var unbinder: Unbinder? = null

    @BindView(R.id.view_profile_address_edit) internal lateinit var editAddress: View
    @BindView(R.id.view_profile_landline_number_edit) internal lateinit var editLandline: View
    @BindView(R.id.view_profile_mobile_number_edit) internal lateinit var editMobile: View
    @BindView(R.id.text_view_profile_change_email) internal lateinit var email: TextView
    @BindView(R.id.view_profile_email_edit) internal lateinit var editEmail: View

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.profile_fragment, container, false)
        // This must run before the RxView.clicks calls below, because reading an unset lateinit
        // field throws.
        unbinder = ButterKnife.bind(this, view)
        // This throws if the activity has no view with this id. Nothing in this class makes the
        // logo visible again.
        val logo = requireActivity().findViewById<ImageView>(R.id.iv_main_screen_logo)
        logo.visibility = View.GONE
        // throttleFirst lets the first click through and drops any others for one second. Clicks
        // at 0 ms, 400 ms and 1200 ms navigate at 0 and 1200 only, so a double tap cannot push the
        // same destination twice.
        disposables.add(RxView.clicks(editAddress)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { navController().navigate(ProfileFragmentDirections.actionProfileFragmentToChangeAddressFragment()) })
        disposables.add(RxView.clicks(editEmail)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    navController().navigate(ProfileFragmentDirections
                            .ActionProfileFragmentToChangeEmailFragment())
                })
        disposables.add(RxView.clicks(editLandline)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    navController().navigate(ProfileFragmentDirections
                            .ActionProfileFragmentToChangeLandlineNumberFragment())
                })
        disposables.add(RxView.clicks(editMobile)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    navController().navigate(ProfileFragmentDirections
                            .ActionProfileFragmentToChangeMobileNumberFragment())
                })
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the click subscriptions but keeps the container usable, so a later
        // onCreateView on this instance can add new ones.
        disposables.clear()
        unbinder?.unbind()
        unbinder = null
    }

    /**
     * Every click handler gets its controller through this single method.
     */
    protected fun navController(): NavController = findNavController()
}
