package de.valvono;

/**
 * Obtained through DSInstanceManager.getDsUserService(), which creates one instance on first use
 * and returns that same instance afterwards.
 */
public interface DSUserServiceInterface {

    /**
     * Log in. Tokens required to connect to the ValvoNo server will be retrieved when successfully
     * logged in.
     *
     * @param userName         the user name
     * @param userPassword     the user's password
     * @param canBeRemembered  when true, the device is authorized for offline usage, otherwise
     *                         cached data (if present from an offline login) is discarded
     * @param pushMessageToken a token required to receive push messages on the device
     * @param automaticLogin   whether the login is performed automatically
     */
    void login(
            String userName,
            String userPassword,
            boolean canBeRemembered,
            String pushMessageToken,
            boolean automaticLogin
    );

    /**
     * The LoginStatus of the user.
     *
     * @return true if the user is logged in
     */
    boolean isUserLoggedIn();

    /**
     * Returns the message of the last login request. Returns null when the last login request was
     * successful.
     *
     * @return the error message
     */
    String getLastErrorMessageFromLoginRequest();


    /**
     * Returns the latest username used for offline or online login.
     *
     * @return the user name
     */
    String getLatestUserName();


    /**
     * Returns the latest password used for offline or online login.
     *
     * @return the password
     */
    String getLatestPassword();

    /**
     * Check if all credentials needed for an offline login have been set.
     *
     * @return true if all credentials are set
     */
    boolean areLatestCredentialsSet();

    /**
     * export all logged in User offline datas of the current logged in user
     */
    void exportDateComplete();


    /**
     * log out the current logged in user and create an export file to import later with set password
     *
     * @return the path to the export file
     */
    String exportData();

    /**
     * Import the data of an export file using the password set on export.
     *
     * @return true if an import exists and the set password is correct, otherwise false
     */
    boolean importData(String path, String password);

    /**
     * Use this method to disable the reminder popup for app rating.
     */
    void disableReminderForAppRating();

    /**
     * Logs out the current user.
     */
    void logout();
}
