/*
 * Builds the gallery screen from settings held in the ImageGalleryService singleton and keeps a
 * full-size image pager and a horizontal thumbnail strip in step. ImageGalleryLogic first fills in
 * default thumbnail and large-image sizes from the display, and then the layout is inflated and
 * both views are wired up. Swiping the pager scrolls and highlights the strip, and tapping a
 * thumbnail moves the pager. The didClick field is shared by the two listeners so a tap-driven
 * page change does not also scroll the strip. onDestroy releases the strip and drops the view
 * references.
 */
package de.valvono.ui.imagegallery.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import de.valvono.ui.imagegallery.adapter.GalleryAdapter;
import de.valvono.ui.imagegallery.adapter.ImageFragmentAdapter;
import de.valvono.ui.imagegallery.listener.DidFinishLoadingListener;
import de.valvono.ui.imagegallery.service.ImageGalleryService;
import de.valvono.ui.imagegallery.singleton.ImageGalleryLogic;
import de.valvono.utils.DSLogUtils;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import org.slf4j.Logger;

/**
 * Main activity for the image gallery.
 * This class holds the important sub components to display the images.
 * This includes the ViewPager, the HorizontalImageScrollView and the Adapter.
 */
public class GalleryActivity extends AppCompatActivity {
    private static Logger LOG = DSLogUtils.getLogger(GalleryActivity.class);
    private GalleryViewPager mViewPager;
    private ImageFragmentAdapter mImageFragmentAdapter;
    private HorizontalImageScrollView mHorizontalImageScrollView;
    private LinearLayout mThumbnailLayout;
    private RelativeLayout mRelativeLayout;
    private boolean didClick = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs before setContentView and before the adapters below are created. Sizes are only
        // filled in where both the width and the height are still 0 in the service.
        ImageGalleryLogic.getInstance().setImageGalleryActivity(this);
        setContentView(R.layout.ds_image_gallery_gallery_activity);

        // Initialization of the fragment view pager
        mImageFragmentAdapter = new ImageFragmentAdapter(this.getSupportFragmentManager());
        // The cast requires the layout's pager element to be a GalleryViewPager, which keeps a
        // zoomed GalleryImageView from handing its drag to the pager.
        mViewPager = (GalleryViewPager) findViewById(R.id.image_gallery_viewpager);
        mViewPager.setAdapter(mImageFragmentAdapter);

        // Listener needed for updating the thumbnails if another page is scrolled to
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This makes sure scrolling to only be done if the page is changed via the fragment view
                if (!didClick && !mHorizontalImageScrollView.isVisible(position)) {
                    mHorizontalImageScrollView.scrollTo(position);
                }
                // Cleared after every selection so that the next swipe scrolls the strip again.
                didClick = false;
                mHorizontalImageScrollView.highlightItem(position);
                LOG.debug("Page Selected: "+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Handling the main layout and background color
        mRelativeLayout = (RelativeLayout) findViewById(R.id.image_gallery_layout);
        // A color value of 0 means "not set" here, so fully transparent black can't be chosen and
        // the layout's own background stays.
        if (ImageGalleryService.getInstance().getBackgroundColor() != 0) {
            mRelativeLayout.setBackgroundColor(ImageGalleryService.getInstance().getBackgroundColor());
        }

        // If using a toolbar in gallery, add it to the view at top
        if (ImageGalleryService.getInstance().getToolbar() != null) {
            Toolbar toolbar = ImageGalleryService.getInstance().getToolbar();
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            toolbar.setLayoutParams(rlp);
            // A view can have only one parent, and addView throws if the toolbar is still attached
            // elsewhere, for example to an earlier gallery instance.
            if (toolbar.getParent() != null) {
                ((ViewGroup)toolbar.getParent()).removeView(toolbar);
            }
            mRelativeLayout.addView(toolbar);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                // The title is cleared so the toolbar shows no text title.
                getSupportActionBar().setTitle("");
            }
        }

        // setting up the scrollview with the thumbnails
        mHorizontalImageScrollView = (HorizontalImageScrollView) findViewById(R.id.image_gallery_gridview);
        mHorizontalImageScrollView.setAdapter(new GalleryAdapter(ImageGalleryService.getInstance().getThumbnailUrlList(), ImageGalleryService.getInstance().getImageProviderList(), this));
        mHorizontalImageScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // load the image at the view pager
                if (position < ImageGalleryService.getInstance().getImageCount()) {
                    // ViewPager does not call onPageSelected when the item is unchanged. If this
                    // were set to true for a tap on the current page, it would stay true and
                    // suppress the strip scroll on the next swipe.
                    didClick = position != mViewPager.getCurrentItem();
                    mViewPager.setCurrentItem(position);
                    mHorizontalImageScrollView.highlightItem(position);
                    LOG.info("Show image: "+position);
                }
            }
        });
        // Needed for initing the currently visible image and page
        mHorizontalImageScrollView.setDidFinishLoadingListener(new DidFinishLoadingListener() {
            @Override
            public void didFinishLoading() {
                // The initial selected index can only be scrolled to and highlighted after the
                // strip reports that its items are loaded.
                mHorizontalImageScrollView.scrollTo(ImageGalleryService.getInstance().getSelectedIndex());
                mHorizontalImageScrollView.highlightItem(ImageGalleryService.getInstance().getSelectedIndex());
            }
        });

        // manipulating the layout bottom or below the toolbar
        mThumbnailLayout = (LinearLayout) findViewById(R.id.image_gallery_thumbnail_layout);
        // The cast requires the thumbnail layout's parent in the XML to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mThumbnailLayout.getLayoutParams();
        // Bottom alignment takes precedence. Otherwise the strip goes below the toolbar if there
        // is one, and at the top if not.
        if (ImageGalleryService.getInstance().isAlignThumbnailBottom()) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        } else if (ImageGalleryService.getInstance().getToolbar() != null) {
            layoutParams.addRule(RelativeLayout.BELOW, ImageGalleryService.getInstance().getToolbar().getId());
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        }
        mThumbnailLayout.setLayoutParams(layoutParams);
        mThumbnailLayout.setBackgroundColor(ImageGalleryService.getInstance().getThumbnailBackgroundColor());

        // setting up first image in the pager view pager
        if (ImageGalleryService.getInstance().getSelectedIndex() < ImageGalleryService.getInstance().getImageCount()) {
            mViewPager.setCurrentItem(ImageGalleryService.getInstance().getSelectedIndex());
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The strip is destroyed before its reference is dropped. After this, the getters below
        // return null.
        mHorizontalImageScrollView.destroy();
        mHorizontalImageScrollView = null;
        mThumbnailLayout = null;
        mRelativeLayout = null;
        mViewPager = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    /**
     * The getters return null before onCreate and after onDestroy.
     */
    public GalleryViewPager getViewPager() {
        return mViewPager;
    }

    public HorizontalImageScrollView getImageScrollView() {
        return mHorizontalImageScrollView;
    }

    public LinearLayout getThumbnailLayout() {
        return mThumbnailLayout;
    }
}
