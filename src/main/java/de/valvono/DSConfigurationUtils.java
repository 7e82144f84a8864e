/*
 * Exposes app configuration to Java as static query methods whose bodies are native and reached
 * through JNI, so the class keeps no fields and each read crosses into native code. Callers get
 * feature switches as booleans, most appearance values as ints, URLs and the mail recipient as
 * strings, timings and widths as floats, and typefaces as Font objects. None of the getters take
 * arguments, so any choice between configurations is made on the native side. Calling one before
 * the library that provides the native bodies is loaded fails with UnsatisfiedLinkError.
 */
package de.valvono;

import de.valvono.ui.objects.Font;

/**
 * Methods to retrieve settings from the client's app configuration file.
 */
public class DSConfigurationUtils {


    /**
     * Boolean flags come back as primitives, so a missing setting cannot reach Java as absence.
     * The caller only ever sees true or false and cannot tell a default from an explicit value.
     */
    public static native boolean isCaptureTutorialEnabled();

    public native static boolean isStartTutorialEnabled();

    public static native boolean isRegistrationEnabled();

    public static native boolean isRegistrationViaWebViewEnabled();

    /**
     * The URL getters return object references from JNI, so unlike the primitive getters the Java
     * signature allows null. Check the result before building a request or loading a web view with
     * it.
     */
    public static native String getRegistrationWebViewUrl();

    public static native String getRegistrationWebViewInfoSiteUrl();

    public static native boolean isRegistrationWebViewInfoSiteEnabled();

    public static native boolean isPasswordForgotEnabled();

    public static native boolean isPasswordForgotViaWebViewEnabled();

    public static native String getPasswordForgotWebViewUrl();

    public static native boolean isLockScreenActivationByUserEnabled();

    public static native boolean isLockScreenEnabled();

    public static native boolean isLockScreenOnStartEnabled();

    public static native boolean isLoginFingerprintEnabled();

    public static native boolean isLoginRememberUserDataEnabled();

    public static native boolean isLoginRememberUserDataPasswordEnabled();

    public static native boolean isLoginAutomaticEnabled();

    /**
     * Appearance values are returned as plain ints. Nothing in this class checks or converts them,
     * so they reach the UI exactly as the native side supplies them.
     */
    public static native int settingsEntryHintLabelTextColor();
    public static native int settingsEntryHorizontalLineColor();


    public static boolean isCurrentDeviceModelExcluded() {
        throw new UnsupportedOperationException("not yet implemented");
    }

    /**
     * The server address arrives as one string. No Java code here splits it into host, port or
     * protocol, or checks its form.
     */
    public static native String fullServerUrl();

    public static native String getAppUpdateUrl();

    /**
     * These two ints carry meaning fixed only by the native side and by the UI code that reads
     * them. Nothing here limits their range.
     */
    public static native int liveScanReleaseButton();

    public static native int liveScanDocumentGrid();

    public static native boolean isNavigationBarStyleEnabled();

    public static native int sideMenuBackgroundColor();
    public static native int sideMenuListBackgroundColor();
    public static native int sideMenuTextColor();
    public static native int sideMenuTextDividerColor();

    public static native int navigationBarBackgroundColor();

    public static native int navigationBarTitleTintColor();

    public static native int navigationBarIconTintColor();

    public static native int documentOverlayErrorImageTintColor();

    public static native int documentOverlayHintImageTintColor();

    /**
     * The two tutorial intervals are ints with no unit in the signature. Keep whatever unit the
     * consuming code already assumes when changing either side.
     */
    public static native int captureTutorialInterval();

    public static native int startTutorialInterval();

    /**
     * The view mode is an int code rather than an enum. Mapping values to modes, and handling an
     * unknown value, is left to the caller.
     */
    public static native int getDocumentOverviewViewMode();

    public static native int tutorialBackgroundColor();

    public static native int tutorialPageIndicatorCurrentPageColor();

    public static native int tutorialPageIndicatorInactivePageColor();

    public static native boolean isLogoutEnabled();


    /**
     * Login, common and terms-of-use buttons each have their own background, border and text
     * values. Changing one group leaves the others as they are.
     */
    public static native int loginButtonBackground();

    public static native int loginButtonBorder();

    public static native int loginButtonText();

    public static native int commonButtonBackground();

    public static native int commonButtonBorder();

    public static native int commonButtonText();

    public static native int termsOfUseButtonBackground();

    public static native int termsOfUseButtonBorder();

    public static native int termsOfUseButtonText();

    public static native int loginInputText();

    public static native int loginLockedWarningBorder();

    public static native int loginLockedWarningIconTint();

    public static native int loginLockedWarningText();

    public static native int loginHorizontalLine();

    public static native int loginLockedUsername();

    public static native int loginLockedUsernameLabel();

    public static native int loginLockedLogout();

    public static native int loginLockedLogoutLabel();

    public static native int loginRememberUserDataLabel();

    public static native int loginRememberUserDataSwitch();

    public static native int progressBarBackgroundColor();

    public static native int progressBarColor();

    public static native int progressBarStepColor();

    public static native int progressBarDividerColor();

    public static native int commonViewBackgroundColor();

    public static native int commonViewTextColor();

    /**
     * Fonts come as de.valvono.ui.objects.Font references in three families with three sizes each.
     * Like the strings, the signatures allow null, so a caller applying a font should be ready for
     * a missing one.
     */
    public static native Font appFontTutorialWithSmallSize();

    public static native Font appFontTutorialWithNormalSize();

    public static native Font appFontTutorialWithBigSize();

    public static native Font appFontMainWithSmallSize();

    public static native Font appFontMainWithNormalSize();

    public static native Font appFontMainWithBigSize();

    public static native Font appFontSecondaryWithSmallSize();


    public static native Font appFontSecondaryWithNormalSize();

    public static native Font appFontSecondaryWithBigSize();

    public static native int infoOverlayBackgroundColor();

    public static native int infoOverlayStatusCompleteTextColor();

    public static native int infoOverlayStatusIncompleteTextColor();

    /**
     * The class caches nothing, so repeated calls to any getter cross into native code each time.
     * A caller that reads a value in a tight loop, such as during drawing, may want to keep it in
     * a local variable.
     */
    public static native int mainColor();

    public static native boolean isManualCapturingEnabled();

    public static native int bottomBarBackground();

    public static native int bottomBarInactiveItemColor();

    public static native int bottomBarTitleTint();

    public static native int bottomBarIconTint();

    public static native int documentTabbarIndicatorColor();

    public static native boolean isProductionEnvironment();

    /**
     * Durations and line widths in this part are floats with no unit in their signatures. Zero or
     * negative values are not rejected here.
     */
    public static native float getEdgeDetectionDurationHintDisplay();

    public static native int documentStatusPageHintColor();

    public static native boolean isDocumentSendOptionViaMailEnabled();

    public static native boolean isDocumentSaveOptionEnabled();

    public static native boolean isDocumentSendOptionToWebDavEnabled();

    public static native boolean isDocumentSendOptionToBackendEnabled();

    /**
     * The recipient is one String. Whether it may hold several addresses depends on the native
     * value and the mail code that uses it.
     */
    public static native String mailRecipient();

    public static native float liveEdgeDetectionBorderAnimationDuration();

    public static native int liveEdgeDetectionLineColor();

    public static native float liveEdgeFadeOutAnimationDuration();

    public static native float liveEdgeLineWidth();

    public static native boolean pushNotificationsEnabled();

    public static native boolean isRegistrationSuccessAutoLoginEnabled();

    public static native int documentCellBackgroundColor();

    public static native int documentCellSeparatorBackgroundColor();

    public static native int addDocumentCellBackgroundColor();

    public static native boolean isServerCommunicationEnabled();

    public static native int cropOverlayFillColor();

    public static native int cropOverlayContourColor();

    public static native int cropOverlayLineColor();

    public static native int controlNextTintColor();

    public static native int controlToggleTintColor();

    public static native int documentSendMenuBackgroundColor();

    public static native int badgeBackgroundColor();

    public static native int documentRemarkTextFieldBackground();

    public static native boolean isDocumentRemarkEnabled();

    public static native int newDocumentTintColor();

    public static native int newDocumentBackgroundColor();

    public static native boolean isWaitingTimeForUnAuthorizedOfflineLoginsEnabled();

    public static native int contractListNextButton();

    public static native int contractListHorizontalLine();

    public static native int newDesignBackground();

    public static native int newDesignLineColor();

    public static native boolean isRegistrationOnFirstStart();

    /**
     * The comment length limit is a plain int. A zero or negative value passes through unchecked,
     * so any enforcement of a sensible limit happens where the value is used.
     */
    public static native int getCommentLength();

    public static native boolean shouldShowTutorialOnFirstAppStart();

    public static native boolean isSettingsResetPasswordEnabled();

    /**
     * Login-related switches are separate getters, so combinations such as automatic login with
     * remembered data turned off can be configured. Callers must handle each combination
     * themselves.
     */
    public static native boolean shouldAutoLoginWithTechnicalUser();

    public static native boolean isContractSelectionEnabled();

    public static native boolean isContractDefaultDataListEnabled();

    public static native boolean isIbanEnabled();

    public static native boolean isContractServerHandlingEnabled();

    public static native boolean isTutorialUserSwitchEnabled();

    public static native boolean isTileViewEnabled();

    public static native boolean isPasswordPlainTextSwitchEnabled();
}
