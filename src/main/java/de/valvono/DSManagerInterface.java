package de.valvono;

import android.app.Activity;

import de.valvono.color.ColorProviderInterface;

/**
 * Obtained through DSInstanceManager.getDsManager(), which always returns the same instance after
 * the first call. That instance also serves as the current application that DSContext and DSLogic
 * rely on.
 */
public interface DSManagerInterface {

    /**
     * Prepare environment for the scan process and the server communication
     *
     * @param path the path of the working directory.
     */
    void initialize(String path);

    /**
     * Free allocated memory and some other resources.
     */
    void stop();

    /**
     * Reset the data stored in the working directory.
     */
    void resetData();

    /**
     * Set the device token registered for push notifications.
     *
     * @param deviceToken The push device token.
     */
    void setRegisteredPushDeviceToken(String deviceToken);

    /**
     * Set the secret that should be used when communicating with the ValvoNo Server.
     *
     * @param string The shared secret.
     */
    void setSharedSecret(String string);

    /**
     * Returns the absolute path of the SDK's working directory. You can use this to store files
     * related to the SDK, if needed.
     *
     * @return the absolute path
     */
    String getSdkPath();

    /**
     * Configure the host where the ValvoNo Server is running, that you want to communicate with.
     *
     * @param host the host as hostname or IP
     */
    void setHost(String host);

    /**
     * Configure the port number where the ValvoNo Server is running, that you want to communicate
     * with.
     *
     * @param port the port number
     */
    void setPort(int port);

    /**
     * Configure the protocol that should be used when communicating with the server.
     *
     * @param value the protocol value such as "http" or "https"
     */
    void setProtocol(String value);

    /**
     * The path of the additional certificate authority verification file. The specified file must
     * contain X509 CA certificates in PEM format.
     *
     * @param caFilePath the absolute path of the .pem file
     */
    void setCAFilePath(String caFilePath);

    /**
     * (Re-)set default login status. Required for successful change of user.
     */
    void resetRememberUserLoginData();


    /**
     * set localfiles path
     *
     * @param statusTextFilePath Absolute path to localfile with status id and text
     */
    void setStatusTextFilePath(String statusTextFilePath);

    /**
     * Disable fingerprint authentication on the next authentication request.
     */
    void resetFingerPrintAuthenticationEnabled();

    /**
     * Set absolute path to localfile with format &lt;id:integer&gt;=&lt;name:string&gt;
     *
     * @param fieldsLanguageTextFilePath path to file
     */
    void setFieldsLanguageTextFilePath(String fieldsLanguageTextFilePath);

    /**
     * Set absolute path to configuration file for fields
     * if set, the metadata table / first fields in the capture form will be set.
     * This config file has 5 possibilities:
     * 1a &lt;key:string&gt;=&lt;fieldsID:integer&gt; (key = "title")
     * 1b &lt;key:string&gt;=&lt;name:string&gt; (key = "title")
     * 2a &lt;key:string&gt;=&lt;fieldsID:integer&gt; (key = "contract")
     * 2b &lt;key:string&gt;=&lt;name:string&gt; (key = "contract")
     * 3 &lt;key:string&gt;=&lt;name:string&gt; (key = all other words, which should be searched inside metadata field names (label) and set)
     * <p>
     * if present fieldsLanguageTextFilePath and status text file path will be set as well, it will fill the text field with the wanted languagesetting.
     *
     * @param fieldsConfigFilePath Absolute path to file.
     */
    void setFieldsConfigFilePath(String fieldsConfigFilePath);


    /**
     * With this the login process will be started.
     *
     * @param activity the activity
     */
    void startFromActivity(Activity activity);

    /**
     * Passes the host app's version string to the SDK under the parameter name appInfo.
     */
    void setCurrentAppVersion(String appInfo);


    /**
     * Set license for ValvoNo
     *
     * @param licenseKey String representing the license key for ValvoNo that should be set
     * @return true if license key is valid
     */
    boolean setLicenseValvono(String licenseKey);

    /**
     * Checks if cellular data usage is enabled or not by user.
     *
     * @return true if cellular data usage is enabled by user, false otherwise
     */
    boolean isCellularDataUsageEnabled();

    /**
     * Enables the usage of cellular data.
     *
     * @param cellularDataUsageEnabled true if cellular data usage is enabled, false otherwise
     */
    void setCellularDataUsageEnabled(boolean cellularDataUsageEnabled);

    /**
     * Checks whether automatic capture is enabled for scanning.
     */
    boolean isScanAutomaticCaptureEnabled();

    /**
     * Specify whether automatic capture should be enabled for scanning.
     *
     * @param scanAutomaticCaptureEnabled
     */
    void setScanAutomaticCaptureEnabled(boolean scanAutomaticCaptureEnabled);

    /**
     * Sets a color provider.
     *
     * @param colorProvider the color provider
     */
    void setColorProvider(ColorProviderInterface colorProvider);

    /**
     * Sets if the internal cache shall be encrypted
     *
     * @param encrypt True if encryption shall be active
     */
    void setEncryptionEnabled(boolean encrypt);

    /**
     * Sets the temporary directory path.
     *
     * @param path the path of the temporary directory used by the SDK
     */
    void setTemporaryDirectoryPath(String path);

    /**
     * Indicates if the capture feature is currently running in the form of the library or if the
     * user is at the "my documents" view.
     *
     * @return false if the capture feature is active
     */
    boolean isRunningInSDKMode();

    /**
     * Returns the status of the ValvonoLibrary directory migration.
     *
     * @return the status of the migration process
     */
    boolean isValvonoLibraryMigrationRunning();

    /**
     * Migrates an old ValvoNoLibrary directory to the new one if needed
     * This should be called if the SDK is running in an app
     *
     * @param oldPath Path to the old Folder
     * @param newPath Path to the new Folder
     */
    void migrateValvonoLibraryDirectory(String oldPath, String newPath);

    /**
     * Enables or disables the server communication.
     *
     * @param serverCommunicationEnabled
     */
    void setServerCommunicationEnabled(boolean serverCommunicationEnabled);

    /**
     * Checked if the SDK is already initialized.
     *
     * @return true when the SDK is initialized.
     */
    boolean isInitialized();

    /**
     * Returns time for automatic lockscreen activation
     *
     * @return the time in minutes
     */
    int getLockScreenActivationTimeInMinutes();

    /**
     * Sets if a user should be able to activate the lock screen
     *
     * @param lockScreenActivationByUserEnabled true if lockscreen activation should be allowed by users
     */
    void setLockScreenActivationByUserEnabled(boolean lockScreenActivationByUserEnabled);

    /**
     * Gets if a user should be able to activate the lock screen
     *
     * @return true if lockscreen activation should be allowed by users
     */
    boolean isLockScreenActivationByUserEnabled();
}
