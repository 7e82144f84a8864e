/*
 * Shows a settings screen with three clickable rows, each navigating to its own destination
 * through the Navigation component. onCreateView binds the views, hides the host activity's logo
 * and puts one throttled click subscription per row into a shared CompositeDisposable.
 * onDestroyView clears those subscriptions before unbinding the views they listen to.
 */
package de.bradatra.app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
class SettingsFragment : FirstLevelFragment() {
    private val disposables = CompositeDisposable()

    private var unbinder: Unbinder? = null

    @BindView(R.id.view_settings_delete_registration)
    internal lateinit var deleteRegistration: View

    @BindView(R.id.view_settings_imprint)
    internal lateinit var imprint: View

    @BindView(R.id.view_settings_data_protection)
    internal lateinit var dataProtection: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.settings_fragment, container, false)
        unbinder = ButterKnife.bind(this, view)
        // This view belongs to the host activity, and nothing in this class makes it visible
        // again.
        requireActivity().findViewById<ImageView>(R.id.iv_main_screen_logo).visibility = View.GONE
        // throttleFirst passes the first click and drops any further clicks within one second, so
        // a quick double tap triggers only one navigation.
        disposables.add(
            RxView.clicks(deleteRegistration)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    val directions =
                        SettingsFragmentDirections.ActionSettingsFragmentToDeleteRegistrationFragment()
                    navController().navigate(directions)
                }
        )
        disposables.add(
            RxView.clicks(imprint)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    val directions =
                        SettingsFragmentDirections.ActionSettingsFragmentToImprintFragment()
                    navController().navigate(directions)
                }
        )
        disposables.add(
            RxView.clicks(dataProtection)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    val directions =
                        SettingsFragmentDirections.ActionSettingsFragmentToDataProtectionFragment()
                    navController().navigate(directions)
                }
        )

        return view
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before the views are unbound. clear rather than dispose keeps
        // the container usable when the view is created again.
        disposables.clear()
        super.onDestroyView()
        unbinder?.unbind()
        unbinder = null
    }

    /**
     * Kept as a separate protected method so a subclass can supply a different NavController.
     */
    protected fun navController(): NavController {
        return findNavController()
    }
}
