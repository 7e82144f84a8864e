package de.valvono.ui.imagegallery.listener;

/**
 * The Listener interface for receiving didFinishLoading events.
 */
public interface DidFinishLoadingListener {

    /**
     * Triggered in the view with the current image once the image is loaded.
     */
    public void didFinishLoading();
}
