/*
 * Hosts the smart-capture flow on top of the library's main activity and supplies Dagger injectors
 * to its fragments. onCreate injects, inflates and binds the layout, hands the toolbar to the base
 * class and sets its title from an intent extra. The activity finishes itself when the shared
 * finish subject emits any value other than Int.MIN_VALUE, or when that subject errors. Back
 * presses pop the additional-information screens and send other screens' back to the enclosing
 * DocumentFragment. On the last back-stack entry they stop the manager and close the activity.
 */
package de.bradatra.app.smartcapture

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import de.valvono.singleton.DSLogic
import de.valvono.ui.DSMainActivity
import de.valvono.ui.DocumentInfoFragment
import de.valvono.utils.DSToolbarHelper
import de.bradatra.app.ActivityScope
import de.bradatra.app.R
import de.bradatra.app.uploadinvoice.DocumentFragment
import de.bradatra.app.uploadinvoice.additional_info.AdditionalInformationFragment
import de.bradatra.app.uploadinvoice.additional_info.banking.AdditionalInformationBankingFragment
import de.bradatra.app.uploadinvoice.additional_info.message.AdditionalInformationMessageFragment
import de.bradatra.app.uploadinvoice.additional_info.phone_number.AdditionalInformationPhoneNumberFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

@ActivityScope
class SmartCaptureActivity : DSMainActivity(), HasSupportFragmentInjector {

    @Inject
    internal lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    internal lateinit var smartCaptureManager: SmartCaptureManager

    @Inject
    @field:Named("FinishActivitiesSubject")
    internal lateinit var finishActivitiesSubject: BehaviorSubject<Any>

    @BindView(R.id.toolbar_smart_capture)
    internal lateinit var toolbar: Toolbar

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields exist before any restored
        // fragments ask for their injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.smart_capture_activity)
        ButterKnife.bind(this)

        // The inherited toolbar field is set before setupToolbar runs, so that call works on this
        // layout's toolbar.
        mToolbar = toolbar
        super.setupToolbar()
        // The extra holds a string resource id, which is resolved here into the title text.
        toolbar.title = resources.getString(intent.getIntExtra(ARG_TOOLBAR_TITLE, 0))

        DSToolbarHelper.getInstance().currentToolbarTitleTextView =
                findViewById(R.id.toolbar_smart_capture_title)

        // A BehaviorSubject replays its latest value to new subscribers, so a non-MIN_VALUE value
        // emitted before this activity subscribed finishes it right away. Int.MIN_VALUE emissions
        // are ignored.
        disposables.add(
            finishActivitiesSubject
                .filter { it != Int.MIN_VALUE }
                .doOnNext {
                    finish()
                }
                .doOnError {
                    Timber.e(it)
                    finish()
                }
                .subscribe()
        )

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun onDestroy() {
        // The manager is stopped before the activity's own subscriptions are cleared.
        smartCaptureManager.stopValvoNo()
        disposables.clear()
        super.onDestroy()
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return supportFragmentInjector
    }

    /**
     * Only the toolbar's home item is handled, and it goes through the same back logic as the
     * system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return if (item?.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            false
        }
    }

    /**
     * The empty body makes calls to this method do nothing in this activity.
     */
    override fun hideHomeButton() {
    }

    override fun onBackPressed() {
        with(supportFragmentManager) {
            // With one entry left, back stops the manager and closes the activity instead of
            // popping the stack.
            if (backStackEntryCount == 1) {
                smartCaptureManager.stopValvoNo()
                finish()
                return
            } else {
                val currentFragment = supportFragmentManager.findFragmentById(R.id.content_frame)
                // The four additional-information screens just pop. Otherwise, if the library's
                // current fragment is a DocumentInfoFragment, its parent DocumentFragment handles
                // back. Default handling runs only when it is not a DocumentInfoFragment.
                when (currentFragment) {
                    is AdditionalInformationPhoneNumberFragment ->
                        supportFragmentManager.popBackStack()
                    is AdditionalInformationBankingFragment ->
                        supportFragmentManager.popBackStack()
                    is AdditionalInformationMessageFragment ->
                        supportFragmentManager.popBackStack()
                    is AdditionalInformationFragment ->
                        supportFragmentManager.popBackStack()
                    else -> {
                        (DSLogic.getInstance().currentFragment as? DocumentInfoFragment)?.let { fragment ->
                            (fragment.parentFragment as DocumentFragment).onBackPressed()
                        } ?: super.onBackPressed()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Kotlin does not interpolate "@{...}", so the key is this exact literal text, and senders
         * must use this same constant.
         */
        const val ARG_TOOLBAR_TITLE =
            "@{SmartCaptureActivity::class.java.`package`.name}.ARG_TOOLBAR_TITLE"
    }
}
