/*
 * Controls the scanner library's lifecycle and the launch of SmartCaptureActivity. startValvoNo
 * runs the one-time setup lazily, then registers the result handler and starts the scanner from
 * the given activity. stopValvoNo deletes the provider's listed documents, stops the scanner and
 * clears the library's current context. startMainActivity opens SmartCaptureActivity unless it is
 * already the current activity, and then pushes a value to the shared BehaviorSubject.
 */
package de.bradatra.app.smartcapture

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.annotation.StringRes

import de.valvono.DSContext
import de.valvono.DSInstanceManager
import de.valvono.actionhandler.DSActionHandlerDefaultImpl
import de.valvono.actionhandler.DSActionManager
import de.valvono.app.DSApplicationInterface
import de.valvono.provider.document.DSDocumentProvider
import de.valvono.provider.document.DSDocumentProviderBuilder
import de.valvono.singleton.DSLogic
import de.valvono.utils.DSConstants
import de.bradatra.app.R
import de.bradatra.app.testing.OpenForTesting

import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

@OpenForTesting
@Singleton
class SmartCaptureManager @Inject constructor(
    private val appContext: Context,
    private val isActivatedSubject: BehaviorSubject<Int>
) {
    /**
     * Set only by initializeValvoNo, so the scanner setup runs once per instance of this
     * singleton.
     */
    private var isInitialized: Boolean = false

    /**
     * A new provider is built on every call; nothing is cached here.
     */
    fun getDocumentProvider(): DSDocumentProvider = DSDocumentProviderBuilder().createProvider()

    fun startValvoNo(
        actionHandler: DSActionHandlerDefaultImpl,
        activity: Activity
    ) {
        if (!isInitialized) {
            initializeValvoNo()
        }

        // Initialize Result Handler
        DSActionManager.registerActionHandler(actionHandler, true)
        // The handler is registered first, so it is already in place when the scanner starts.
        DSInstanceManager.getDsManager().startFromActivity(activity)
    }

    fun stopValvoNo() {
        // remove pages from documentProvider
        val documentProvider = getDocumentProvider()
        documentProvider.deleteDocumentList(documentProvider.documentList())

        DSInstanceManager.getDsManager().stop()
        DSLogic.getInstance().setCurrentContext(null)
    }

    fun startMainActivity(@StringRes toolbarTitle: Int) {
        // The context is checked for null before the current activity's class is read.
        if (DSLogic.getInstance().currentContext != null &&
            DSLogic.getInstance().getCurrentActivity().javaClass == SmartCaptureActivity::class.java
        ) { // already started SmartCaptureActivity
            return
        }

        // FLAG_ACTIVITY_NEW_TASK is needed because the launch uses the application context, not an
        // activity.
        startActivity(Intent.FLAG_ACTIVITY_NEW_TASK, toolbarTitle)
    }

    private fun startActivity(
        intentFlags: Int,
        @StringRes toolbarTitle: Int
    ) {
        DSLogic.getInstance().resetFragments()
        val intent = Intent(DSContext.getApplicationContext(), SmartCaptureActivity::class.java)
        intent.putExtra(SmartCaptureActivity.ARG_TOOLBAR_TITLE, toolbarTitle)

        // A value of 0 leaves the intent's default flags unchanged.
        if (intentFlags != 0) {
            intent.flags = intentFlags
        }
        DSContext.getApplicationContext().startActivity(intent)

        // BehaviorSubject replays this latest value to any subscriber that joins later.
        isActivatedSubject.onNext(3)
    }

    private fun initializeValvoNo() {
        // The cast throws ClassCastException if the manager does not implement
        // DSApplicationInterface.
        val application = DSInstanceManager.getDsManager() as DSApplicationInterface
        application.onCreate(appContext)

        DSInstanceManager.getDsManager().setLicenseValvono(appContext.getString(R.string.smart_capture_licence_key))
        DSInstanceManager.getDsManager().setCurrentAppVersion(DSConstants.getAppVersion())
        // getExternalFilesDir can return null, in which case null is passed on as the path.
        DSInstanceManager.getDsManager().initialize(appContext.getExternalFilesDir(null)?.absolutePath)
        // The flag is set before login, so a login that throws does not repeat this setup on the
        // next start.
        isInitialized = true

        DSInstanceManager.getDsUserService().login("demo-user", "PASSWORD_PLACEHOLDER", false, "de", true)
    }
}
