package de.valvono.listener;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * The webview client listener.
 */
public interface WebViewClientListener
{

    /**
     * Called, when an URL should be handled.
     *
     * @param view The webview.
     * @param url  The URL that should be handled.
     * @return Should the webview handle the url
     */
    boolean shouldOverrideUrlLoading(WebView view, String url);

    /**
     * Called, when loading a webview has failed.
     *
     * @param view     The view that has problems.
     * @param request  The request for loading.
     * @param response The response.
     */
    void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response);
}
