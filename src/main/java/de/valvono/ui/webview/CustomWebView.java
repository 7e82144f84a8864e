/*
 * A WebView set up to show HTML strings. onCreateView configures rendering, clients and settings,
 * and setUpWebViewWithHtmlString then loads markup against a base path; WebViewPagerAdapter calls
 * them in that order so the settings are in place before content loads. As a WebViewClientListener
 * it registers itself with its own WebClient, and the URL loads it is asked about go to an
 * optional CustomWebViewUrlListener.
 */
package de.valvono.ui.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import de.valvono.DSContext;
import de.valvono.listener.WebViewClientListener;
import de.valvono.listener.WebViewListener;
import de.valvono.ui.components.WebClient;
import de.valvono.utils.DSLogUtils;

import org.slf4j.Logger;

public class CustomWebView extends WebView implements WebViewClientListener {


    protected Logger LOG = DSLogUtils.getLogger(getClass());

    public static final String SUBMIT_START_TUTORIAL_URL = "sc://tutorial-start-hide";
    public static final String SUBMIT_SCANNED_TUTORIAL_URL = "sc://tutorial-scanned-hide";
    public static final String SUBMIT_TUTORIAL_NEXT_PAGE = "sc://tutorial-nextpage";
    public static final String SUBMIT_TUTORIAL_SHOW_ALWAYS = "?hideforever=0";
    public static final String SUBMIT_TUTORIAL_HIDE_ALWAYS = "?hideforever=1";

    private final static String ENCODING_UTF_8 = "utf-8";
    private final static String CONTENT_TYPE_TEXT_HTML = "text/html";

    private WebClient mWebClient;

    CustomWebViewUrlListener mCustomWebViewUrlListener;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (mCustomWebViewUrlListener != null) {
            return mCustomWebViewUrlListener.handleUrlLoading(url);
        }
        return false;
    }

    public void setCustomWebViewUrlListener(CustomWebViewUrlListener webViewUrlListener) {
        this.mCustomWebViewUrlListener = webViewUrlListener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void onCreateView() {
        // Renders in software rather than on a hardware layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setLongClickable(false);
        // Returning true consumes long presses, which stops the WebView's default long-press
        // handling such as text selection.
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // The client has to exist before setupWebViewClientListener runs below; otherwise that
        // method only logs and this view never receives the client's callbacks.
        mWebClient = new WebClient(new WebViewListener() {
            @Override
            public void didStartLoadingURL(String url) {
            }

            @Override
            public void didFinishedLoadingURL(String url) {
            }
        });
        setPadding(0, 0, 0, 0);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        setWebViewClient(mWebClient);
        setWebChromeClient(new WebChromeClient());
        // Remote debugging of the web contents is switched on only when the application is flagged
        // as debuggable.
        if (0 != (DSContext.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        WebSettings webSettings = getSettings();
        if (null != webSettings) {
            // JavaScript and DOM storage let the loaded HTML run scripts and use local storage,
            // and pinch zoom stays available while the on-screen zoom buttons are hidden.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(false);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setAllowFileAccess(true);
        } else {
            LOG.warn("web settings was null, could not set settings");
        }
        setupWebViewClientListener();
        // Transparent so that the parent's background shows behind the page.
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setUpWebViewWithHtmlString(String htmlString, String basePath) {
        // With false, only the in-memory cache is cleared and disk files are kept, before the new
        // markup is loaded.
        clearCache(false);
        // Relative links, images and scripts in the HTML resolve against basePath, and the text is
        // read as UTF-8 HTML.
        loadDataWithBaseURL(basePath, htmlString, CONTENT_TYPE_TEXT_HTML, ENCODING_UTF_8, "");
    }

    private void setupWebViewClientListener() {
        // mWebClient is only assigned in onCreateView, so calling this earlier would find it null
        // and just log.
        if (null != mWebClient) {
            mWebClient.setWebViewClientListener(this);
        } else {
            LOG.debug("mWebViewClientListener is null or webclient was null");
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

    }
}
