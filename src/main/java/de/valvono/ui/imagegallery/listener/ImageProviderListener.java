package de.valvono.ui.imagegallery.listener;

import android.graphics.Bitmap;

/**
 * The Listener interface providing the images shown in the image gallery.
 */
public interface ImageProviderListener {

    /**
     * Triggered by the adapter to access the view bitmap or a large bitmap from the provider.
     *
     * @return The resulting bitmap or null if not implemented / available.
     */
    public Bitmap ImageGalleryGetFullscreenImage();

    /**
     * Triggered by the adapter to access the thumb bitmap from the provider.
     *
     * @return The resulting bitmap or null if not implemented / available.
     */
    public Bitmap ImageGalleryGetThumbnailImage();
}
