package de.valvono.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import de.valvono.DSConfigurationUtils;
import de.valvono.DSContext;
import de.valvono.DSInstanceManager;
import de.valvono.app.DSBaseFragment;
import de.valvono.listener.WebViewClientListener;
import de.valvono.listener.WebViewListener;
import de.valvono.services.DSUserService;
import de.valvono.singleton.DSLogic;
import de.valvono.singleton.DSWorkflow;
import de.valvono.ui.components.WebClient;
import de.valvono.utils.DSAssetHelper;
import de.valvono.utils.DSConstants;
import de.valvono.utils.DSToolbarHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.util.HashMap;
import java.util.Map;

/**
 * This <code>Fragment</code> shows a web site or a local html string in a web view.
 */
public class WebsiteFragment extends DSBaseFragment implements WebViewClientListener {

    /**
     * server returns this error if the app has to be updated
     */
    static final int STATUSCODE_UPDATE_REQUIRED = 426;
    /**
     * tag prefix for a tel tag
     */
    private static final String TEL = "tel:";
    /**
     * tag prefix of a mailto tag
     */
    private static final String MAILTO = "mailto:";
    /**
     * message text mime type
     */
    private static final String MESSAGE_TEXT = "message/text";
    /**
     * static string which is called from server when change password was successful
     */
    private static final String PASSWORD_RESET_SUCCESS_URL = "sc://change-password-success";
    /**
     * webView object which will be used
     */
    private WebView mWebView;
    /**
     * web view client
     */
    private WebClient mWebClient;
    /**
     * progress bar object which will be shown instead of web view if the website is been loaded
     */
    private ProgressBar mProgressBar;
    /**
     * url which will be loaded
     */
    private String mUrl;
    /**
     * html string which will be loaded as webpage in the web view
     */
    private String mHtmlString;
    /**
     * used base URL with local content in web view
     */
    private String mBaseUrl;
    /**
     * title of the toolbar which will be updated when the web site appears
     */
    private String mToolbarTitle;
    /**
     * listener which is informed about web view client events
     */
    private WebViewClientListener mWebViewClientListener;
    /**
     * menu object for the web view
     */
    private Menu mWebViewMenu;
    /**
     * This is reset on every loadUrl() call, so the 426 handling runs at most once per load.
     */
    boolean mReceivedErrorResponse = false;
    /**
     * This becomes false after a 426 response and stays false until setIsAllowedToGoBack() is
     * called.
     */
    boolean mIsAllowedToGoBack = true;
    /**
     * When true, the loading indicator is never shown, because local content needs no network.
     */
    private boolean mIsLocalWebsite = false;
    /**
     * static string which is prefix for a file url of a webpage. it is used as base url when loading a html string into the webview.
     */
    public static final String FILE_PATH_PREFIX = "file://";
    /**
     * map of additional http headers for the web view requests.
     */
    private Map<String, String> mAdditionalHttpHeaders;

    /**
     * sets the web view client listener interface
     *
     * @param webViewClientListener instance of the web view client listener
     */
    public void setWebViewClientListener(WebViewClientListener webViewClientListener) {
        mWebViewClientListener = webViewClientListener;
    }

    /**
     * gets the current URL which will be or is loaded in the web view
     *
     * @return the current URL which will be or is loaded in the web view
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * sets the current URL which will be or is loaded in the web view
     *
     * @param url the current URL which will be or is loaded in the web view
     */
    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * set up the <code>WebsiteFragment</code> instance with a web site url and a toolbar title
     *
     * @param url     web site url which will be loaded
     * @param toolbarTitle the title of the toolbar which will be updated when the web site appears
     */
    public void setUpWithUrl(String url, String toolbarTitle) {
        // mHtmlString is cleared because loadCurrentPage() and onResume() treat a non-null html
        // string as a local page.
        mIsLocalWebsite = false;
        showOptionsMenu(true);
        mUrl = url;
        mHtmlString = null;
        setupWebsiteFragment(toolbarTitle);
    }

    /**
     * set up the <code>WebsiteFragment</code> instance with a html string and a toolbar title
     *
     * @param htmlString html string that will be shown
     * @param toolbarTitle the title of the toolbar which will be updated when the web site appears
     * @param baseUrl    used base url with local content in web view
     */

    public void setUpWithHtmlString(String htmlString, String toolbarTitle, String baseUrl) {
        //basic setup
        mIsLocalWebsite = true;
        // Local pages get no refresh, cancel or info menu.
        showOptionsMenu(false);
        //set up html string
        mHtmlString = htmlString;
        // mUrl is cleared so that loadCurrentPage() takes the html branch; it checks the url
        // first.
        mUrl = null;
        //prefix base url with the file scheme
        mBaseUrl = FILE_PATH_PREFIX + baseUrl;
        setupWebsiteFragment(toolbarTitle);
    }

    /**
     * setup the website fragment by saving the toolbar title and setting the title
     *
     * @param toolbarTitle the title of the toolbar which will be updated when web site appears
     */
    private void setupWebsiteFragment(String toolbarTitle) {
        mToolbarTitle = toolbarTitle;
        setToolbarTitle();
        // If the view is not created yet, this only logs a warning. initializeViews() loads the
        // page again once the WebView exists.
        loadCurrentPage();
    }

    /**
     * sets the toolbar title to main message
     */
    private void setToolbarTitle() {
        DSToolbarHelper.getInstance().setCurrentToolbarTitle(mToolbarTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parentViewGroup, Bundle bundle) {
        super.onCreate(bundle);

        View view = inflater.inflate(R.layout.fragment_website, parentViewGroup, false);

        mWebView = (WebView) view.findViewById(R.id.website_webview);
        mProgressBar = (ProgressBar) view.findViewById(R.id.website_progress);
        // The indeterminate spinner is tinted with the configured main colour.
        mProgressBar.getIndeterminateDrawable().setColorFilter(DSConfigurationUtils.mainColor(), PorterDuff.Mode.MULTIPLY);

        // Must run after the view lookups, because it configures mWebView and starts the first
        // load.
        initializeViews();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        DSLogic.getInstance().getCurrentActivity().showToolbar();

        // The home button and drawer are only offered when hosted by the main activity.
        if (DSLogic.getInstance().getCurrentActivityType() == DSLogic.ActivityType.MAIN_ACTIVITY) {
            DSLogic.getInstance().getCurrentActivity().showHomeButton();
            DSLogic.getInstance().getCurrentActivity().toggleDrawerLayoutVisibility(true);
        } else {
            DSLogic.getInstance().getCurrentActivity().hideHomeButton();
        }

        // if it is no local website the options menu should be shown to allow a reset top the needed page
        if (mHtmlString != null) {
            // it is a local website so no options menu is needed here
            showOptionsMenu(false);
        } else {
            // it might be a url so the user is able to reset the page by showing the options menu
            showOptionsMenu(true);
        }

        // The title is set again on every resume, so it is restored when returning to this
        // fragment.
        setToolbarTitle();
    }

    /**
     * sets the options menu for the current fragment to visible or invisible
     *
     * @param visible set options menu to visible or invisible; true if it should be visible and false if it should be invisible
     */
    private void showOptionsMenu(boolean visible) {
        // Rebuilds the menu at once; before the fragment is attached there is no activity, and
        // only the flag is stored.
        setHasOptionsMenu(visible);
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem infoMenuItem = menu.findItem(R.id.menu_action_webview_registration_info);
        MenuItem cancelMenuItem = menu.findItem(R.id.menu_action_webview_cancel);
        MenuItem refreshMenuItem = menu.findItem(R.id.menu_action_webview_refresh);

        DSToolbarHelper.getInstance().setTintColorForMenuItem(infoMenuItem);
        DSToolbarHelper.getInstance().setTintColorForMenuItem(cancelMenuItem);
        DSToolbarHelper.getInstance().setTintColorForMenuItem(refreshMenuItem);
        super.onPrepareOptionsMenu(menu);

        // Visibility must be updated after tinting, because it depends on the current URL and
        // loading state.
        manipulateMenuItems();
    }

    /**
     * show the loading indicator and hide the content
     */
    public void showLoadingIndicator() {
        //don't show progress bar if the webview content is local and not needing internet
        if (mIsLocalWebsite) {
            hideLoadingIndicator();
        } else {
            // INVISIBLE keeps the WebView's layout space while the spinner covers the screen.
            mWebView.setVisibility(View.INVISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * hide the loading indicator and show the content
     */
    public void hideLoadingIndicator() {
        mProgressBar.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.website_menu, menu);
        // The menu is kept so that load callbacks can show or hide items outside the options menu
        // callbacks.
        mWebViewMenu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Returning false leaves unknown items to other handlers.
        boolean result = true;

        if (menuItem.getItemId() == R.id.menu_action_webview_registration_info) {
            showRegistrationInfoPage();
        } else if (menuItem.getItemId() == R.id.menu_action_webview_cancel) {
            cancelRequest();
        } else if (menuItem.getItemId() == R.id.menu_action_webview_refresh) {
            refresh();
        } else {
            result = false;
        }

        manipulateMenuItems();
        return result;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initializeViews() {
        // Every start or end of a load swaps the spinner and the cancel/refresh items.
        mWebClient = new WebClient(new WebViewListener() {
            @Override
            public void didStartLoadingURL(String url) {
                showLoadingIndicator();
                manipulateMenuItems();
            }

            @Override
            public void didFinishedLoadingURL(String url) {
                hideLoadingIndicator();
                manipulateMenuItems();
            }
        });

        mWebView.setPadding(0, 0, 0, 0);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebViewClient(mWebClient);
        mWebView.setWebChromeClient(new WebChromeClient());

        //activate debug console logging for webview
        ApplicationInfo applicationInfo = DSContext.getApplicationContext().getApplicationInfo();
        // FLAG_DEBUGGABLE is only set in debuggable builds. The debugging switch is static and
        // applies to every WebView in the process.
        final int applicationDebugFlag = applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE;
        if (0 != applicationDebugFlag) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        WebSettings webSettings = mWebView.getSettings();
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            //load pages zoomed out to fit the screen
            webSettings.setLoadWithOverviewMode(true);
            //disable wide viewport
            webSettings.setUseWideViewPort(false);
            //lay out the page content in a single column
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setAllowFileAccess(true);
        } else {
            LOG.warn("web settings was null, could not set settings");
        }

        // The order matters: mWebClient must exist before the listener is attached to it, and both
        // before the first load.
        setWebViewClientListener(this);
        setupWebViewClientListener();
        loadCurrentPage();
    }

    private void loadCurrentPage() {
        if (null != mWebView) {
            // Only the in-memory cache is cleared (false). Disk cache stays for offline loads.
            mWebView.clearCache(false);
            // Blanks the previous page first, so old content is not shown while the new one loads.
            loadUrl("about:blank");
            if (null != mUrl) {
                // Without a connection, pages are served only from cache; a page that was never
                // cached fails to load.
                int cacheMode = !DSConstants.hasInternetConnection() ? WebSettings.LOAD_CACHE_ONLY : WebSettings.LOAD_DEFAULT;
                mWebView.getSettings().setCacheMode(cacheMode);
                loadUrl(mUrl);
            } else if (null != mHtmlString) {
                mWebView.loadDataWithBaseURL(mBaseUrl, mHtmlString, CONTENT_TYPE_TEXT_HTML, ENCODING_UTF_8, "");
            }
        } else {
            LOG.warn("could not load current page, because web view was not yet initialized");
        }
    }

    /**
     * Encoding for the html string loaded into the <code>WebView</code>
     */
    private static final String ENCODING_UTF_8 = "utf-8";

    /**
     * Content type for the html string loaded into the <code>WebView</code>
     */
    private static final String CONTENT_TYPE_TEXT_HTML = "text/html";

    private void setupWebViewClientListener() {
        // Both must exist; otherwise client events are not forwarded and only a debug line is
        // logged.
        if (null != mWebClient && null != mWebViewClientListener) {
            mWebClient.setWebViewClientListener(mWebViewClientListener);
        } else {
            LOG.debug("mWebViewClientListener is null or webclient was null");
        }
    }

    /**
     * hides and shows the menu items, depending on the current state of the website
     */
    private void manipulateMenuItems() {
        // This is a no-op until both the view and the menu exist; the load callbacks can run
        // before the menu is created.
        if (null != mWebView && null != mWebViewMenu) {
            MenuItem infoMenuItem = mWebViewMenu.findItem(R.id.menu_action_webview_registration_info);
            // The info item needs the feature flag, an info URL, and a current URL exactly equal
            // to the registration URL. This is a plain string compare, so a trailing slash or
            // query makes it differ.
            if (DSConfigurationUtils.isRegistrationWebViewInfoSiteEnabled()
                    && null != DSConfigurationUtils.getRegistrationWebViewInfoSiteUrl()
                    && null != mWebView.getUrl()
                    && mWebView.getUrl().equals(DSConfigurationUtils.getRegistrationWebViewUrl())) {
                showMenuItem(infoMenuItem);
            } else {
                hideMenuItem(infoMenuItem);
            }

            MenuItem cancelMenuItem = mWebViewMenu.findItem(R.id.menu_action_webview_cancel);
            showMenuItem(cancelMenuItem);
            // Cancel is visible only while loading and refresh only while idle, so exactly one of
            // the two is shown.
            if (!mWebClient.isLoading()) {
                hideMenuItem(cancelMenuItem);
            }

            MenuItem refreshMenuItem = mWebViewMenu.findItem(R.id.menu_action_webview_refresh);
            showMenuItem(refreshMenuItem);

            if (mWebClient.isLoading()) {
                hideMenuItem(refreshMenuItem);
            }
        }

    }

    /**
     * cancels a http request when options menu button is pressed
     */
    private void cancelRequest() {
        if (null != mWebView) {
            mWebView.stopLoading();
        }
    }

    /**
     * re-loads the page when options item menu is pressed
     */
    private void refresh() {
        if (null != mWebView) {
            mWebView.loadUrl(mWebView.getUrl());
        }
    }

    /**
     * shows the registration information page
     */
    private void showRegistrationInfoPage() {
        if (null != mWebView) {
            loadUrl(DSConfigurationUtils.getRegistrationWebViewInfoSiteUrl());
        }
    }


    /**
     * Loads the passed url via the additional headers.
     */

    private void loadUrl(String url) {
        // add additional headers.
        if (null == mAdditionalHttpHeaders) {
            // add additional http headers on the first request.
            mAdditionalHttpHeaders = new HashMap<>();
            // The map is built once per fragment, so the user name from the first load is sent on
            // all later loads.
            mAdditionalHttpHeaders.put("From", DSUserService.getLatestUserName());
        }
        if (null != mWebView) {
            String userAgent = mWebView.getSettings().getUserAgentString();
            String userAgentSuffix = " " + DSUserService.getUserAgent();
            if (null == userAgent || !userAgent.endsWith(userAgentSuffix)) {
                mWebView.getSettings().setUserAgentString(userAgent + userAgentSuffix);
            }
            // Reset before each load so a new 426 response is handled again.
            mReceivedErrorResponse = false;
            // Marks the client as loading before the request, so the menu shows cancel at once.
            mWebClient.notifyStartLoading();
            mWebView.loadUrl(url, mAdditionalHttpHeaders);
        }
    }

    /**
     * indicating if the website is allowed to go back in its browser history or not
     *
     * @return true if allowed, false if not allowed
     */
    @Override
    public boolean isAllowedToGoBack() {
        return mIsAllowedToGoBack;
    }

    /* OVERRIDDEN METHODS */

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // true tells the WebView the URL was handled here and must not be loaded.
        boolean result = true;

        if (url.startsWith(TEL)) {
            // ACTION_DIAL only opens the dialer with the number; it places no call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                LOG.warn("no dialer app found to handle phone link");
            }
        } else if (url.startsWith(MAILTO)) {
            // SENDTO with a mailto URI limits the choice to mail apps; with none installed, a
            // toast is shown instead.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse(url));
            try {
                startActivity(Intent.createChooser(intent, DSAssetHelper.getString(R.string.action_send_mail)));
            } catch (ActivityNotFoundException exception) {
                Toast.makeText(DSLogic.getInstance().getCurrentActivity(), DSAssetHelper.getString(R.string.action_no_mail_client_found), Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals(PASSWORD_RESET_SUCCESS_URL)) {
            // After a successful password change, the local session, fingerprint login and
            // remembered login data are cleared.
            DSUserService.localLogout();
            // reset fingerprint authentication and remembered login data
            DSInstanceManager.getDsManager().resetFingerPrintAuthenticationEnabled();
            DSInstanceManager.getDsManager().resetRememberUserLoginData();
        } else {
            // Any other URL is loaded by the WebView itself.
            result = false;
        }

        return result;
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // 426 Upgrade Required shows the upgrade view once per load and blocks back navigation.
        if (errorResponse != null && errorResponse.getStatusCode() == STATUSCODE_UPDATE_REQUIRED && !mReceivedErrorResponse) {
            DSWorkflow.getInstance().showUpgradeAppView();
            mReceivedErrorResponse = true;
            mIsAllowedToGoBack = false;
        }
    }

    /**
     * setting webview back navigation property.
     *
     * @param isAllowedToGoBack - if set to true, webview back navigation works normally.
     */
    public void setIsAllowedToGoBack(boolean isAllowedToGoBack) {
        mIsAllowedToGoBack = isAllowedToGoBack;
    }
}
