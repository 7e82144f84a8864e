package de.valvono.internal.services;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import de.valvono.DSManagerInterface;
import de.valvono.actionhandler.DSActionManager;
import de.valvono.actionhandler.DSActionState;
import de.valvono.app.DSApplicationContextInterface;
import de.valvono.app.DSBaseApplication;
import de.valvono.color.ColorProviderInterface;
import de.valvono.listener.RunnableListener;
import de.valvono.push.DSPushHelper;
import de.valvono.services.DSCallbackBroadcastActions;
import de.valvono.singleton.DSLogic;
import de.valvono.singleton.DSWorkflow;
import de.valvono.utils.DSAlertHelper;
import de.valvono.utils.DSAssetHelper;
import de.valvono.utils.DSConstants;
import de.valvono.utils.DSFileUtils;
import de.valvono.utils.DSLocalBroadcastManager;
import de.valvono.utils.DSLogUtils;
import de.valvono.utils.DSThreadHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.io.File;

import org.slf4j.Logger;

/**
 * The default implementation of the DSManagerInterface
 */
public class DSManagerDefaultImpl extends DSBaseApplication
        implements DSManagerInterface, DSManagerListener, DSApplicationContextInterface {

    ////////////////////////////////////////////////////////////
    //  Member
    ////////////////////////////////////////////////////////////

    protected Logger LOG = DSLogUtils.getLogger(DSManagerDefaultImpl.class);

    // the key store alias and the preferences key names for the keychain secrets
    final private static String sCKeyEncryptionAlias = "CKEY_ENCRYPTION_ALIAS";

    /**
     * Key names in the "valvono-keychain" preferences. CKEY holds the plain key only until it is
     * migrated. CKEY_ENCRYPTED holds the form encrypted under sCKeyEncryptionAlias. IVEC is stored
     * as is.
     */
    final private static String SP_KEY_CKEY = "CKEY";
    final private static String SP_KEY_IVEC = "IVEC";
    final private static String SP_KEY_CKEY_ENCRYPTED = "CKEY_ENCRYPTED";

    // the context of application
    private static Context sContext;

    // cached values for the keychain access for the key and initialization vector
    private static String _cKey;
    /**
     * Static caches shared by all instances. Null or empty means "not loaded yet", so the getters
     * read preferences again on every call until a non-empty value is cached.
     */
    private static String _iVec;

    // name of the keychain preferences
    public static final String PREFS_NAME = "valvono-keychain";

    // certificate file name
    public static final String CA_FILE = "calist.pem";

    // status texts file name
    public static final String STATUS_TEXTS_FILE = "status-texts.json";

    // fields config file name
    public static final String FIELDS_CONFIG_FILE = "fields-config.json";

    // fields config texts file name (for language strings)
    public static final String FIELDS_CONFIG_TEXT_FILE = "fields-config-texts.json";

    // current locale
    private static String sCurrentLocale ="";

    // indicates if manager is running in SDK mode or not
    private boolean mIsRunningInSDKMode;

    // SDK base activity reference
    private Activity mExternalBaseActivity;

    // indicates if the incompatible server warning was shown or not
    private boolean mIncompatibleServerWarningShown;


    ////////////////////////////////////////////////////////////
    //  Methods
    ////////////////////////////////////////////////////////////

    /**
     * Constructor
     */
    public DSManagerDefaultImpl() {

        // set the current listener object
        DSManagerIntern.setListener(this);

        // set the flag to false
        mIncompatibleServerWarningShown = false;
    }

    /**
     * Order matters here. certs and config are copied synchronously because the paths set below
     * point into them, and the native initializeWithPath expects the config subdirectory to exist.
     * Videos and html go to a background thread, so they may still be copying when this method
     * returns. For example, "/ext" gives "/ext/valvono-sdk/assets/certs/calist.pem".
     */
    @Override
    public void initialize(String externalValvonoAssetDirectory) {

        // the path where external assets are located
        final String externAssetsFolder = externalValvonoAssetDirectory + "/valvono-sdk/assets";

        // copy the video and html assets to the directory in background
        DSThreadHelper.runInBackgroundThread(new RunnableListener() {
            @Override
            public void startRunInThread() {
                // Runs off the calling thread. Nothing below waits for these two copies to finish.
                DSAssetHelper.copyAssets(DSFileUtils.join("valvono", "videos")).to(DSFileUtils.join(externAssetsFolder, "videos"));
                DSAssetHelper.copyAssets(DSFileUtils.join("valvono", "html")).to(DSFileUtils.join(externAssetsFolder, "html"));
            }
        });


        // copy the assets to the directory
        DSAssetHelper.copyAssets(DSFileUtils.join("valvono", "certs")).to(DSFileUtils.join(externAssetsFolder, "certs"));
        // Must be complete before initializeWithPath below, which reads the config subdirectory.
        DSAssetHelper.copyAssets(DSFileUtils.join("valvono", "config")).to(DSFileUtils.join(externAssetsFolder, "config"));

        // set certificate files path
        setCAFilePath(externAssetsFolder + "/certs/" + CA_FILE);

        // set status texts file path in the sdk
        setStatusTextFilePath(externAssetsFolder + "/config/product/default/" + STATUS_TEXTS_FILE);

        // set fields config files and texts file path in the sdk
        setFieldsConfigFilePath(externAssetsFolder + "/config/" + FIELDS_CONFIG_FILE);
        // The status texts live under config/product/default, while both fields files sit directly
        // under config.
        setFieldsLanguageTextFilePath(externAssetsFolder + "/config/" + FIELDS_CONFIG_TEXT_FILE);

        // use the cache directory of the context as temporary directory
        setTemporaryDirectoryPath(getContext().getCacheDir().getPath());

        // initialize native manager logic
        DSManagerIntern.initializeWithPath(externalValvonoAssetDirectory, DSConstants.getAppLanguageCode());
    }

    @Override
    public void setColorProvider(ColorProviderInterface colorProvider) {
        DSManagerIntern.registerColorProvider(colorProvider);
    }

    @Override
    public boolean isInitialized() {
        return DSManagerIntern.isInitialized();
    }

    @Override
    public boolean isValvonoLibraryMigrationRunning() {
        return DSManagerIntern.isValvonoLibraryMigrationRunning();
    }

    /**
     * Both roots get "/valvono-sdk" appended, so "/old" and "/new" become "/old/valvono-sdk" and
     * "/new/valvono-sdk". Only the target directory is created here, and a mkdirs failure is not
     * checked.
     */
    @Override
    public void migrateValvonoLibraryDirectory(String oldExternalRootDirectory, String newExternalRootDirectory) {
        // get the directories
        String newSdkDirectory = newExternalRootDirectory +"/valvono-sdk";

        // create the new directory if not exists
        new File(newSdkDirectory).mkdirs();

        // migrate the directory
        DSManagerIntern.migrateValvonoLibraryDirectory(oldExternalRootDirectory + "/valvono-sdk", newSdkDirectory);
    }

    @Override
    public void setStatusTextFilePath(String path) {
        DSManagerIntern.setStatusTextFilePath(path);
    }

    @Override
    public void setFieldsConfigFilePath(String path) {
        DSManagerIntern.setFieldsConfigFilePath(path);
    }

    @Override
    public void setFieldsLanguageTextFilePath(String path) {
        DSManagerIntern.setFieldsLanguageTextFilePath(path);
    }

    @Override
    public void setCAFilePath(String path) {
        DSManagerIntern.setCAFilePath(path);
    }

    @Override
    public void setSharedSecret(String secret) {
        DSManagerIntern.setSharedSecret(secret);
    }

    @Override
    public void setHost(String host) {
        DSManagerIntern.setHost(host);
    }

    @Override
    public void setProtocol(String protocol) {
        DSManagerIntern.setProtocol(protocol);
    }

    @Override
    public void setPort(int port) {
        DSManagerIntern.setPort(port);
    }

    @Override
    public void setRegisteredPushDeviceToken(String deviceToken) {
        DSManagerIntern.setRegisteredPushDeviceToken(deviceToken);
    }

    @Override
    public boolean setLicenseValvono(String licensePath) {
        return DSManagerIntern.setLicenseValvono(licensePath);
    }

    /**
     * Has no effect in this implementation.
     */
    @Override
    public void resetRememberUserLoginData() {
    }

    /**
     * Has no effect in this implementation.
     */
    @Override
    public void resetFingerPrintAuthenticationEnabled() {
    }

    @Override
    public void setEncryptionEnabled(boolean isEncryptionEnabled) {
        DSManagerIntern.setEncryptionEnabled(isEncryptionEnabled);
    }

    @Override
    public String getSdkPath() {
        return DSManagerIntern.getSdkPath();
    }

    @Override
    public void resetData() {
        DSManagerIntern.resetData();
    }

    @Override
    public boolean isLockScreenActivationByUserEnabled() {
        return DSManagerIntern.isLockScreenActivationByUserEnabled();
    }

    @Override
    public void setLockScreenActivationByUserEnabled(boolean isLockScreenActivationByUserEnabled) {
        DSManagerIntern.setLockScreenActivationByUserEnabled(isLockScreenActivationByUserEnabled);
    }

    @Override
    public void setServerCommunicationEnabled(boolean isServerCommunicationEnabled) {
        DSManagerIntern.setServerCommunicationEnabled(isServerCommunicationEnabled);
    }

    @Override
    public void setScanAutomaticCaptureEnabled(boolean isScanAutomaticCaptureEnabled) {
        DSManagerIntern.scanEnableAutomaticCapture(isScanAutomaticCaptureEnabled);
    }

    @Override
    public boolean isScanAutomaticCaptureEnabled() {
        return DSManagerIntern.scanIsAutomaticCaptureEnabled();
    }

    @Override
    public void setTemporaryDirectoryPath(String temporaryPath) {
        DSManagerIntern.setTemporaryDirectoryPath(temporaryPath);
    }

    @Override
    public void setCellularDataUsageEnabled(boolean isCellularDataUsageEnabled) {
        DSManagerIntern.cellularDataUsageEnabled(isCellularDataUsageEnabled);
    }

    @Override
    public boolean isCellularDataUsageEnabled() {
        return DSManagerIntern.isCellularDataUsageEnabled();
    }

    @Override
    public boolean isRunningInSDKMode() {
        return mIsRunningInSDKMode;
    }

    @Override
    public void startFromActivity(Activity activity) {
        // The flag and activity are set before startMainActivity, so isRunningInSDKMode already
        // reports true while the main activity starts.
        mIsRunningInSDKMode = true;
        mExternalBaseActivity = activity;
        DSWorkflow.getInstance().startMainActivity();
    }

    @Override
    public void stop() {
        // Only the flag is cleared. The stored activity reference stays as it was.
        mIsRunningInSDKMode = false;
    }

    @Override
    public void setCurrentAppVersion(String currentAppVersion) {
        DSManagerIntern.setCurrentAppVersion(currentAppVersion);
    }

    @Override
    public int getLockScreenActivationTimeInMinutes() {
        return DSManagerIntern.getLockScreenActivationTimeInMinutes();
    }

    /**
     * Has no effect in this implementation.
     */
    @Override
    public void setBadgeNumber(final int value) {
    }

    /**
     * Returns the stored value for the key secret.
     */
    public String getKeychainSecValueCKey() {

        // when the unencrypted key is still stored in preferences,
        // we should do the migration first!
        if(getSharedPreferences().contains(SP_KEY_CKEY)) {

            // create a new key store wrapper with an encrypted shared key
            KeyStoreWrapper keyStoreWrapper = new KeyStoreWrapper();

            // get the plain cKey
            String cKey = getSharedPreferences().getString(SP_KEY_CKEY, "");

            // encrypt the cKey
            String encryptedKey = keyStoreWrapper.encrypt(cKey, sCKeyEncryptionAlias, this.getContext());

            // keep encrypted key in preferences
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            // The encrypted form is written before the plain key is removed, so the key is never
            // absent from both entries.
            editor.putString(SP_KEY_CKEY_ENCRYPTED, encryptedKey);
            // apply() writes to disk asynchronously. The in-memory preferences are updated at
            // once, so the remove below sees the new entry.
            editor.apply();

            // cache the plain key
            _cKey = cKey;

            // only remove the plain key when the encrypted key exists
            if(!encryptedKey.isEmpty()) {

                // delete cKey from preferences
                editor = getSharedPreferences().edit();
                // Reached only when encryption gave a non-empty result. If it gave an empty one,
                // the plain key stays and the migration runs again on the next call.
                editor.remove(SP_KEY_CKEY);
                editor.apply();
            }


        }

        // Case: key has not been decrypted yet
        if(TextUtils.isEmpty(_cKey)) {

            // not yet decrypted, trying decryption
            String encrypted = getSharedPreferences().getString(SP_KEY_CKEY_ENCRYPTED, "");

            // create a new key store wrapper with an encrypted shared key
            KeyStoreWrapper keyStoreWrapper = new KeyStoreWrapper();

            // get decrypted value for the permanent key.
            if(!encrypted.isEmpty()) {
                // Decrypted only when the cache is empty, so normally once per process. An empty
                // result leaves the cache empty, and the next call decrypts again.
                _cKey = keyStoreWrapper.decrypt(encrypted, sCKeyEncryptionAlias);
            } else {

                // With nothing stored, the caller gets "" rather than null.
                _cKey = "";
            }
        }

        // return the permanent key
        return  _cKey;
    }

    /**
     * Returns the initial vector of an user
     * @return the initial vector
     */
    public String getKeychainSecValueIVec() {

        // case: initial vector is not yet set
        if(TextUtils.isEmpty(_iVec)) {

            // The default is "" when nothing is stored. An empty value is looked up again on each
            // call.
            _iVec = getSharedPreferences().getString(SP_KEY_IVEC, "");
        }

        // return value
        return _iVec;
    }

    /**
     * Sets the given cKey value to the default account
     * @param cKeyValue the value which should be set
     */
    public void setKeychainSecValueCKey(String cKeyValue) {

        // Null or empty is not persisted and does not delete the stored key. The cache is still
        // overwritten below, so the next getter call reloads from preferences.
        if (!TextUtils.isEmpty(cKeyValue)) {

            // create a new key store wrapper with an encrypted shared key
            KeyStoreWrapper keyStoreWrapper = new KeyStoreWrapper();

            // encrypt the cKey
            String encryptedCKey = keyStoreWrapper.encrypt(cKeyValue, sCKeyEncryptionAlias, this.getContext());

            // keep encrypted key in preferences
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            // Only the encrypted form is written. The plain value is never put into preferences by
            // this setter.
            editor.putString(SP_KEY_CKEY_ENCRYPTED, encryptedCKey);
            editor.apply();
        }

        // set cached value for the cKey
        _cKey = cKeyValue;
    }

    /**
     * Sets the given iVec value to the default account
     * @param iVec the value which should be set
     */
    public void setKeychainSecValueIVec(String iVec) {

        // Same rule as for the key: null or empty leaves the stored vector untouched.
        if (!TextUtils.isEmpty(iVec)) {

            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putString(SP_KEY_IVEC, iVec);
            editor.apply();
        }
        // Unlike the key, the vector is cached and stored without encryption.
        _iVec = iVec;
    }

    @Override
    public void shouldShowLockScreen() {
        LOG.debug("should show lock screen");
        DSActionManager.createActionForState(DSActionState.ACTION_STATE_SHOW_LOCK_SCREEN);
    }

    @Override
    public void shouldShowAppRatingDialog(String text) {
        LOG.debug("should show app rating dialog");
        DSLocalBroadcastManager.sendLocalBroadcast(DSCallbackBroadcastActions.MANAGER_SHOULD_SHOW_APP_RATING_DIALOG.toString(), DSConstants.APP_RATING_DIALOG_DELAY);
    }

    @Override
    public void shouldShowIncompatibleServerWarning() {
        LOG.debug("should show incompatible server warning");

        // The warning appears at most once per manager instance. The flag is set before the dialog
        // is posted, so calls arriving before the main thread runs it do not queue a second
        // dialog.
        if (!mIncompatibleServerWarningShown) {
            mIncompatibleServerWarningShown = true;
            // show error dialog
            DSThreadHelper.runInMainThread(new RunnableListener() {
                @Override
                public void startRunInThread() {
                    DSAlertHelper.showAlert(DSAssetHelper.getString(R.string.incompatible_server_warning_title), DSAssetHelper.getString(R.string.incompatible_server_warning_message));
                }
            });
        }
    }

    @Override
    public void shouldUpgradeApp() {
        LOG.debug("should show incompatible server warning");
        // Posted to the main thread because it opens a view and the callback may arrive on another
        // thread.
        DSThreadHelper.runInMainThread(new RunnableListener() {
            @Override
            public void startRunInThread() {
                // show upgrade app view
                DSWorkflow.getInstance().showUpgradeAppView();
            }
        });
    }

    @Override
    public void didResetApp() {
        LOG.debug("did reset app");
        DSLocalBroadcastManager.sendLocalBroadcast(DSCallbackBroadcastActions.MANAGER_DID_RESET_APP.toString());
    }

    @Override
    public void couldNotResetAppCauseLoggedOut() {
        LOG.debug("app reset was unsuccessful, because user is not logged in");

        // The reset flag is cleared before the alert, so a new reset can start while the message
        // is still visible. The OK handler only dismisses the alert.
        DSWorkflow.getInstance().mIsResettingApp = false;

        // show message box
        DSAlertHelper.showAlert(DSAssetHelper.getString(R.string.reset_app_error_logged_out), DSAssetHelper.getString(R.string.action_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // do nothing
            }
        });
    }

    @Override
    public void couldNotResetAppCauseCommonError() {
        LOG.debug("app reset was unsuccessful, because user is not logged in");

        // Same handling as the logged-out case, only with the common error text.
        DSWorkflow.getInstance().mIsResettingApp = false;

        // show message box
        DSAlertHelper.showAlert(DSAssetHelper.getString(R.string.reset_app_error_common), DSAssetHelper.getString(R.string.action_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // do nothing
            }
        });
    }

    /**
     * Shows the upload in progress notification after the given time in seconds.
     */
    @Override
    public void onShowUploadInProgressNotification(int afterTimeInSeconds) {

        // delay post delayed after the given time
        new Handler().postDelayed(new Runnable() {
            // The condition is evaluated when the delay expires, not when it is scheduled. If the
            // upload has finished and the queue is empty by then, nothing is shown. The delay is
            // in milliseconds, so 5 seconds becomes 5000. new Handler() binds to the calling
            // thread's Looper, so the caller must be on a thread that has one.
            @Override
            public void run() {

                // only show notifications when is upload in progress or when a document is in upload queue
                if (DSManagerIntern.isUploadInProgress() || DSManagerIntern.isDocumentInUploadQueue()) {
                    // show notification
                    DSPushHelper.showNotification(DSAssetHelper.getString(R.string.upload_in_progress_notification_title),
                            DSAssetHelper.getString(R.string.upload_in_progress_notification_message),
                            R.drawable.ic_info,
                            DSPushHelper.getDefaultSCPushTag(getContext().getResources()));
                }
            }
        }, afterTimeInSeconds * 1000);
    }

    /*
     *******************************************************
     * Platform depended methods
     ******************************************************
     */

    /**
     * Platform depend action on application create
     */
    @Override
    public void onCreate(Context context) {
        // The context is stored before the native libraries load, and getContext() returns null
        // until this has run.
        super.onCreate(context);

        // set the shared context
        sContext = context;

        // load native libs
        loadNativeLibs();
    }

    /**
     * Platform depend action on activity onCreate method
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        // set current locale
        sCurrentLocale = DSConstants.getAppLanguageCode();

        // The locale is recorded on create and on resume. onActivityDestroyed compares it with the
        // current language to tell a language change from a real shutdown.
        super.onActivityCreated(activity, savedInstanceState);
    }



    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
    }

    /**
     * Platform depend action on activity onResume method
     */
    @Override
    public void onActivityResumed(Activity activity) {

        // set language code
        sCurrentLocale = DSConstants.getAppLanguageCode();
        super.onActivityResumed(activity);

        // On a return to the foreground, native code receives "will enter foreground" before "did
        // become active". Every other resume sends only the second call.
        if (isAppComingForeground()) {
            DSManagerIntern.applicationWillEnterForeground();
        }

        // call application did become active function of the SDK
        DSManagerIntern.applicationDidBecomeActive();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
    }

    /**
     * Platform depend action on activity onStop method
     */
    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);

        // check if the app goes to background, we could call several actions of manager
        if (isAppGoingToBackground()) {
            // Going to the background sends "will resign active" first, then "did enter
            // background".
            DSManagerIntern.applicationWillResignActive();
            DSManagerIntern.applicationDidEnterBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        super.onActivitySaveInstanceState(activity, outState);
    }

    /**
     * Platform depend action on activity onDestroy method
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);

        // closing all opened activities will imply closing of the app
        if (isAppDestroyed()) {

            // call will terminate only, if we are not changing the language of the application
            if (sCurrentLocale.equals(DSConstants.getAppLanguageCode())) {
                // Terminate is reported only when the language is unchanged. After a language
                // switch, only the fragments are reset and the native side keeps running.
                DSManagerIntern.applicationWillTerminate();
            } else {

                // the language has changed, so only reset the fragments
                DSLogic.getInstance().resetFragments();
            }
        }
    }


    /*
     ******************************************************************
     * Application resources interface
     ******************************************************************
     */

    @Override
    public Context getContext() {
        return sContext;
    }

    @Override
    public String getStringFromResource(int resourceID) {
        // Requires onCreate to have set the static context first.
        return sContext.getString(resourceID);
    }

    @Override
    public boolean isApplicationInForeground() {
        return isAppInForeground();
    }

    /**
     * Special method to load native libraries
     */
    private static void loadNativeLibs() {

        // the shared C++ runtime is loaded first, before the other native libs
        System.loadLibrary("c++_shared");

        // load native libs
        System.loadLibrary( "LDUtilsCpp");
        // Loaded after c++_shared and LDUtilsCpp, so the libraries listed earlier are already
        // present when later ones resolve against them. A missing library throws
        // UnsatisfiedLinkError.
        System.loadLibrary( "LDFrameworksUtilsShared");
        System.loadLibrary( "LdHttpWrapper");
        System.loadLibrary( "smartcapture");

        // OpenCV native libs
        loadNativeOpenCVLibs();
    }

    private static void loadNativeOpenCVLibs() {

        // The OpenCV libraries are loaded after the app libraries, in this fixed order.
        System.loadLibrary("opencv_java3");
        System.loadLibrary("opencv_core");
        System.loadLibrary("opencv_imgcodecs");
        System.loadLibrary("opencv_imgproc");
    }

    /**
     * Return value for preferences from app context
     * @return the object for the shared preferences of this application
     */
    private static SharedPreferences getSharedPreferences() {
        // A private file, so only this app's process can read the keychain entries.
        return sContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
