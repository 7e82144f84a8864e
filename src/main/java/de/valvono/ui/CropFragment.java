/*
 * Shows the captured image with a draggable crop rectangle and crops it through a
 * DSCropImageProvider that reports back through listener callbacks. onCreate builds the provider
 * with this fragment as its delegate. onResume resets the selection, draws the provider's image
 * and registers a one-shot layout listener. Once the image view is measured, that listener passes
 * its size to the rectangle view and the provider and then draws the current points. Saving shows
 * a progress dialog and starts the crop; the provider's completion callback hands off to the
 * workflow.
 */
package de.valvono.ui;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import de.valvono.app.DSBaseFragment;
import de.valvono.provider.cropImage.DSCropImageProvider;
import de.valvono.provider.cropImage.DSCropImageProviderBuilder;
import de.valvono.provider.cropImage.DSCropImageProviderListener;
import de.valvono.singleton.DSLogic;
import de.valvono.singleton.DSWorkflow;
import de.valvono.ui.components.CropRectangleView;
import de.valvono.ui.components.circularProgressViewDialog.CircularProgressDialogHelper;
import de.valvono.ui.objects.Point;
import de.valvono.utils.DSAssetHelper;
import de.valvono.utils.DSToolbarHelper;
import de.valvono.utils.DSUiUtils;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import org.opencv.core.Mat;

public class CropFragment extends DSBaseFragment implements DSCropImageProviderListener
{
    public DSCropImageProvider mCropImageProvider;
    public ImageView mCapturedImageView;
    public CropRectangleView mCropRectangleView;
    /**
     * Image view size in pixels. It stays 0 until the first layout pass after the listener is
     * registered, and it is used as both the rectangle frame and the provider's crop size.
     */
    public int mImageViewWidth = 0;
    public int mImageViewHeight  =0;
    public Mat mCapturedImageMat;
    /**
     * A single shared instance, so each registration in onResume or onConfigurationChanged is
     * undone by the same object removing itself after one layout pass.
     */
    public CropFragmentLayoutListener mCropFragmentLayoutListener = new CropFragmentLayoutListener();


    /**
     * Crop points are drawn only when the provider returns exactly this many; any other count
     * resets the rectangle view.
     */
    public static final int NUMBER_OF_POINTS = 4;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The provider must exist before viewLoaded is called on it. Building it registers this
        // fragment as the delegate, so crop callbacks arrive here.
        initProvider();
        setHasOptionsMenu(true);
        mCropImageProvider.viewLoaded();
    }


    private void initProvider()
    {
        DSCropImageProviderBuilder cropImageProviderBuilder = new DSCropImageProviderBuilder();
        cropImageProviderBuilder.withProviderDelegate(this);
        mCropImageProvider = cropImageProviderBuilder.createProvider();
    }


    @Override
    public void onResume()
    {
        super.onResume();
        mCropImageProvider.viewAppeared();
        setupToolbarTitle();
        showHomeButton();
        // The selection is reset every time the fragment comes back, before the image and the
        // layout listener are set up again.
        mCropImageProvider.undoCropSelection();

        mCapturedImageMat = mCropImageProvider.capturedImage();
        DSUiUtils.applyMatImageToImageView(mCapturedImageMat, mCapturedImageView);
        mCapturedImageView.setAdjustViewBounds(true);

        // The view's width and height are not final until layout, so sizing the crop overlay waits
        // for the global layout callback.
        ViewTreeObserver vto = mCapturedImageView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(mCropFragmentLayoutListener);
    }


    private void setupToolbarTitle()
    {
        DSToolbarHelper.getInstance().setCurrentToolbarTitle(DSAssetHelper.getString(R.string.title_crop));
    }


    private void showHomeButton()
    {
        DSLogic.getInstance().getCurrentActivity().showHomeButton();
    }


    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.ds_crop_menu, menu);
    }


    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(rootView, savedInstanceState);
        // Triggers an insets dispatch so that the listener set in onCreateView runs for this view.
        ViewCompat.requestApplyInsets(rootView);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.ds_fragment_crop, container, false);

        rootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener()
        {
            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets insets)
            {
                // Only API 29 and later read system gesture insets. The root is padded left and
                // right so edge swipes don't collide with dragging crop points, and the insets are
                // returned unconsumed for child views.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                {
                    rootView.setPadding(insets.getSystemGestureInsets().left, 0, insets.getSystemGestureInsets().right, 0);
                }

                return insets;
            }
        });

        mCapturedImageView = rootView.findViewById(R.id.captured_image_view);
        mCropRectangleView = rootView.findViewById(R.id.crop_rectangle_view);

        return rootView;
    }


    @Override
    public void onPause()
    {
        super.onPause();
        // The bitmap is released on every pause; onResume rebuilds it from the provider's Mat.
        DSUiUtils.recycleImageViewBitmap(mCapturedImageView);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // After a rotation the image view gets a new size, so the one-shot listener is registered
        // again to resize the rectangle and the crop area.
        ViewTreeObserver vto = mCapturedImageView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(mCropFragmentLayoutListener);
    }


    @Override public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);

        MenuItem saveImageMenuItem = menu.findItem(R.id.navbar_save_image);
        DSToolbarHelper.getInstance().setTintColorForMenuItem(saveImageMenuItem);

        MenuItem undoActionItem = menu.findItem(R.id.navbar_undo_action);
        DSToolbarHelper.getInstance().setTintColorForMenuItem(undoActionItem);
    }


    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // Returns true for every item, so any menu selection counts as handled here.
        if (id == R.id.navbar_save_image)
        {
            onSaveCroppedImage();
        }
        else if (id == R.id.navbar_undo_action)
        {
            // Undo re-runs viewLoaded before undoCropSelection. It is skipped when the view has
            // not been created yet.
            if (mCropRectangleView != null)
            {
                mCropImageProvider.viewLoaded();
                mCropImageProvider.undoCropSelection();
            }
        }
        return true;
    }


    private void onSaveCroppedImage()
    {
        LOG.info("will save cropped image");
        CircularProgressDialogHelper.showProgressSpinnerDialog(DSAssetHelper.getString(R.string.title_loading_spinner), DSAssetHelper.getString(R.string.document_crop_in_progress));
        LOG.info("starting cropping on background thread");
        // The latest measured size is pushed right before cropping. The result arrives later
        // through cropImageProviderDidCompleteCrop, which leads to onCropCompleted.
        mCropImageProvider.setCropSize(mImageViewWidth, mImageViewHeight);
        mCropImageProvider.doCropCapturedImage();
    }


    @Override
    public void cropImageProviderShouldShowCropPoints()
    {
        onCropPointsChanged();
    }


    @Override
    public void cropImageProviderDidCompleteCrop(Mat croppedImage)
    {
        onCropCompleted();
    }


    /**
     * called after cropping the original image is complete.
     */

    private void onCropCompleted()
    {
        DSWorkflow.getInstance().onSaveCroppedImage();
        LOG.info("did complete cropping");
    }


    /**
     * depending on whether all points are set, update the view. views are used for visualizing the points
     * (and moving them for cropping) as well the surrounding area of interest.
     */

    private void onCropPointsChanged()
    {
        LOG.info("crop points changed");

        Point[] currentPoints = mCropImageProvider.currentPoints();
        if (NUMBER_OF_POINTS == currentPoints.length)
        {
            mCropRectangleView.setPoints(currentPoints);
        }
        else
        {
            mCropRectangleView.reset();
        }
    }


    private void adjustViewsForImageView()
    {
        mCropRectangleView.setFrame(mImageViewWidth, mImageViewHeight);
        mCropImageProvider.setCropSize(mImageViewWidth, mImageViewHeight);

        Point[] currentPoints = mCropImageProvider.currentPoints();
        mCropRectangleView.setPoints(currentPoints);
    }


    @Override
    public boolean isAllowedToGoBack()
    {
        return true;
    }


    private class CropFragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
    {
        @Override
        public void onGlobalLayout()
        {
            // The measured size, for example 1080 x 1440, becomes both the rectangle frame and the
            // provider's crop size through adjustViewsForImageView.
            mImageViewWidth = mCapturedImageView.getWidth();
            mImageViewHeight = mCapturedImageView.getHeight();
            System.out.println("crop image view height is = " + mImageViewHeight + ", width is = " + mImageViewWidth);

            mCropRectangleView.setFrame(mImageViewWidth, mImageViewHeight);
            adjustViewsForImageView();
            // Removing itself keeps this a one-shot resize; only a new registration runs it again.
            mCapturedImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
