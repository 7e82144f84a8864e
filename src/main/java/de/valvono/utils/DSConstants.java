/*
 * Collects shared keys and names plus static helpers that read device, display, network and
 * package facts through DSContext's application context or DSLogic's current activity. Display
 * width and height are measured lazily and cached in static fields, where 0 means not yet
 * measured; a successful measurement also refreshes DIALOG_FRAGMENT_MIN_WIDTH. Helpers that read
 * the application context fall back to false, an empty string or a blank PackageInfo when it is
 * null.
 */
package de.valvono.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import de.valvono.DSContext;
import de.valvono.app.DSBaseActivity;
import de.valvono.services.DSDocumentService;
import de.valvono.singleton.DSLogic;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.util.Locale;

public class DSConstants {

    public static final String LOGGER_PREFIX = "SmartCapture-Android";
    public static final int APP_RATING_DIALOG_DELAY = 3000;

    /**
     * Each key string equals its constant's name, which keeps keys distinct as long as the names
     * are.
     */
    public static final String SAVED_INSTANCE_STATE_CONTRACTS_KEY = "SAVED_INSTANCE_STATE_CONTRACTS_KEY";
    public static final String SAVED_INSTANCE_STATE_DOCUMENT_EDIT_MODE_KEY = "SAVED_INSTANCE_STATE_DOCUMENT_EDIT_MODE_KEY";
    public static final String SAVED_INSTANCE_STATE_DOCUMENT_VIEW_MODE_KEY = "SAVED_INSTANCE_STATE_DOCUMENT_VIEW_MODE_KEY";

    public static final String DATE_FORMAT_LONG = "dd.MM.yy HH:mm";
    public static final String DATE_FORMAT_SHORT = "dd.MM.yyyy";

    /**
     * This is evaluated at class load. If no activity is current then, the width is 0 until a
     * later display measurement succeeds. A width of 1080 gives 972.
     */
    public static int DIALOG_FRAGMENT_MIN_WIDTH = (int) (DSConstants.getDisplayWidth()*0.9f);

    /**
     * Intent extra keys follow the same rule of value equal to name.
     */
    public static final String INTENT_RECTANGLE_POINTS_KEY = "INTENT_RECTANGLE_POINTS_KEY";
    public static final String INTENT_DOCUMENT_UPLOAD_SUCCESS_DOCUMENT_ID_KEY = "INTENT_DOCUMENT_UPLOAD_SUCCESS_DOCUMENT_ID_KEY";
    public static final String INTENT_PAGE_UPLOAD_SUCCESS_PAGE_COUNT_KEY = "INTENT_PAGE_UPLOAD_SUCCESS_PAGE_COUNT_KEY";
    public static final String INTENT_PAGE_UPLOAD_SUCCESS_DOCUMENT_ID_KEY = "INTENT_PAGE_UPLOAD_SUCCESS_DOCUMENT_ID_KEY";
    public static final String INTENT_PAGE_UPLOAD_SUCCESS_PAGE_ID_KEY = "INTENT_PAGE_UPLOAD_SUCCESS_PAGE_ID_KEY";
    public static final String INTENT_PAGE_UPLOAD_SUCCESS_PAGE_INDEX_KEY = "INTENT_PAGE_UPLOAD_SUCCESS_PAGE_INDEX_KEY";
    public static final String INTENT_PAGE_UPLOAD_SUCCESS_UPLOADED_PAGES_COUNT_KEY = "INTENT_PAGE_UPLOAD_SUCCESS_UPLOADED_PAGES_COUNT_KEY";
    public static final String INTENT_HINT_TEXT_KEY = "INTENT_HINT_TEXT_KEY";
    public static final String INTENT_HINT_ICON_KEY = "INTENT_HINT_ICON_KEY";
    public static final String INTENT_SHOULD_ENABLE_LIGHTS_KEY = "INTENT_SHOULD_ENABLE_LIGHTS_KEY";
    public static final String INTENT_FLASH_MODE_KEY = "INTENT_FLASH_MODE_KEY";
    public static final String INTENT_DOCUMENT_UPLOAD_ERROR_DOCUMENT_ID_KEY = "INTENT_DOCUMENT_UPLOAD_ERROR_DOCUMENT_ID_KEY";
    public static final String INTENT_DOCUMENT_UPLOAD_CELLULAR_ERROR_DOCUMENT_ID_KEY = "INTENT_DOCUMENT_UPLOAD_CELLULAR_ERROR_DOCUMENT_ID_KEY";
    public static final String INTENT_DOCUMENT_UPLOAD_OFFLINE_ERROR_DOCUMENT_ID_KEY = "INTENT_DOCUMENT_UPLOAD_OFFLINE_ERROR_DOCUMENT_ID_KEY";
    public static final String INTENT_GO_TO_LOCK_SCREEN_KEY = "INTENT_GO_TO_LOCK_SCREEN_KEY";
    public static final String INTENT_GO_TO_LOGIN_KEY = "INTENT_GO_TO_LOGIN_KEY";

    public static final String ASSETS_DIRECTORY_VALVONO = "valvono";
    public static final String ASSETS_DIRECTORY_HTML = "html";
    public static final String ASSETS_DIRECTORY_AUDIO = "audio";
    public static final String ASSETS_DIRECTORY_VIDEOS = "videos";
    public static final String ASSETS_DIRECTORY_FONTS = "fonts";
    public static final String ASSETS_DIRECTORY_CONFIG = "config";
    public static final String ASSETS_DIRECTORY_CERTS = "certs";

    /**
     * The extension includes its dot, so it can be appended straight to a font's base name.
     */
    public static final String FONTS_EXTENSION = ".ttf";
    /**
     * Package-private, so only classes in de.valvono.utils can read it.
     */
    static final String NAVIGATION_BAR_ICON_NAME = "navbar_background";

    public static final String EXTERN_SDK_DIRECTORY_NAME = "valvono-sdk";
    public static final String EXTERN_ASSETS_DIRECTORY_NAME = "assets";
    /**
     * Resolves to "/valvono-sdk/assets".
     */
    public static final String EXTERN_ASSETS_DIRECTORY = "/" + EXTERN_SDK_DIRECTORY_NAME + "/" + EXTERN_ASSETS_DIRECTORY_NAME;

    public static final String RESOURCES_STRING = "string";

    /**
     * These hold the same values as the matching ASSETS_DIRECTORY_ constants.
     */
    public static final String EXTERN_ASSETS_DIRECTORY_HTML = "html";
    public static final String EXTERN_ASSETS_DIRECTORY_VIDEOS = "videos";
    public static final String EXTERN_ASSETS_DIRECTORY_CONFIG = "config";
    public static final String EXTERN_ASSETS_DIRECTORY_CERTS = "certs";

    public static final int DOCUMENT_ITEMS_PER_ROW_PHONE = 2;
    public static final int DOCUMENT_ITEMS_PER_ROW_TABLET_PORTRAIT = 3;
    public static final int DOCUMENT_ITEMS_PER_ROW_TABLET_LANDSCAPE = 4;

    /**
     * One more than the highest process step, so a highest step of 4 yields 5.
     */
    public static int getProgressBarSteps() {
        return DSDocumentService.getMaxProcessStep() + 1;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns the height in pixels of the current activity's default display; it needs a current
     * activity, with no fallback when none is set.
     */
    public static int getScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        DSLogic.getInstance().getCurrentActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static boolean isTablet() {
        Context applicationContext = DSContext.getApplicationContext();
        if (applicationContext != null) {
            // Comes from the boolean resource R.bool.isTablet rather than from measuring the
            // screen.
            return applicationContext.getResources().getBoolean(R.bool.isTablet);
        }
        return false;
    }

    public static boolean isLandscape() {
        Context applicationContext = DSContext.getApplicationContext();
        if (applicationContext != null) {
            return applicationContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
        return false;
    }

    /**
     * Cached display size in pixels; 0 means not measured yet and makes the getters try again.
     */
    private static int sDisplayWidth = 0;
    private static int sDisplayHeight = 0;

    /**
     * If no activity is current, the width stays 0 and every call measures again until one
     * succeeds.
     */
    public static int getDisplayWidth() {
        if (sDisplayWidth == 0) {
            initializeDisplaySize();
        }
        return sDisplayWidth;
    }

    public static int getDisplayHeight() {
        if (sDisplayHeight == 0) {
            initializeDisplaySize();
        }
        return sDisplayHeight;
    }

    /**
     * The point starts at 0,0, so a missing activity, window manager or display leaves both sizes
     * at 0. DIALOG_FRAGMENT_MIN_WIDTH changes only for a positive width, so a failed measurement
     * keeps the last value; a width of 1440 gives 1296.
     */
    private static void initializeDisplaySize() {
        Point point = new Point(0, 0);
        DSBaseActivity activity = DSLogic.getInstance().getCurrentActivity();

        if (activity != null && activity.getWindowManager() != null && activity.getWindowManager().getDefaultDisplay() != null) {
            activity.getWindowManager().getDefaultDisplay().getSize(point);
        }
        sDisplayWidth = point.x;
        sDisplayHeight = point.y;
        if (point.x > 0) {
            DIALOG_FRAGMENT_MIN_WIDTH = (int) (point.x * 0.9f);
        }
    }

    /**
     * Language code of the JVM default locale, such as "de" or "en".
     */
    public static String getAppLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * When no context is set, the blank PackageInfo yields a null versionName.
     */
    public static String getAppVersion() {
        return getPackageInfo().versionName;
    }

    /**
     * Likewise the version code is 0 when no context is set.
     */
    public static int getBuildVersion() {
        return getPackageInfo().versionCode;
    }

    public static boolean hasInternetConnection() {
        Context context = DSContext.getApplicationContext();
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // An active network that exists but is not connected still gives false.
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }

    public static String getAppName() {
        String applicationName = "";

        Context context = DSContext.getApplicationContext();
        if (context != null) {
            try {
                // Any exception while loading the label leaves the empty string.
                applicationName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            } catch (Exception ex) {
                // ignore
            }
        }

        return applicationName;
    }

    /**
     * Has three outcomes: the package's real info, null when the lookup throws, and a blank
     * PackageInfo whose fields keep their defaults when no context is set.
     */
    private static PackageInfo getPackageInfo() {
        Context context = DSContext.getApplicationContext();
        if (context != null) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (Exception ex) {
                return null;
            }
        }
        return new PackageInfo();
    }
}
