/*
 * Tracks page loading in a WebView and decides where each navigation goes. Until a first page
 * other than about:blank has finished loading, links load inside the WebView. A load that starts
 * during another load is flagged as a redirect, so the finish in between is not reported. After
 * that first page, links open in an external app through the current activity. WebViewListener
 * hears of every page start and every reported finish, and the optional WebViewClientListener can
 * claim a URL first and also receives HTTP errors.
 */
package de.valvono.ui.components;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.valvono.listener.WebViewClientListener;
import de.valvono.listener.WebViewListener;
import de.valvono.singleton.DSLogic;

public class WebClient extends WebViewClient {

    public static final String WEB_VIEW_ABOUT_BLANK = "about:blank";

    /**
     * False from a page start or an in-WebView load until a finish with no redirect pending;
     * isLoading returns the opposite.
     */
    private boolean loadingFinished = true;
    /**
     * Set when a load is requested while another is still running; the next onPageFinished is then
     * skipped and clears the flag.
     */
    private boolean redirect = false;


    /**
     * Called on every page start and every reported finish with no null check, so the constructor
     * argument has to be non-null.
     */
    private WebViewListener webViewListener;

    private boolean mInitialPageLoaded = false;

    private WebViewClientListener mWebViewClientListener;

    /**
     * Constructor
     *
     * @param webViewListener - listener {@link WebViewListener}
     */

    public WebClient(WebViewListener webViewListener) {
        super();
        this.webViewListener = webViewListener;
    }

    /**
     * wrapper for webViewClient method
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (mWebViewClientListener != null && mWebViewClientListener.shouldOverrideUrlLoading(view, url)) {
            return true;
        } else {
            if (mInitialPageLoaded) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                Context context = DSLogic.getInstance().getCurrentActivity();
                if (context != null) {
                    try {
                        context.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this URI; ignore the navigation.
                    }
                }
            } else {
                // Example: page A is still loading and redirects to B, so redirect becomes true.
                // A's finish is then skipped and clears the flag, and only B's finish reaches the
                // listener and sets mInitialPageLoaded.
                if (!loadingFinished) {
                    redirect = true;
                }

                loadingFinished = false;
                view.loadUrl(url);
            }
            // Returning true in both branches stops the WebView from loading the URL by itself;
            // loads inside the view go through loadUrl above.
            return true;
        }
    }


    /**
     * wrapper for webviewclient method
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap facIcon) {
        loadingFinished = false;

        webViewListener.didStartLoadingURL(url);

    }


    /**
     * wrapper for webviewclient method
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        if (!redirect) {
            loadingFinished = true;
        }

        if (loadingFinished && !redirect) {
            webViewListener.didFinishedLoadingURL(url);
            if (!url.equals(WEB_VIEW_ABOUT_BLANK)) {
                mInitialPageLoaded = true;
            }
        } else {
            redirect = false;
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (mWebViewClientListener != null) {
            mWebViewClientListener.onReceivedHttpError(view, request, errorResponse);
        }
    }

    public boolean isLoading() {
        return !loadingFinished;
    }

    public void notifyStartLoading() {
        // Resets the first-page state, so links load inside the WebView again until the next
        // non-blank page finishes.
        mInitialPageLoaded = false;
    }

    public void setWebViewClientListener(WebViewClientListener listener) {
        mWebViewClientListener = listener;
    }
}
