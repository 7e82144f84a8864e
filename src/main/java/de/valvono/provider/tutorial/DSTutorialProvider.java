/*
 * Builds pager adapters that show tutorial HTML pages in web views for three screens: start, crop
 * and capture. Each adapter method forms a subdirectory of the external HTML asset directory and
 * asks native code for the pages in the app's language. It turns the returned base path into a
 * file URL that ends in a slash. It then wraps the page list in a WebViewPagerAdapter with the
 * current context. The native side is initialized once, when the class is loaded.
 */
package de.valvono.provider.tutorial;

import androidx.annotation.NonNull;

import de.valvono.singleton.DSLogic;
import de.valvono.ui.webview.CustomWebViewUrlListener;
import de.valvono.ui.webview.WebViewPagerAdapter;
import de.valvono.utils.DSAssetHelper;
import de.valvono.utils.DSConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class DSTutorialProvider {
    static {
        // Runs once when the class loads, so the native side is ready before any instance calls
        // getTutorialHtmlPages.
        initialize();
    }

    private DSTutorialResultContainer getTutorialHtmlPagesForPath(String htmlsPath) {
        // Passes the app's current language code so the native code can pick the matching
        // localized page set.
        return getTutorialHtmlPages(DSConstants.getAppLanguageCode(), htmlsPath);
    }

    @NonNull
    public WebViewPagerAdapter getStartTutorialAdapter(@NonNull CustomWebViewUrlListener webViewListener) {
        String htmlsPath = DSAssetHelper.getExternAssetsHtmlDirectoryPath() +
                "tutorial" + File.separator + "start" + File.separator;
        DSTutorialResultContainer tutorialResultContainer = getTutorialHtmlPagesForPath(htmlsPath);
        // Copies the returned array into a mutable list, since the adapter takes an ArrayList.
        ArrayList<String> tutorialHtmlPages = new ArrayList<>(Arrays.asList(tutorialResultContainer.getHtmlPages()));
        String basePath = BASE_PATH_PREFIX + tutorialResultContainer.getBasePathResult();
        if (!basePath.endsWith("/")) {
            basePath += "/";
        }

        return new WebViewPagerAdapter(DSLogic.getInstance().getCurrentContext(), tutorialHtmlPages, basePath, webViewListener);
    }

    @NonNull
    public WebViewPagerAdapter getScannedImageTutorialAdapter(@NonNull CustomWebViewUrlListener webViewListener) {
        String htmlsPath = DSAssetHelper.getExternAssetsHtmlDirectoryPath() + "tutorial"
                + File.separator + "crop" + File.separator;
        DSTutorialResultContainer tutorialResultContainer = getTutorialHtmlPagesForPath(htmlsPath);
        ArrayList<String> tutorialHtmlPages = new ArrayList<>(Arrays.asList(tutorialResultContainer.getHtmlPages()));
        String basePath = BASE_PATH_PREFIX + tutorialResultContainer.getBasePathResult();
        if (!basePath.endsWith("/")) {
            basePath += "/";
        }

        return new WebViewPagerAdapter(DSLogic.getInstance().getCurrentContext(), tutorialHtmlPages, basePath, webViewListener);
    }

    @NonNull
    public WebViewPagerAdapter getCaptureTutorialAdapter(@NonNull CustomWebViewUrlListener webViewListener) {
        String htmlsPath = DSAssetHelper.getExternAssetsHtmlDirectoryPath() +
                "tutorial" + File.separator + "capture" + File.separator;
        DSTutorialResultContainer tutorialResultContainer = getTutorialHtmlPagesForPath(htmlsPath);
        ArrayList<String> tutorialHtmlPages = new ArrayList<>(Arrays.asList(tutorialResultContainer.getHtmlPages()));
        String basePath = BASE_PATH_PREFIX + tutorialResultContainer.getBasePathResult();
        if (!basePath.endsWith("/")) {
            basePath += "/";
        }

        return new WebViewPagerAdapter(DSLogic.getInstance().getCurrentContext(), tutorialHtmlPages, basePath, webViewListener);
    }


    // =============================================================================================
    // Native methods
    // =============================================================================================


    private static final String BASE_PATH_PREFIX = "file://";
    private static native void initialize();
    private native DSTutorialResultContainer getTutorialHtmlPages(String languageCode, String htmlsPath);
}
