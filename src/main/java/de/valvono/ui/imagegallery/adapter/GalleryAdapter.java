package de.valvono.ui.imagegallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.valvono.ui.imagegallery.listener.ImageProviderListener;
import de.valvono.ui.imagegallery.service.ImageGalleryService;
import de.valvono.ui.imagegallery.ui.GalleryImageView;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.util.List;

/**
 * Adapter for the horizontal thumbnail strip. Items come from either a URL list or a list of image
 * providers, never both at once.
 */
public class GalleryAdapter extends BaseAdapter {

    private List<String> mImageList;

    private List<? extends ImageProviderListener> mImageProviderList;

    private Context mContext;

    private boolean mUsesUrl;

    protected ImageLoader mImageLoader = ImageLoader.getInstance();

    public GalleryAdapter(List<String> urlImageList, List<? extends ImageProviderListener> imageProviderList,
            Context context) {
        // Either a url list or an image provider list is used
        this.mImageList = urlImageList;
        // A non-null URL list selects URL mode even when a provider list is also passed; the mode
        // does not change after construction.
        this.mImageProviderList = imageProviderList;
        this.mContext = context;
        // Which method should be used?
        mUsesUrl = mImageList != null;
    }

    public int getCount() {
        // Count depends on the source in use
        return mUsesUrl ? (mImageList != null ? mImageList.size() : 0) : (mImageProviderList != null
                                                                                  ? mImageProviderList.size() : 0);
    }

    /**
     * Returns a String in URL mode and an ImageProviderListener otherwise, so callers must cast to
     * match the mode.
     */
    public Object getItem(int position) {
        // Get correct resource
        return mUsesUrl ? mImageList.get(position) : mImageProviderList.get(position);
    }

    /**
     * IDs are positions, so they do not follow an item if the list changes.
     */
    public long getItemId(int position) {
        // Give each item an ID
        return position;
    }

    /**
     * A recycled convertView keeps size, listener, background and image from its previous
     * position, so everything is set again on each call.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Check if view is available
        if (convertView == null) {
            // Get layout inflater
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so layout attributes on the XML root are not applied;
            // sizes are set in code below.
            convertView = inflater.inflate(R.layout.ds_image_gallery_horizontal_cell, null);
        }
        // Get elements by id and set background
        final GalleryImageView galleryImageView = (GalleryImageView) convertView
                .findViewById(R.id.image_gallery_horizontalScrollView_cell_imageView);
        // Background view
        final View currentBackgroundView = convertView
                .findViewById(R.id.image_gallery_horizontalScrollView_cell_background);
        // Cell layout
        final RelativeLayout currentCellLayout = (RelativeLayout) convertView
                .findViewById(R.id.image_gallery_horizontalScrollView_cell_layout);
        // These margins match the padding added to the cell: cell width is thumbnail width plus
        // twice the thumbnail margin, height is thumbnail height plus twice the large image
        // margin, e.g. 100x80 with 8 and 10 px margins gives 116x100.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ImageGalleryService.getInstance()
                .getThumbnailWidth(), ImageGalleryService.getInstance().getThumbnailHeight());
        imageParams.setMargins(mContext.getResources().getDimensionPixelOffset(R.dimen.image_gallery_thumbnail_margin),
                mContext.getResources().getDimensionPixelOffset(R.dimen.image_gallery_large_image_margin),
                mContext.getResources().getDimensionPixelOffset(R.dimen.image_gallery_thumbnail_margin),
                mContext.getResources().getDimensionPixelOffset(R.dimen.image_gallery_large_image_margin));
        galleryImageView.doInitialise(ImageGalleryService.getInstance().getThumbnailWidth(),
                ImageGalleryService.getInstance().getThumbnailHeight());
        galleryImageView.setLayoutParams(imageParams);
        galleryImageView.getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Add on touch listener so we can change background
        galleryImageView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Set the background image of the selected gallery image view to
                // highlight it.
                currentBackgroundView.callOnClick();
                v.performClick();
                // Return false so that normal imageView can also handle the touch event.
                return false;
            }
        });
        // Define cell layout
        currentCellLayout.setLayoutParams(new RelativeLayout.LayoutParams(ImageGalleryService.getInstance()
                                                                                  .getThumbnailWidth() +
                                                                                  mContext.getResources()
                                                                                          .getDimensionPixelOffset(
                                                                                                  R.dimen.image_gallery_thumbnail_margin) * 2,
                ImageGalleryService.getInstance()
                        .getThumbnailHeight() + mContext.getResources()
                        .getDimensionPixelOffset(R.dimen.image_gallery_large_image_margin) * 2));
        // Layout params for the centered highlight background
        RelativeLayout.LayoutParams highlightParams = new RelativeLayout.LayoutParams(ImageGalleryService.getInstance()
                                                                                .getThumbnailWidth() +
                                                                                mContext.getResources()
                                                                                        .getDimensionPixelOffset(
                                                                                                R.dimen.image_gallery_horizontal_scrollview_stroke) *
                                                                                        2,
                ImageGalleryService.getInstance()
                        .getThumbnailHeight() + mContext.getResources()
                        .getDimensionPixelOffset(R.dimen.image_gallery_horizontal_scrollview_stroke) * 2);
        // The centered highlight is the thumbnail plus one stroke per side, e.g. 100 px wide with
        // a 4 px stroke gives 108 px, so the stroke shows as a border around the image.
        highlightParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        currentBackgroundView.setLayoutParams(highlightParams);
        // Set background colors if provided
        if (ImageGalleryService.getInstance().getBackgroundColor() != 0) {
            // Zero counts as not set, so a fully transparent color cannot be chosen here.
            galleryImageView.setBackgroundColor(ImageGalleryService.getInstance().getBackgroundColor());
            convertView.setBackgroundColor(ImageGalleryService.getInstance().getBackgroundColor());
            currentBackgroundView.setBackgroundColor(ImageGalleryService.getInstance().getBackgroundColor());
        }
        // Set background image and deselected
        currentBackgroundView.setBackground(mContext.getResources()
                                                   .getDrawable(R.drawable.image_gallery_horizontal_highlight));
        // Reset on every bind so a recycled cell does not stay highlighted.
        currentBackgroundView.setSelected(false);
        // Check if URL or image provider
        if (mUsesUrl) {
            mImageLoader.displayImage(mImageList.get(position), galleryImageView.getImageView());
        } else {
            // The provider is asked for the thumbnail on the UI thread for every bound view; a
            // null bitmap leaves the image view empty.
            galleryImageView.getImageView()
                    .setImageBitmap(mImageProviderList.get(position).ImageGalleryGetThumbnailImage());
        }
        // Return resulting view
        return convertView;
    }
}
