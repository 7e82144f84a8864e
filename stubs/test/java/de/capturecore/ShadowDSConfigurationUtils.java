// Stand-in for the capture SDK's native core: the configuration natives of DSConfigurationUtils
// that the screens read (colours, fonts, feature flags), answered from capture-core.properties.
package de.capturecore;

import de.valvono.DSConfigurationUtils;
import de.valvono.ui.objects.Font;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = DSConfigurationUtils.class, isInAndroidSdk = false)
public class ShadowDSConfigurationUtils {

    @Implementation
    protected static boolean isCaptureTutorialEnabled() {
        return NativeCore.flag("isCaptureTutorialEnabled");
    }

    @Implementation
    protected static boolean isStartTutorialEnabled() {
        return NativeCore.flag("isStartTutorialEnabled");
    }

    @Implementation
    protected static String getRegistrationWebViewUrl() {
        return NativeCore.setting("getRegistrationWebViewUrl");
    }

    @Implementation
    protected static String getRegistrationWebViewInfoSiteUrl() {
        return NativeCore.setting("getRegistrationWebViewInfoSiteUrl");
    }

    @Implementation
    protected static boolean isRegistrationWebViewInfoSiteEnabled() {
        return NativeCore.flag("isRegistrationWebViewInfoSiteEnabled");
    }

    @Implementation
    protected static int settingsEntryHintLabelTextColor() {
        return NativeCore.color("settingsEntryHintLabelTextColor");
    }

    @Implementation
    protected static int liveScanReleaseButton() {
        return NativeCore.color("liveScanReleaseButton");
    }

    @Implementation
    protected static int sideMenuListBackgroundColor() {
        return NativeCore.color("sideMenuListBackgroundColor");
    }

    @Implementation
    protected static int sideMenuTextColor() {
        return NativeCore.color("sideMenuTextColor");
    }

    @Implementation
    protected static int navigationBarBackgroundColor() {
        return NativeCore.color("navigationBarBackgroundColor");
    }

    @Implementation
    protected static int navigationBarTitleTintColor() {
        return NativeCore.color("navigationBarTitleTintColor");
    }

    @Implementation
    protected static int navigationBarIconTintColor() {
        return NativeCore.color("navigationBarIconTintColor");
    }

    @Implementation
    protected static int captureTutorialInterval() {
        return Integer.parseInt(NativeCore.setting("captureTutorialInterval"));
    }

    @Implementation
    protected static int startTutorialInterval() {
        return Integer.parseInt(NativeCore.setting("startTutorialInterval"));
    }

    @Implementation
    protected static int tutorialPageIndicatorCurrentPageColor() {
        return NativeCore.color("tutorialPageIndicatorCurrentPageColor");
    }

    @Implementation
    protected static int tutorialPageIndicatorInactivePageColor() {
        return NativeCore.color("tutorialPageIndicatorInactivePageColor");
    }

    @Implementation
    protected static int commonButtonBackground() {
        return NativeCore.color("commonButtonBackground");
    }

    @Implementation
    protected static int commonButtonBorder() {
        return NativeCore.color("commonButtonBorder");
    }

    @Implementation
    protected static int commonButtonText() {
        return NativeCore.color("commonButtonText");
    }

    @Implementation
    protected static int progressBarBackgroundColor() {
        return NativeCore.color("progressBarBackgroundColor");
    }

    @Implementation
    protected static int progressBarColor() {
        return NativeCore.color("progressBarColor");
    }

    @Implementation
    protected static int progressBarStepColor() {
        return NativeCore.color("progressBarStepColor");
    }

    @Implementation
    protected static int progressBarDividerColor() {
        return NativeCore.color("progressBarDividerColor");
    }

    @Implementation
    protected static int commonViewBackgroundColor() {
        return NativeCore.color("commonViewBackgroundColor");
    }

    @Implementation
    protected static int commonViewTextColor() {
        return NativeCore.color("commonViewTextColor");
    }

    @Implementation
    protected static Font appFontMainWithNormalSize() {
        return ShadowFont.font("main", "normal");
    }

    @Implementation
    protected static Font appFontMainWithBigSize() {
        return ShadowFont.font("main", "big");
    }

    @Implementation
    protected static Font appFontSecondaryWithSmallSize() {
        return ShadowFont.font("secondary", "small");
    }

    @Implementation
    protected static Font appFontSecondaryWithNormalSize() {
        return ShadowFont.font("secondary", "normal");
    }

    @Implementation
    protected static int infoOverlayBackgroundColor() {
        return NativeCore.color("infoOverlayBackgroundColor");
    }

    @Implementation
    protected static int mainColor() {
        return NativeCore.color("mainColor");
    }

    @Implementation
    protected static boolean isManualCapturingEnabled() {
        return NativeCore.flag("isManualCapturingEnabled");
    }

    @Implementation
    protected static int bottomBarBackground() {
        return NativeCore.color("bottomBarBackground");
    }

    @Implementation
    protected static int bottomBarTitleTint() {
        return NativeCore.color("bottomBarTitleTint");
    }

    @Implementation
    protected static int bottomBarIconTint() {
        return NativeCore.color("bottomBarIconTint");
    }

    @Implementation
    protected static int documentTabbarIndicatorColor() {
        return NativeCore.color("documentTabbarIndicatorColor");
    }

    @Implementation
    protected static float getEdgeDetectionDurationHintDisplay() {
        return Float.parseFloat(NativeCore.setting("getEdgeDetectionDurationHintDisplay"));
    }

    @Implementation
    protected static int documentStatusPageHintColor() {
        return NativeCore.color("documentStatusPageHintColor");
    }

    @Implementation
    protected static int liveEdgeDetectionLineColor() {
        return NativeCore.color("liveEdgeDetectionLineColor");
    }

    @Implementation
    protected static float liveEdgeLineWidth() {
        return Float.parseFloat(NativeCore.setting("liveEdgeLineWidth"));
    }

    @Implementation
    protected static boolean isServerCommunicationEnabled() {
        return NativeCore.flag("isServerCommunicationEnabled");
    }

    @Implementation
    protected static int cropOverlayFillColor() {
        return NativeCore.color("cropOverlayFillColor");
    }

    @Implementation
    protected static int cropOverlayLineColor() {
        return NativeCore.color("cropOverlayLineColor");
    }

    @Implementation
    protected static int controlToggleTintColor() {
        return NativeCore.color("controlToggleTintColor");
    }

    @Implementation
    protected static boolean isDocumentRemarkEnabled() {
        return NativeCore.flag("isDocumentRemarkEnabled");
    }

    @Implementation
    protected static int newDocumentBackgroundColor() {
        return NativeCore.color("newDocumentBackgroundColor");
    }

    @Implementation
    protected static int contractListNextButton() {
        return NativeCore.color("contractListNextButton");
    }

    @Implementation
    protected static int contractListHorizontalLine() {
        return NativeCore.color("contractListHorizontalLine");
    }

    @Implementation
    protected static int getCommentLength() {
        return Integer.parseInt(NativeCore.setting("getCommentLength"));
    }

    @Implementation
    protected static boolean isContractSelectionEnabled() {
        return NativeCore.flag("isContractSelectionEnabled");
    }

    @Implementation
    protected static boolean isContractDefaultDataListEnabled() {
        return NativeCore.flag("isContractDefaultDataListEnabled");
    }
}
