package de.valvono.ui.webview;

/**
 * Callback that decides what happens when a CustomWebView is asked to load a URL.
 */
public interface CustomWebViewUrlListener {
    boolean handleUrlLoading(String url);
}
