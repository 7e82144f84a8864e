package de.valvono.ui.imagegallery.singleton;

import android.graphics.Point;
import android.view.Display;

import de.valvono.ui.imagegallery.service.ImageGalleryService;
import de.valvono.ui.imagegallery.ui.GalleryActivity;
import de.valvono.utils.DSLogUtils;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import org.slf4j.Logger;

/**
 * Logic controller for the image gallery. Singleton based implementation.
 */
public class ImageGalleryLogic {
    private static Logger LOG = DSLogUtils.getLogger(ImageGalleryLogic.class);
    /**
     * Created when the class loads, so getInstance never returns null and needs no
     * synchronization.
     */
    private static ImageGalleryLogic sInstance = new ImageGalleryLogic();
    private boolean mShowText = true;
    private boolean mUsesUrl = true;

    private ImageGalleryLogic() {
        initialize();
    }

    /**
     * Initialize the image gallery activity
     * @param activity to initialize
     */
    public void setImageGalleryActivity(GalleryActivity activity) {
        LOG.debug("Image Gallery startup calculations");
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        // Check with and height of thumbnail images
        if (ImageGalleryService.getInstance().getThumbnailWidth() == 0 && ImageGalleryService.getInstance().getThumbnailHeight() == 0) {
            // Reached only when both thumbnail sizes are still zero; if either was set, both stay
            // as they are. Thumbnails are square, a third of the screen width in integer pixels:
            // 1080 px wide gives 360x360.
            ImageGalleryService.getInstance().setThumbnailWidth(width / 3);
            ImageGalleryService.getInstance().setThumbnailHeight(ImageGalleryService.getInstance().getThumbnailWidth());
            LOG.info("No thumbnail size is set using calculated size of: "+ImageGalleryService.getInstance().getThumbnailWidth()+"/"+ImageGalleryService.getInstance().getThumbnailHeight());
        }

        // check the with and height of the large images
        if (ImageGalleryService.getInstance().getLargeImageWidth() == 0 && ImageGalleryService.getInstance().getLargeImageHeight() == 0) {
            // Reached only when both large image sizes are zero. The margin is taken off both
            // sides: a 1920 px high screen with a 16 px margin gives 1888.
            ImageGalleryService.getInstance().setLargeImageHeight(height - ImageGalleryService.getInstance().getLargeImageHeight() - activity.getResources().getDimensionPixelSize(R.dimen.image_gallery_large_image_margin)*2);
            // Same rule for the width: 1080 px wide with a 16 px margin gives 1048.
            ImageGalleryService.getInstance().setLargeImageWidth(width - activity.getResources().getDimensionPixelSize(R.dimen.image_gallery_large_image_margin)*2);
            LOG.info("No large image size is set using calculated size of: "+ImageGalleryService.getInstance().getLargeImageWidth()+"/"+ImageGalleryService.getInstance().getLargeImageHeight());
        }
    }

    private void initialize() {
        // This methode is only a stub
    }

    /**
     * @return Instance of the logic
     */
    public static ImageGalleryLogic getInstance(){
        return sInstance;
    }

    /**
     * Gets the flag if the text should be shown
     * @return True if the text is shown
     */
    public boolean isShowText() {
        return mShowText;
    }

    /**
     * Sets the flag if the text should be shown
     * @param mShowText Should be shown or not
     */
    public void setShowText(boolean mShowText) {
        this.mShowText = mShowText;
    }

    /**
     * Gets a flag if the image gallery uses urls for downloading or local files
     * @return True if uses urls
     */
    public boolean isUsesUrl() {
        return mUsesUrl;
    }

    /**
     * Sets the flag if the image gallery uses urls for downloading or local files
     * @param mUsesUrl True if urls should be used
     */
    public void setUsesUrl(boolean mUsesUrl) {
        this.mUsesUrl = mUsesUrl;
    }
}
