package de.valvono.internal.services;

import de.valvono.color.ColorProviderInterface;
import de.valvono.services.DSCallbackBroadcastActions;
import de.valvono.utils.DSLocalBroadcastManager;

/**
 * The intern manager class, this is used to define constants which will be defined on the native intern execution
 */
public class DSManagerIntern {

    // listener object
    private static DSManagerListener _listener;

    /**
     * Sets a listener object, which could handle several events from the intern manager to the user
     * @param listener the new listener object
     */
    public static void setListener(DSManagerListener listener) {
        // There is one process-wide listener, and the last call wins. DSManagerDefaultImpl
        // registers itself in its constructor, so each new instance replaces the previous one.
        _listener = listener;
    }

    /**
     * Removes the current listener object
     */
    public void removeListener() {
        // Clears the shared static listener, not a per-instance one. Until setListener is called
        // again, callbacks have no Java receiver.
        _listener = null;
    }

    //
    ////////////////////////////////////////////////////////////
    ////  Intern native and system methods
    ////////////////////////////////////////////////////////////

    /**
     * Returns if the manager was already initialized
     * @return a boolean value or true, if the initialization was done, otherwise false
     */
    public native static boolean isInitialized();

    /**
     * Returns if a valvono library migration is running at this moment
     * @return a boolean value for true if a migration is running
     */
    public native static boolean isValvonoLibraryMigrationRunning();

    /**
     * <p>
     *     Initialize the SDK with the given sdk path as args and a language small code.
     * </p>
     *
     * <p>
     *     <strong>Notes: You need to make sure that the directory exists with the resources like the config subdirectory</strong>
     * </p>
     *
     * @param rootSdkValvonoPath the sdk path where several directories will be stored like the database
     * @param language the application language
     */
    public native static void initializeWithPath(String rootSdkValvonoPath, String language);

    /**
     * Migrates the valvono library directory from the old path to the new directory.
     * @param oldValvonoLibraryDir the old external root directory
     * @param newValvonoLibraryDir the new external root directory
     */
    public native static void migrateValvonoLibraryDirectory(String oldValvonoLibraryDir, String newValvonoLibraryDir);

    /**
     * Initializes the configuration with the status texts path and the given configuration values.
     *
     * @param status path to statustexts.json
     */
    public native static void initializeConfiguration(String status,
                                                      double upload_retry_count,
                                                      double upload_retry_interval,
                                                      double sort_view_refresh_interval,
                                                      double max_free_storage_memory,
                                                      double reset_private_keys_interval);

    /**
     * set filepath to statustext.json
     * @param filepath path to statustexts.json
     */
    public native static void setStatusTextFilePath(String filepath);

    /**
     * Sets the fields config file path. The fields config is a json file which defines several fields which are
     * editable inside the field view.
     * @param filepath the file path of the fields config
     */
    public native static void setFieldsConfigFilePath(String filepath);

    /**
     * Sets a file with language texts for the fields config view.
     * @param filepath the file path of the fields language text file
     */
    public native static void setFieldsLanguageTextFilePath(String filepath);

    /**
     * method to set the CA path for serverconnection
     * @param path the ca filepath
     */
    public native static void setCAFilePath(String path);

    /**
     * Sets the shared secret, which will be required to connect with the server
     * @param secret the shared secret
     */
    public native static void setSharedSecret(String secret);

    /**
     * Sets the host address of the server address
     * @param host the host address
     */
    public native static void setHost(String host);

    /**
     * Sets the protocol address (http or https) to connect to the server
     * @param protocol the protocol string
     */
    public native static void setProtocol(String protocol);

    /**
     * Sets the port which will be used to connect to the server
     * @param port the port number
     */
    public native static void setPort(int port);

    /**
     * Sets the registered push device token which will be used on changing the device token
     * @param pushClientToken the push client token
     */
    public native static void setRegisteredPushDeviceToken(String pushClientToken);


    /**
     * methode to set the license
     * @param filepath the license
     */
    public native static boolean setLicenseValvono(String filepath);

    /**
     * this methode is used to set is Encryption enabled or disabled
     */
    public native static void setEncryptionEnabled(boolean encryptionEnabled);

    /**
     * this method returns the sdk path
     *
     * @return the sdk path
     */
    public native static String getSdkPath();

    /**
     * This method should clear all data in memory and database. This means, that also the local stored pages
     * and documents on storage will be deleted.
     */
    public native static void resetData();

    /**
     * This method returns if the lock screen activation by the user is enabled.
     * @return the lock screen activation by user state object
     */
    public native static boolean isLockScreenActivationByUserEnabled();

    /**
     * This method sets the lock screen activation by the user enabled state.
     * @param isLockScreenActivationByUserEnabled the new lock screen activation by user state object
     */
    public native static void setLockScreenActivationByUserEnabled(boolean isLockScreenActivationByUserEnabled);

    /**
     * This method sets the server communication enabled state.
     * @param isServerCommunicationEnabled the server communication state value
     */
    public native static void setServerCommunicationEnabled(boolean isServerCommunicationEnabled);

    /**
     * Sets the flag if automatic capture is enabled or not.
     * @param isAutomaticCaptureEnabled true if the automatic capture is enabled, otherwise false
     */
    public native static void scanEnableAutomaticCapture(boolean isAutomaticCaptureEnabled);

    /**
     * Returns the automatic capture enabled value.
     * @return true if automatic capture is enabled, otherwise false
     */
    public native static boolean scanIsAutomaticCaptureEnabled();

    /**
     * Returns the lock screen activation time which the user has set in the settings screen.
     * @return the lock screen activation time in minutes
     */
    public native static int getLockScreenActivationTimeInMinutes();

    /**
     * Sent from DSManagerDefaultImpl on every activity resume, after
     * applicationWillEnterForeground when the app is coming to the foreground.
     */
    public native static void applicationDidBecomeActive();

    /**
     * Sent when the last visible activity stops, always directly before
     * applicationDidEnterBackground.
     */
    public native static void applicationWillResignActive();

    /**
     * Sent right after applicationWillResignActive, in that order, when the app goes to the
     * background.
     */
    public native static void applicationDidEnterBackground();

    /**
     * Sent only when a resume brings the app back to the foreground, and always before
     * applicationDidBecomeActive.
     */
    public native static void applicationWillEnterForeground();

    /**
     * Sent only when all activities are destroyed and the app language matches the one recorded at
     * the last create or resume. After a language change it is not sent.
     */
    public native static void applicationWillTerminate();

    /**
     * Sets the temporary cache directory path.
     * @param temporaryPath the path of the temporary cache directory
     */
    public native static void setTemporaryDirectoryPath(String temporaryPath);

    /**
     * Updates the server config data (e.g. shared secret, environment name, anonymization log activation, state encryption enabled...)
     */
    public native static void saveServerConfigData(String secretKey,
                                                   String enviromentName,
                                                   String logActivationMode,
                                                   String enableFileEncryption,
                                                   String customerNr);

    public native static boolean shouldShowServerInputView();

    /**
     * Sets the cellular data usage enabled state.
     * @param isCellularDataUsageEnabled the cellular data usage enabled state value
     */
    public native static void cellularDataUsageEnabled(boolean isCellularDataUsageEnabled);

    /**
     * Sets the current application version which will be used to determine upgrade version of the client and server.
     * @param currentAppVersion the current application version
     */
    public native static void setCurrentAppVersion(String currentAppVersion);

    /**
     * Returns the cellular data usage enabled state value.
     * @return the cellular data usage enabled state value
     */
    public native static boolean isCellularDataUsageEnabled();

    /**
     * Registers the color provider set by the application.
     * @param colorProvider the color provider, which provides colors based on this object
     */
    public native static void registerColorProvider(ColorProviderInterface colorProvider);

    /*
     ****************************************************************
     * Server data in java
     ****************************************************************
     */

    /**
     * Returns the technical user name from the server.
     * @return the technical user name
     */
    public native static String getTechnicalUserName();

    /**
     * Returns the technical user password from the server.
     * @return the technical user password
     */
    public native static String getTechnicalUserPassword();

    /*
     ****************************************************************
     * Callback events
     ****************************************************************
     */

    /**
     * Is indicates, that the server is not valid, due the version of the server address.
     */
    public static void onServerConfigValidationWithError() {

        // send a broadcast indicates that server address is not valid
        DSLocalBroadcastManager.sendLocalBroadcast(DSCallbackBroadcastActions.SERVER_CONFIGURATION_DATA_ERROR.toString());
    }

    /**
     * Is indicates, that the server configuration is valid.
     */
    public static void onServerConfigValidationWithSuccess() {

        // send a broadcast indicates that server address is valid
        DSLocalBroadcastManager.sendLocalBroadcast(DSCallbackBroadcastActions.SERVER_CONFIGURATION_DATA_SUCCESS.toString());
    }

    /**
     * Callback for the "upload in progress" notification. It is not handled here.
     *
     * @param afterTimeInSeconds the time in seconds after the notification should be shown.
     */
    public static void onShowUploadInProgressNotification(long afterTimeInSeconds) {
    }

    /**
     * Checked together with isUploadInProgress when the delayed notification fires. Either one
     * being true is enough to show it.
     */
    public native static boolean isDocumentInUploadQueue();

    /**
     * Evaluated at fire time of the delayed notification, not when the notification was scheduled.
     */
    public native static boolean isUploadInProgress();
}
