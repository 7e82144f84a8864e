package de.valvono.internal.services;

/**
 * Interface which provide several listener callback functions. These methods will be called from DSManagerIntern class,
 * if the intern manager needs some functionality outside of the SDK. This could be for example shown an dialog for showing an
 * error or a success alert.
 *
 */
public interface DSManagerListener {

    ////////////////////////////////////////////////////////////
    ////    Events which occurs in the java side
    ////////////////////////////////////////////////////////////

    /**
    * this methode will be called if the manager wants to show the lock screen of the application
    * or the manager wants to check the status of the lock screen
    */
    void shouldShowLockScreen();

    /**
     * This method will be called if the manager wants to show a app rating dialog box.
     */
    void shouldShowAppRatingDialog(String text);

    /**
     * Is called, if the server is not any more compatible with this version of the app.
     * In this case you one should show a warning for the user, which explains to the user that he could not find any more data when he change the server.
     */
    void shouldShowIncompatibleServerWarning();

    /**
     * Is called, when the server expects a minimum version of the app and there is an older app version.
     */
    void shouldUpgradeApp();

    /**
     * Is called, if the application state was resetted.
     */
    void didResetApp();

    /**
     * Is called if the application state couldn't be resetted with the common error message.
     */
    void couldNotResetAppCauseCommonError();

    /**
     * Is called if the application state couldn't be resetted with the error message that the user is not logged in.
     */
    void couldNotResetAppCauseLoggedOut();

    /**
     * Shows the upload in progress notification after the given time in seconds.
     */
    void onShowUploadInProgressNotification(int afterTimeInSeconds);

    /**
     * DSManagerDefaultImpl returns the decrypted key here, or "" when none is stored. It also
     * migrates a plain stored key to its encrypted form.
     */
    String getKeychainSecValueCKey();

    /**
     * DSManagerDefaultImpl persists only non-empty values, encrypted, but always replaces its
     * cached copy.
     */
    void setKeychainSecValueCKey(String cKeyValue);

    /**
     * DSManagerDefaultImpl returns "" when no vector is stored.
     */
    String getKeychainSecValueIVec();

    /**
     * DSManagerDefaultImpl persists only non-empty values, stored without encryption.
     */
    void setKeychainSecValueIVec(String iVecValue);

    /**
     * DSManagerDefaultImpl ignores this call.
     */
    void setBadgeNumber(final int value);
}
