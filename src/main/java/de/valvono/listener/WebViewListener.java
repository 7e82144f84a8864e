package de.valvono.listener;

/**
 * A listener for the loading state of a WebView.
 */
public interface WebViewListener
{

    /**
     * Called, when loading an URL in the WebView has finished.
     *
     * @param url The URL that has finished loading.
     */
    void didFinishedLoadingURL(String url);

    /**
     * Called, when loading an URL in the WebView has started.
     *
     * @param url The URL that started loading.
     */
    void didStartLoadingURL(String url);
}
