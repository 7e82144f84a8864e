/*
 * Bridges a native user-account layer to Android code: static native methods handle registration,
 * login, logout, account data, terms of use and data export or import, while the public on…
 * callback methods record outcomes in static fields and re-send them as local broadcasts through
 * DSLocalBroadcastManager. Listeners are expected to react to a broadcast and then read the
 * matching state or error list through the getters. A successful registration sends no broadcast
 * of its own: it arms a one-shot receiver that waits for the next login outcome and translates it
 * into a registration success or error broadcast. All state is static and shared, and nothing here
 * synchronizes access to it.
 */
package de.valvono.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import de.valvono.singleton.DSWorkflow;
import de.valvono.utils.DSLocalBroadcastManager;

import java.util.ArrayList;

public class DSUserService {

    /**
     * Starts as NOT_INITIALIZED; only the login callbacks and resetLoginState write it.
     */
    private static LoginProcessState sLoginProcessState;
    private static LogoutProcessState sLogoutProcessState;
    private static RegistrationProcessState sRegistrationProcessState;
    /**
     * Each error callback replaces these lists with new instances rather than clearing them, so a
     * list fetched earlier keeps its old contents.
     */
    private static ArrayList<PasswordError> sLastPasswordErrors;
    private static ArrayList<RegistrationError> sLastRegistrationErrors;
    /**
     * One receiver instance is reused for every registration; it is registered and unregistered
     * repeatedly rather than recreated.
     */
    private static LoginBroadCastReceiver mLoginBroadcastReceiver;

    public static native void registerUser(String userName, String password, String passwordRepeat, String emailAddress, String name);

    public static native boolean areLatestCredentialsSet();

    public static native String getLatestUserName();

    public static native String getLatestPassword();

    public static native void login(String userName, String password, boolean isRegisterUser, String name, boolean isResetPassword);

    public static native void localLogout();

    public static native void logout();

    public static native boolean isUserLoggedIn();

    public static native void deleteAccountInformation();

    private static native int saveAccountInformationWithSaveMode(int saveMode, String iban, String depositor);

    /**
     * Crosses the native boundary with plain ints. The mode is sent as getValue() (Global 0,
     * Document 1), and the returned code is mapped back through valueOf, so a code outside 0 to 2
     * yields null rather than an exception.
     */
    public static AccountInformationValidationResult saveAccountInformationWithSaveMode(AccountInformationSaveMode saveMode, String iban, String depositor) {
        return AccountInformationValidationResult.valueOf(saveAccountInformationWithSaveMode(saveMode.getValue(), iban, depositor));
    }

    public static native String getAccountInformationDepositor();

    public static native String getAccountInformationIban();

    public static native String getLastErrorMessageFromLoginRequest();

    public static native String exportData();

    public static native boolean importData(String data, String path);

    public static native void exportDateComplete();

    public static native boolean isUserLocked();

    public static native int getNumberOfUnAuthorizedOfflineLogins(String userName);

    public static native int getTimeStampOfNextPossibleLoginAttemptForCurrentUser(String userName);

    public static native int getRemainingWaitingPenaltyTimeForCurrentUser(String userName);

    public static native int getMaximumNumberOfUnAuthorizedLoginsToPenaltyTime();

    public static native void restoreUserLogin(String activeUserName);

    public static native boolean isRegistered();

    public static native void disableReminderForAppRating();

    public static native String termsOfUseData(String languageISO639LanguageCode);

    public static native boolean shouldShowTermsOfUseForCurrentAppVersion();

    public static native boolean setTermsOfUseAcceptedForCurrentAppVersion();

    public static native void resetPassword(String userName, String email, String name);

    public static native String getUserAgent();

    private static native void initalize();

    static {
        // Static initializers run in source order, so the native initialization finishes before
        // the block below assigns the state fields; any of those fields written during initalize
        // would be overwritten there.
        initalize();
    }

    static {
        sLoginProcessState = LoginProcessState.NOT_INITIALIZED;
        sLogoutProcessState = LogoutProcessState.NOT_INITIALIZED;
        sRegistrationProcessState = RegistrationProcessState.NOT_INITIALIZED;
        sLastRegistrationErrors = new ArrayList<RegistrationError>();
        mLoginBroadcastReceiver = new LoginBroadCastReceiver();
        sLastPasswordErrors = new ArrayList<PasswordError>();
    }

    /**
     * Each state enum carries an explicit int code for the native side. Its valueOf(int) overload
     * scans values() linearly and returns null for an unknown code, unlike the built-in
     * valueOf(String), which throws.
     */
    public enum LoginProcessState {
        NOT_INITIALIZED(0),
        LOGIN_SUCCESS(1),
        LOGIN_ERROR(2),
        LOGIN_ERROR_OFFLINE(3);

        private final int mValue;

        LoginProcessState(int value) {
            mValue = value;
        }

        public static LoginProcessState valueOf(int loginProcessState) {
            for (LoginProcessState type : values()) {
                if (loginProcessState == type.getValue()) {
                    return type;
                }
            }
            return null;
        }

        public int getValue() {
            return mValue;
        }
    }

    public enum LogoutProcessState {
        NOT_INITIALIZED(0),
        LOGOUT_SUCCESS(1),
        LOGOUT_ERROR(2),
        LOGOUT_ERROR_OFFLINE(3);

        private final int mValue;

        LogoutProcessState(int value) {
            mValue = value;
        }

        public static LogoutProcessState valueOf(int logoutProcessState) {
            for (LogoutProcessState type : values()) {
                if (logoutProcessState == type.getValue()) {
                    return type;
                }
            }
            return null;
        }

        public int getValue() {
            return mValue;
        }
    }

    public enum RegistrationProcessState {
        NOT_INITIALIZED(0),
        REGISTRATION_SUCCESS(1),
        EDITING_STARTED(2),
        REGISTRATION_ERROR(3);

        private final int mValue;

        RegistrationProcessState(int value) {
            mValue = value;
        }

        public static RegistrationProcessState valueOf(int registrationProcessState) {
            for (RegistrationProcessState type : values()) {
                if (registrationProcessState == type.getValue()) {
                    return type;
                }
            }
            return null;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * The codes skip 1 and 2, so valueOf(1) or valueOf(2) returns null. Codes 3 to 7 carry the
     * same meanings as RegistrationError 3 to 7.
     */
    public enum PasswordError {
        PASSWORD_ERROR_VALIDATOR_CURRENT_PASSWORD_INVALID(0),
        PASSWORD_ERROR_VALIDATOR_PASSWORD_EMPTY(3),
        PASSWORD_ERROR_VALIDATOR_PASSWORD_INVALID(4),
        PASSWORD_ERROR_VALIDATOR_PASSWORD_TOO_SHORT(5),
        PASSWORD_ERROR_VALIDATOR_PASSWORD_DOES_NOT_MATCH(6),
        PASSWORD_ERROR_SERVER_COMMON(7);

        private final int mValue;

        PasswordError(int value) {
            mValue = value;
        }

        public static PasswordError valueOf(int passwordError) {
            for (PasswordError type : values()) {
                if (passwordError == type.getValue()) {
                    return type;
                }
            }
            return null;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Codes run contiguously from 0 to 8; the native registration callback passes these ints in
     * onRegistrationError.
     */
    public enum RegistrationError {
        REGISTRATION_ERROR_VALIDATOR_USERNAME_EMPTY(0),
        REGISTRATION_ERROR_VALIDATOR_USERNAME_INVALID(1),
        REGISTRATION_ERROR_VALIDATOR_USERNAME_CUSTOM_INVALID(2),
        REGISTRATION_ERROR_VALIDATOR_PASSWORD_EMPTY(3),
        REGISTRATION_ERROR_VALIDATOR_PASSWORD_INVALID(4),
        REGISTRATION_ERROR_VALIDATOR_PASSWORD_TOO_SHORT(5),
        REGISTRATION_ERROR_VALIDATOR_PASSWORD_DOES_NOT_MATCH(6),
        REGISTRATION_ERROR_SERVER_COMMON(7),
        REGISTRATION_ERROR_SERVER_OFFLINE(8);

        private final int mValue;

        RegistrationError(int value) {
            mValue = value;
        }

        public static RegistrationError valueOf(int registrationError) {
            for (RegistrationError type : values()) {
                if (registrationError == type.getValue()) {
                    return type;
                }
            }
            return null;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Result codes of the native save call; 0 means the IBAN and depositor were accepted.
     */
    public enum AccountInformationValidationResult {
        AccountInformationSaveSuccess(0),
        AccountInformationSaveFailureInvalidIban(1),
        AccountInformationSaveFailureInvalidDepositor(2);

        private final int mValue;

        AccountInformationValidationResult(int value) {
            mValue = value;
        }

        public static AccountInformationValidationResult valueOf(int accountInformationSaveResult) {
            for (AccountInformationValidationResult type : values()) {
                if (accountInformationSaveResult == type.getValue()) {
                    return type;
                }
            }
            return null;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Selects where account information is saved; only its int code reaches the native method.
     */
    public enum AccountInformationSaveMode {
        AccountInformationSaveModeGlobal(0),
        AccountInformationSaveModeDocument(1);

        private final int mValue;

        AccountInformationSaveMode(int value) {
            mValue = value;
        }

        public static AccountInformationSaveMode valueOf(int accountInformationSaveMode) {
            for (AccountInformationSaveMode type : values()) {
                if (accountInformationSaveMode == type.getValue()) {
                    return type;
                }
            }
            return null;
        }

        public int getValue() {
            return mValue;
        }
    }

    ;

    /**
     * Turns a login outcome into a registration outcome. A login success becomes a
     * REGISTRATION_SUCCESS broadcast. A login error, online or offline, sets the registration
     * state to REGISTRATION_ERROR with a fresh list holding only REGISTRATION_ERROR_SERVER_COMMON,
     * then broadcasts REGISTRATION_ERROR. The registration state is not set to success here,
     * because onRegistrationSuccessful already did that.
     */
    private static class LoginBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (DSCallbackBroadcastActions.USER_SERVICE_ON_LOGIN_WITH_SUCCESS.toString().equals(intent.getAction())) {
                notifyUserServiceCallback(DSCallbackBroadcastActions.USER_SERVICE_ON_REGISTRATION_SUCCESS);
            } else if (DSCallbackBroadcastActions.USER_SERVICE_ON_LOGIN_WITH_ERROR.toString().equals(intent.getAction()) ||
                    DSCallbackBroadcastActions.USER_SERVICE_ON_LOGIN_WITH_ERROR_OFFLINE.toString().equals(intent.getAction())) {
                sRegistrationProcessState = RegistrationProcessState.REGISTRATION_ERROR;
                sLastRegistrationErrors = new ArrayList<RegistrationError>();
                sLastRegistrationErrors.add(RegistrationError.REGISTRATION_ERROR_SERVER_COMMON);
                notifyUserServiceCallback(DSCallbackBroadcastActions.USER_SERVICE_ON_REGISTRATION_ERROR);
            }

            // Unregistering after every delivery makes the receiver one-shot. Its filter holds
            // exactly the three login actions, so every broadcast that reaches it matches one
            // branch before this runs.
            unregisterLoginBroadcastReceiver();
        }
    }

    ;

    /**
     * Listens only for the three login outcome actions; the receiver unregisters itself after the
     * first one arrives.
     */
    public static void registerLoginBroadcastReceiver() {

        IntentFilter loginBroadcastIntentFilter = new IntentFilter();
        loginBroadcastIntentFilter.addAction(DSCallbackBroadcastActions.USER_SERVICE_ON_LOGIN_WITH_SUCCESS.toString());
        loginBroadcastIntentFilter.addAction(DSCallbackBroadcastActions.USER_SERVICE_ON_LOGIN_WITH_ERROR.toString());
        loginBroadcastIntentFilter.addAction(DSCallbackBroadcastActions.USER_SERVICE_ON_LOGIN_WITH_ERROR_OFFLINE.toString());

        DSLocalBroadcastManager.registerLocalBroadcastReceiver(mLoginBroadcastReceiver, loginBroadcastIntentFilter);
    }

    public static void unregisterLoginBroadcastReceiver() {
        DSLocalBroadcastManager.unregisterLocalBroadcastReceiver(mLoginBroadcastReceiver);
    }

    //region Registration Handling
    public static void onLoginStart() {
        // These callbacks only update the static state and broadcast; listeners read the details
        // afterwards through the getters.
        notifyUserServiceCallback(DSCallbackBroadcastActions.USER_SERVICE_ON_LOGIN_START);
    }

    public static void onLoginWithSuccess() {
        // The state is set before the broadcast so that a listener reading
        // getCurrentLoginProcessState sees the new value.
        sLoginProcessState = LoginProcessState.LOGIN_SUCCESS;
        notifyUserServiceCallback(DSCallbackBroadcastActions.USER_SERVICE_ON_LOGIN_WITH_SUCCESS);
    }

    public static void onLoginWithError() {
        sLoginProcessState = LoginProcessState.LOGIN_ERROR;
        notifyUserServiceCallback(DSCallbackBroadcastActions.USER_SERVICE_ON_LOGIN_WITH_ERROR);
    }

    public static void onLoginWithErrorOffline() {
        sLoginProcessState = LoginProcessState.LOGIN_ERROR_OFFLINE;
        notifyUserServiceCallback(DSCallbackBroadcastActions.USER_SERVICE_ON_LOGIN_WITH_ERROR_OFFLINE);
    }

    public static void onStart() {
        notifyUserServiceCallback(DSCallbackBroadcastActions.USER_SERVICE_ON_START);
    }

    public static void onLogoutWithSuccess() {
        // While DSWorkflow reports an app reset in progress, logout outcomes are dropped entirely:
        // neither the state nor a broadcast changes. The two other logout callbacks follow the
        // same rule.
        if (!DSWorkflow.getInstance().mIsResettingApp) {
            sLogoutProcessState = LogoutProcessState.LOGOUT_SUCCESS;
            notifyUserServiceCallback(DSCallbackBroadcastActions.USER_SERVICE_ON_LOGOUT_WITH_SUCCESS);
        }
    }

    public static void onLogoutWithError() {
        if (!DSWorkflow.getInstance().mIsResettingApp) {
            sLogoutProcessState = LogoutProcessState.LOGOUT_ERROR;
            notifyUserServiceCallback(DSCallbackBroadcastActions.USER_SERVICE_ON_LOGOUT_WITH_ERROR);
        }
    }

    public static void onLogoutWithErrorOffline() {
        if (!DSWorkflow.getInstance().mIsResettingApp) {
            sLogoutProcessState = LogoutProcessState.LOGOUT_ERROR_OFFLINE;
            notifyUserServiceCallback(DSCallbackBroadcastActions.USER_SERVICE_ON_LOGOUT_WITH_ERROR_OFFLINE);
        }
    }

    public static void onReset() {
        notifyUserServiceCallback(DSCallbackBroadcastActions.USER_SERVICE_ON_RESET);
    }

    /**
     * No broadcast here. The receiver must be registered before the login outcome is broadcast, or
     * that outcome is missed. For example, onRegistrationSuccessful followed by onLoginWithSuccess
     * lets the receiver send REGISTRATION_SUCCESS and then unregister.
     */
    public static void onRegistrationSuccessful() {
        sRegistrationProcessState = RegistrationProcessState.REGISTRATION_SUCCESS;
        registerLoginBroadcastReceiver();
    }

    /**
     * A null array throws a NullPointerException before any broadcast.
     */
    public static void onRegistrationError(int[] registrationErrors) {
        sRegistrationProcessState = RegistrationProcessState.REGISTRATION_ERROR;

        // Builds the list in the same order as the codes; an empty array gives an empty list, and
        // unknown codes become null entries. For example, [0, 6] becomes [USERNAME_EMPTY,
        // PASSWORD_DOES_NOT_MATCH].
        sLastRegistrationErrors = new ArrayList<RegistrationError>(registrationErrors.length);

        for (int i=0;i<registrationErrors.length;i++) {
            sLastRegistrationErrors.add(i, RegistrationError.valueOf(registrationErrors[i]));
        }

        notifyUserServiceCallback(DSCallbackBroadcastActions.USER_SERVICE_ON_REGISTRATION_ERROR);
    }

    public static void onResetPasswordSuccessful() {
        notifyUserServiceCallback(DSCallbackBroadcastActions.USER_SERVICE_ON_RESET_PASSWORD_SUCCESS);
    }

    /**
     * Leaves the registration and login states untouched; only the password error list is
     * replaced.
     */
    public static void onResetPasswordError(int[] passwordErrors) {

        // Codes map through PasswordError.valueOf, so [5, 1] becomes [PASSWORD_TOO_SHORT, null],
        // because 1 has no constant.
        sLastPasswordErrors = new ArrayList<PasswordError>(passwordErrors.length);

        for (int i=0;i<passwordErrors.length;i++) {
            sLastPasswordErrors.add(i, PasswordError.valueOf(passwordErrors[i]));
        }

        notifyUserServiceCallback(DSCallbackBroadcastActions.USER_SERVICE_ON_RESET_PASSWORD_ERROR);
    }

    /**
     * Unlike the online error, this case stores no error list; listeners learn the outcome from
     * the broadcast action alone.
     */
    public static void onResetPasswordErrorOffline() {
        notifyUserServiceCallback(DSCallbackBroadcastActions.USER_SERVICE_ON_RESET_PASSWORD_ERROR_OFFLINE);
    }

    /**
     * The broadcast action string is the enum constant's toString(), the same string that
     * registerLoginBroadcastReceiver adds to its filter, so the two must stay consistent.
     */
    private static void notifyUserServiceCallback(DSCallbackBroadcastActions callbackType) {
        DSLocalBroadcastManager.sendLocalBroadcast(callbackType.toString());
    }

    /**
     * Sends the same kind of action string with one int extra under extraName.
     */
    private static void notifyUserServiceCallbackWithIntData(DSCallbackBroadcastActions callbackType, String extraName, int extraValue) {
        DSLocalBroadcastManager.sendLocalBroadcastWithIntData(callbackType.toString(), extraName, extraValue);
    }
    //endregion

    public static LoginProcessState getCurrentLoginProcessState() {
        return sLoginProcessState;
    }

    public static LogoutProcessState getCurrentLogoutProcessState() {
        return sLogoutProcessState;
    }

    /**
     * Clears only the login and logout states; the registration state and both error lists stay as
     * they are.
     */
    public static void resetLoginStates() {
        resetLoginState();
        resetLogoutState();
    }

    public static void resetRegistrationState() {
        sRegistrationProcessState = RegistrationProcessState.NOT_INITIALIZED;
    }

    public static void resetLoginState() {
        sLoginProcessState = LoginProcessState.NOT_INITIALIZED;
    }

    public static void resetLogoutState() {
        sLogoutProcessState = LogoutProcessState.NOT_INITIALIZED;
    }

    /**
     * Returns the live list rather than a copy, so changes made by a caller affect what later
     * callers see, until the next error callback replaces it.
     */
    public static ArrayList<RegistrationError> getRegistrationErrors() {
        return sLastRegistrationErrors;
    }

    public static ArrayList<PasswordError> getPasswordErrors() {
        return sLastPasswordErrors;
    }

    /**
     * Besides the callbacks and the login receiver, the state changes only through
     * resetRegistrationState and setRegistrationProcessState.
     */
    public static RegistrationProcessState getRegistrationProcessState() {
        return sRegistrationProcessState;
    }

    /**
     * Inside this class, EDITING_STARTED can only be reached through this setter; no callback
     * assigns it.
     */
    public static void setRegistrationProcessState(RegistrationProcessState registrationProcessState) {
        DSUserService.sRegistrationProcessState = registrationProcessState;
    }
}
