/*
 * Hosts the navigation graph, toolbar and locked drawer, and moves the user between start,
 * registration, login and login-confirmation screens based on injected Rx subjects. onCreate binds
 * views, connects the action bar and drawer menu to the NavController, may show an upload
 * confirmation dialog, requests READ_PHONE_STATE before starting the auth SDK, and then subscribes
 * to the subjects. All subscriptions share one CompositeDisposable, which is cleared in onDestroy.
 * Back and up presses are first passed to helper fragments inside the nav host, and only then does
 * navigation happen.
 */
package de.bradatra.app.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.navigation.NavigationView
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.android.support.DaggerAppCompatActivity

import de.bradatra.app.ConfirmationDialogFragment
import de.bradatra.app.NavGraphDirections
import de.bradatra.app.R
import de.bradatra.app.auth.Authenticator
import de.bradatra.app.util.MultiStartNavigationUI
import de.bradatra.app.util.OnBackPressedOrNavigateUpHelperFragment
import de.bradatra.app.util.schedulers.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class MainActivity : DaggerAppCompatActivity() {

    @Inject
    internal lateinit var authenticator: Authenticator

    @Inject
    internal lateinit var schedulerProvider: SchedulerProvider

    /**
     * Being a BehaviorSubject, its latest value can be read synchronously in onCreate:
     * Int.MIN_VALUE opens the start fragment, 0 opens registration, 1 opens login, and 3 skips
     * initSdk.
     */
    @Inject
    internal lateinit var isActivatedSubject: BehaviorSubject<Int>

    /**
     * Any emission other than Int.MIN_VALUE finishes this activity.
     */
    @field:[Inject Named("FinishActivitiesSubject")]
    internal lateinit var finishActivitiesSubject: BehaviorSubject<Any>

    /**
     * A non-empty string is treated as a confirmation code and opens the confirmation screen with
     * it.
     */
    @field:[Inject Named("LoginConfirmationSubject")]
    internal lateinit var loginConfirmationSubject: BehaviorSubject<String>

    @BindView(R.id.toolbar)
    internal lateinit var toolbar: Toolbar

    @BindView(R.id.drawer_layout)
    internal lateinit var drawerLayout: DrawerLayout

    @BindView(R.id.navigation_view)
    internal lateinit var navigationView: NavigationView

    /**
     * These destination ids go to MultiStartNavigationUI for both the action bar setup and
     * navigateUp.
     */
    private val multiStartNavigationUi = MultiStartNavigationUI(listOf(
        R.id.mailbox_welcome_fragment, R.id.main_fragment, R.id.profile_fragment,
        R.id.upload_sick_leave_guidance_fragment, R.id.upload_invoice_guidance_fragment,
        R.id.settings_fragment, R.id.help_fragment, R.id.contact_fragment))

    private lateinit var navController: NavController
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)

        val rxPermissions = RxPermissions(this)

        // This must run before toolbar, drawerLayout or navigationView are touched, because
        // reading an unbound lateinit field throws.
        ButterKnife.bind(this)

        navController = Navigation.findNavController(this, R.id.main_nav_fragment)

        setSupportActionBar(toolbar)
        multiStartNavigationUi.setupActionBarWithNavController(this, navController, drawerLayout)

        NavigationUI.setupWithNavController(navigationView, navController)

        val transactionId = intent.getStringExtra(EXTRA_TRANSACTION_ID)
        // The dialog appears only for a non-empty transaction id, and its text ends with the id.
        if (transactionId != null && !transactionId.isEmpty()) {
            val dialogText = getString(R.string.transaction_received_popup_text, transactionId)
            val fragment = ConfirmationDialogFragment.newInstance(R.string.data_uploaded_title, dialogText)
            fragment.show(supportFragmentManager, "")
        }

        // With the drawer locked closed, a swipe cannot open it, though onBackPressed still closes
        // it if it is open.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        if (isActivatedSubject.value == Int.MIN_VALUE) {
            navController.navigate(R.id.action_to_start_fragment)
        }
        // A denied permission or an error finishes the activity. For example, if the permission is
        // granted while the state is 0, initSdk runs, but if the state is 3 it does not.
        disposables.add(rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
            .doOnError { finish() }
            .subscribe {
                if (!it) finish()
                else if (isActivatedSubject.value != 3)
                    authenticator.initSdk(this)
            })
        // Subscribing replays the subject's current value, so a held value of 1 calls showLogin
        // right away on the UI scheduler.
        subscribeToAuthEvents()
    }

    override fun onResume() {
        timber.log.Timber.d("Activity resumed")
        super.onResume()
    }

    override fun onPause() {
        timber.log.Timber.d("Activity paused")
        super.onPause()
    }

    override fun onStart() {
        timber.log.Timber.d("Activity start")
        super.onStart()
    }

    override fun onStop() {
        timber.log.Timber.d("Activity stop")
        super.onStop()
    }

    override fun onDestroy() {
        disposables.clear()
        timber.log.Timber.d("Activity destroyed")
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        informFragmentsBackPressedOrNavigateUp()
        // Helper fragments are notified first, and then the result of navigateUp is returned to
        // the framework.
        return multiStartNavigationUi.navigateUp(drawerLayout, navController)
    }

    override fun onBackPressed() {
        informFragmentsBackPressedOrNavigateUp()
        // An open drawer consumes the back press, so the default handling runs only when it is
        // closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    private fun informFragmentsBackPressedOrNavigateUp() {
        val navFragment = supportFragmentManager.findFragmentById(R.id.main_nav_fragment)
        // The !! throws if the nav host is missing, and only fragments directly in its child
        // manager are notified.
        val fragmentManager = navFragment!!.childFragmentManager
        for (fragment in fragmentManager.fragments) {
            if (fragment is OnBackPressedOrNavigateUpHelperFragment) {
                fragment.onBackPressedOrNavigateUp()
            }
        }
    }

    private fun showRegistration() {
        navController.navigate(R.id.action_to_registration_welcome_fragment)
    }

    private fun showLogin() {
        navController.navigate(R.id.action_to_login_fragment)

    }

    private fun showLoginConfirmation(confirmationCode: String) {
        navController.navigate(NavGraphDirections.actionToLoginConfirmationFragment(confirmationCode))
    }

    private fun subscribeToAuthEvents() {
        disposables.add(isActivatedSubject
            .filter { it != Int.MIN_VALUE || it != 3 }
            .observeOn(schedulerProvider.ui())
            .doOnNext {
                // Any other value passes through without navigating.
                when(it) {
                    0 -> showRegistration()
                    1 -> showLogin()
                }
            }
            .doOnError {
                Timber.e(it)
                finish()
            }
            .subscribe())

        // Because the subject replays its value, one that is already non-MIN when the subscription
        // starts finishes the activity immediately.
        disposables.add(finishActivitiesSubject
            .filter { it != Int.MIN_VALUE }
            .doOnNext { finish() }
            .doOnError {
                Timber.e(it)
                finish()
            }
            .subscribe())

        // A code already held by the subject is replayed, so a newly created activity opens the
        // confirmation screen again.
        disposables.add(loginConfirmationSubject
            .filter { it != "" }
            .observeOn(schedulerProvider.ui())
            .doOnNext(::showLoginConfirmation)
            .subscribe())

    }

    companion object {
        /**
         * Builds the key from the package of ConfirmationDialogFragment, giving
         * "de.bradatra.app.EXTRA_TRANSACTION_ID".
         */
        private val EXTRA_TRANSACTION_ID = ConfirmationDialogFragment::class.java.`package`.name +
                ".EXTRA_TRANSACTION_ID"

        /**
         * Carries the transaction id that onCreate shows in the upload dialog, and sets no task
         * flags.
         */
        fun getStartIntent(context: Context, transactionId: String): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(EXTRA_TRANSACTION_ID, transactionId)
            return intent
        }

        fun getStartIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            // Clears the existing task so that this activity starts as its only activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }
    }
}
