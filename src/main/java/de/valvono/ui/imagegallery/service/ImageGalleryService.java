package de.valvono.ui.imagegallery.service;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import de.valvono.DSContext;
import de.valvono.ui.imagegallery.listener.ImageProviderListener;
import de.valvono.ui.imagegallery.singleton.ImageGalleryLogic;
import de.valvono.ui.imagegallery.ui.GalleryActivity;
import de.valvono.utils.DSLogUtils;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.util.List;

import org.slf4j.Logger;

/**
 * Process-wide singleton that carries the gallery configuration from the caller to
 * GalleryActivity; values stay set until overwritten.
 */
public class ImageGalleryService {

    // Must be initialized before the instance, the constructor logs
    private static Logger LOG = DSLogUtils.getLogger(ImageGalleryService.class);

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static ImageGalleryService mInstance = new ImageGalleryService();

    private List<String> mImageUrlList;

    private List<String> mThumbnailUrlList;

    private List<String> mDescriptionList;

    private List<? extends ImageProviderListener> mImageProviderList;

    // Thumbnail width and height
    private int mThumbnailWidth;

    private int mThumbnailHeight;

    // LargeImage width and height
    private int mLargeImageWidth;

    private int mLargeImageHeight;

    /**
     * Zero means no color is set; GalleryAdapter then leaves its view background colors unchanged.
     */
    private int mBackgroundColor = 0;

    private int mThumbnailBackgroundColor = 0;

    // Selected image
    private int mSelectedIndex = 0;

    private boolean mAlignThumbnailBottom = false;

    /**
     * Held by the singleton until replaced or cleared with null.
     */
    private Toolbar mToolbar = null;

    /**
     * The image gallery service initialization
     */
    private ImageGalleryService() {
        LOG.debug("Image Gallery Service was created.");
    }

    /**
     * Get the ImageGalleryService.
     *
     * @return The image gallery service.
     */
    public static ImageGalleryService getInstance() {
        return mInstance;
    }

    /**
     * Load the default thumbnail background color from the resources.
     */
    private void initialize() {
        // Needs a current activity. Every init overload calls this, so it resets any thumbnail
        // background color set earlier; set that color after init.
        mThumbnailBackgroundColor = (DSContext.getCurrentActivity().getResources()
                .getColor(R.color.image_gallery_thumbnail_background));
    }

    /**
     * Set the configuration for the image gallery service.
     *
     * @param imageUrlList The image url list.
     * @param thumbnailUrlList The thumbnail url list.
     * @param descriptionList A list of descriptions.
     */
    public void initImageGallery(List<String> imageUrlList, List<String> thumbnailUrlList,
            List<String> descriptionList) {
        // Set description list
        mDescriptionList = descriptionList;
        // Set internal information
        mImageUrlList = imageUrlList;
        ImageGalleryLogic.getInstance().setUsesUrl(true);
        // Load defaults
        initialize();
        // Set internal information
        mThumbnailUrlList = thumbnailUrlList;
        // Logging reads the size of every list, so a null argument throws NullPointerException
        // here, after the fields are already assigned.
        LOG.info("Image Gallery Service was initialized with urlImageList of size: " + imageUrlList.size()
                + ", urlThumbnailList of size: " + thumbnailUrlList.size() + " descriptionList of size: "
                + descriptionList.size());
    }

    /**
     * Set the configuration for the image gallery service.
     *
     * @param imageUrlList The image url list.
     * @param thumbnailUrlList The thumbnail url list.
     */
    public void initImageGallery(List<String> imageUrlList, List<String> thumbnailUrlList) {
        // Set internal information
        mImageUrlList = imageUrlList;
        // The description list is not touched and keeps any value from an earlier call.
        mThumbnailUrlList = thumbnailUrlList;
        ImageGalleryLogic.getInstance().setUsesUrl(true);
        // Load defaults
        initialize();
        LOG.info("Image Gallery Service was initialized with urlImageList of size: " + imageUrlList.size()
                + ", urlThumbnailList of size: " + thumbnailUrlList.size());
    }

    /**
     * Set the configuration for the image gallery service.
     *
     * @param imageUrlList The image url list.
     */
    public void initImageGallery(List<String> imageUrlList) {
        // Set internal information
        mImageUrlList = imageUrlList;
        // Load defaults
        initialize();
        ImageGalleryLogic.getInstance().setUsesUrl(true);
        // Thumbnail and description lists keep whatever earlier calls set.
        LOG.info("Image Gallery Service was initialized with urlImageList of size: " + imageUrlList.size());
    }

    /**
     * Init the image gallery via the image provider listener.
     *
     * @param imageProviderList The ImageProvider list.
     */
    public void initImageGalleryWithProvider(List<? extends ImageProviderListener> imageProviderList) {
        // Set internal information
        mImageProviderList = imageProviderList;
        // Set model
        ImageGalleryLogic.getInstance().setUsesUrl(false);
        // Prepare services
        initialize();
        LOG.info("Image Gallery Service was initialized with imageProviderList of size: " + imageProviderList.size());
    }

    /**
     * Init the gallery per provider with additional description list.
     *
     * @param imageProviderList The image provider list.
     * @param descriptionList Is the list with description strings.
     */
    public void initImageGalleryWithProvider(List<? extends ImageProviderListener> imageProviderList,
            List<String> descriptionList) {
        // Set internal information
        mImageProviderList = imageProviderList;
        // Set description list
        mDescriptionList = descriptionList;
        // Set model
        ImageGalleryLogic.getInstance().setUsesUrl(false);
        // Prepare services
        initialize();
        // Both lists must be non-null, since their sizes are read for logging after they are
        // stored.
        LOG.info("Image Gallery Service was initialized with imageProviderList of size: " + imageProviderList.size()
                + " descriptionList of size: " + descriptionList.size());
    }

    /**
     * Get the image url list.
     *
     * @return The image url list.
     */
    public List<String> getImageUrlList() {
        return mImageUrlList;
    }

    /**
     * Get the thumbnail url list.
     *
     * @return The image thumbnail url list, if available or the image list
     */
    public List<String> getThumbnailUrlList() {
        // Thumbnails are used only when their count matches the image count; 5 images with 4
        // thumbnails returns the 5 image URLs. With no image list the result is null.
        if (mThumbnailUrlList != null && (mImageUrlList != null) && (mThumbnailUrlList.size() == mImageUrlList.size())) {
            return mThumbnailUrlList;
        }
        return mImageUrlList;
    }

    /**
     * Get the thumbnail width.
     *
     * @return The width.
     */
    public int getThumbnailWidth() {
        return mThumbnailWidth;
    }

    /**
     * Set the thumbnail width.
     *
     * @param thumbnailWidth The new width.
     */
    public void setThumbnailWidth(int thumbnailWidth) {
        LOG.debug("Thumbnail width is set to: " + thumbnailWidth);
        mThumbnailWidth = thumbnailWidth;
    }

    /**
     * Get the thumbnail height.
     *
     * @return The height.
     */
    public int getThumbnailHeight() {
        return mThumbnailHeight;
    }

    /**
     * Set the thumbnail height.
     *
     * @param thumbnailHeight The new height.
     */
    public void setThumbnailHeight(int thumbnailHeight) {
        LOG.debug("Thumbnail height is set to: " + thumbnailHeight);
        mThumbnailHeight = thumbnailHeight;
    }

    /**
     * Get the large image width.
     *
     * @return The width.
     */
    public int getLargeImageWidth() {
        return mLargeImageWidth;
    }

    /**
     * Set the width of the large image.
     *
     * @param largeImageWidth The new width.
     */
    public void setLargeImageWidth(int largeImageWidth) {
        LOG.debug("LargeImage width is set to: " + largeImageWidth);
        mLargeImageWidth = largeImageWidth;
    }

    /**
     * Get the height of the large image.
     *
     * @return The height.
     */
    public int getLargeImageHeight() {
        return mLargeImageHeight;
    }

    /**
     * Set the height of the large image.
     *
     * @param largeImageHeight The new image height.
     */
    public void setLargeImageHeight(int largeImageHeight) {
        LOG.debug("LargeImage height is set to: " + largeImageHeight);
        mLargeImageHeight = largeImageHeight;
    }

    /**
     * Get the gallery background color integer.
     *
     * @return The background color.
     */
    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    /**
     * Set the background color.
     *
     * @param backgroundColor The new background color.
     */
    public void setBackgroundColor(int backgroundColor) {
        LOG.debug("Background color is set to: " + backgroundColor);
        mBackgroundColor = backgroundColor;
    }

    /**
     * Get the selected index if provided.
     *
     * @return The selected index or 0.
     */
    public int getSelectedIndex() {
        // Not checked against the image count here.
        return mSelectedIndex;
    }

    /**
     * Get the image provider list.
     *
     * @return Is the image provider list or null.
     */
    public List<? extends ImageProviderListener> getImageProviderList() {
        return mImageProviderList;
    }

    /**
     * Get the current description list.
     *
     * @return Is the list of descriptions or null.
     */
    public List<String> getDescriptionList() {
        // Check if description list available
        if (mDescriptionList != null) {
            // Descriptions are returned only when their count matches the URL list or the provider
            // list, regardless of the mode; 3 images with 2 descriptions gives null.
            if ((mImageUrlList != null && mDescriptionList.size() == mImageUrlList.size()) || ((mImageProviderList != null &&
                    mImageProviderList.size() == mDescriptionList.size()))) {
                return mDescriptionList;
            }
        }
        return null;
    }

    /**
     * Launch image gallery.
     */
    public void showImageGallery() {
        // Requires DSContext to have a current activity.
        LOG.info("Launch image gallery");
        // Create and start image gallery activity
        final Intent i = new Intent(DSContext.getCurrentActivity(), GalleryActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Run the activity
        DSContext.getCurrentActivity().startActivity(i);
    }

    /**
     * Launch image gallery with specific index.
     *
     * @param selectedIndex Is the selected index.
     */
    public void showImageGallery(int selectedIndex) {
        // The index stays stored, so a later showImageGallery() without an index opens at the same
        // image.
        LOG.info("Launch image gallery with selected image index: " + selectedIndex);
        // Store selected index
        mSelectedIndex = selectedIndex;
        // Launch gallery
        showImageGallery();
    }

    /**
     * Get the number of images in the gallery.
     *
     * @return The number of images.
     */
    public int getImageCount() {
        // The count follows the mode flag in ImageGalleryLogic, not which list was set; a null
        // list in the active mode counts as 0.
        return ImageGalleryLogic.getInstance().isUsesUrl() ? mImageUrlList == null ? 0 : mImageUrlList.size() :
                mImageProviderList == null ? 0 : mImageProviderList.size();
    }

    public boolean isAlignThumbnailBottom() {
        return mAlignThumbnailBottom;
    }

    public void setAlignThumbnailBottom(boolean alignThumbnailBottom) {
        LOG.debug("set alignTumbnailBottom is set to: " + alignThumbnailBottom);
        mAlignThumbnailBottom = alignThumbnailBottom;
    }

    public int getThumbnailBackgroundColor() {
        return mThumbnailBackgroundColor;
    }

    public void setThumbnailBackgroundColor(int backgroundColor) {
        LOG.debug("ThumbnailBackground color is set to: " + backgroundColor);
        mThumbnailBackgroundColor = backgroundColor;
    }

    /**
     * Get the toolbar if set.
     *
     * @return The toolbar or null.
     */
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Set the toolbar.
     *
     * @param toolbar The toolbar object to be set as title or null.
     */
    public void setToolbar(Toolbar toolbar) {
        LOG.debug("Toolbar was set.");
        mToolbar = toolbar;
    }
}
