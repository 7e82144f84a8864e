/*
 * Shows the live camera preview of a provider's active camera on this surface and sizes the view
 * so the preview covers it. The provider constructor registers the view as its own surface
 * callback. surfaceCreated attaches the active camera and starts it. surfaceChanged runs
 * setupCamera, which chooses preview and picture sizes, enlarges the layout when needed, sets the
 * focus mode and frame callback, and restarts the preview. setupCamera runs once until
 * onConfigurationChanged clears mIsSetup. All camera work locks on the provider class, so these
 * steps never interleave with each other.
 */
package de.valvono.ui.camera.android;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import de.valvono.utils.DSConstants;
import de.valvono.utils.DSLogUtils;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;

public class AndroidLiveScanCameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static Logger LOG = DSLogUtils.getLogger(AndroidLiveScanCameraPreview.class);
    private SurfaceHolder mHolder;
    private AndroidLiveScanCameraProvider mCameraProviderInterface;
    private Camera.PreviewCallback mPreviewCallback;
    private Context mContext;
    /**
     * Set at the very start of setupCamera, before the camera is checked, so a setup that finds no
     * camera or fails is not retried until onConfigurationChanged clears it.
     */
    private boolean mIsSetup = false;

    /**
     * Stays 1.0 until setupCamera has to enlarge the preview. A later setup that needs no
     * enlargement resets it to 1.0.
     */
    private float mScalingFactor = 1.0f;
    /**
     * View size captured at the start of the last setup, before the layout params were changed;
     * getViewWidth and getViewHeight return these values.
     */
    private int mViewWidth;
    private int mViewHeight;

    public AndroidLiveScanCameraPreview(Context context) {

        super(context);
    }

    public AndroidLiveScanCameraPreview(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public AndroidLiveScanCameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this constructor stores the provider, frame callback and holder and registers the
     * surface callback; the other three constructors leave all of them unset.
     */
    public AndroidLiveScanCameraPreview(Context context, AndroidLiveScanCameraProvider cameraInterface,
                                        Camera.PreviewCallback previewCallback) {

        super(context);
        LOG.info("CameraPreview was created.");
        this.mCameraProviderInterface = cameraInterface;
        this.mContext = context;
        this.mPreviewCallback = previewCallback;

        this.mHolder = getHolder();
        this.mHolder.addCallback(this);
        this.mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void surfaceCreated(SurfaceHolder surfaceHolder) {

        LOG.debug("CameraPreview's surfaceCreated was called.");

        // Locks the same monitor as setupCamera. A null camera skips the start; a null provider
        // throws NullPointerException, which is caught and only logged, like IOException.
        synchronized (AndroidLiveScanCameraProvider.class) {
            try {
                Camera activeCamera = mCameraProviderInterface.activeCamera();
                if (activeCamera != null) {
                    activeCamera.setPreviewDisplay(surfaceHolder);
                    activeCamera.startPreview();
                }
            } catch (NullPointerException e) {
                LOG.error("Error setting camera preview - nullpointerexception: " + e.getMessage());
            } catch (IOException e) {
                LOG.error("Error setting camera preview: " + e.getMessage());
            }
        }
    }

    public float getScalingFactor() {
        return mScalingFactor;
    }

    public int getViewWidth() {
        return mViewWidth;
    }

    public int getViewHeight() {
        return mViewHeight;
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

        LOG.info("CameraPreview's surfaceChanged was called.");
        // do nothing while there is no preview surface
        if (this.mHolder.getSurface() == null) {
            LOG.error("Preview surface does not exist");
            return;
        }
        setupCamera();
    }

    private void setupCamera() {

        if (mIsSetup) {
            return;
        }
        mIsSetup = true;

        Camera previewCamera;

        int viewHeight = getHeight();
        int viewWidth = getWidth();

        this.mViewHeight = viewHeight;
        this.mViewWidth = viewWidth;

        synchronized (AndroidLiveScanCameraProvider.class) {
            previewCamera = mCameraProviderInterface.activeCamera();

            if (previewCamera == null) {
                LOG.warn("camera doesn't exist maybe orientation change occurred.");
                return;
            }

            try {
                // Stops any running preview before the parameters change; any failure here, such
                // as no preview running, is only logged.
                previewCamera.stopPreview();
            } catch (Exception e) {
                LOG.warn("Tried to stop a preview. Maybe it doesn't exist, so you might ignore this message!");
            }

            // Fix the aspect ratio
            try {
                Camera.Parameters params = previewCamera.getParameters();
                List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();

                Camera.Size optimalPreviewSize = AndroidLiveScanUtil.CameraHelper.INSTANCE
                        .getOptimalPreviewSize(previewSizes, this.mViewHeight, this.mViewWidth);

                int previewWidth;
                int previewHeight;
                // In portrait the camera size's width and height are swapped before they are
                // compared with the view.
                if (DSConstants.isLandscape()) {
                    previewWidth = optimalPreviewSize.width;
                    previewHeight = optimalPreviewSize.height;
                } else {
                    previewWidth = optimalPreviewSize.height;
                    previewHeight = optimalPreviewSize.width;
                }

                // Scaling by the larger of the two ratios makes the preview cover the whole view
                // on both axes. Example: a portrait view of 1080x2160 and an optimal size of
                // 1280x720 give a preview of 720x1280; 1080/720=1.5 and 2160/1280=1.6875, so the
                // factor is 1.6875 and the layout becomes 1215x2160.
                boolean ratioFitsInActivity = previewHeight >= viewHeight && previewWidth >= viewWidth;
                if (ratioFitsInActivity) {
                    // Do nothing. It's perfect
                    mScalingFactor = 1.0f;
                } else {
                    // We need to resize
                    final float scaleFactorWidth = (float) viewWidth / (float) previewWidth;
                    final float scaleFactorHeight = (float) viewHeight / (float) previewHeight;
                    mScalingFactor = Math.max(scaleFactorWidth, scaleFactorHeight);
                    // The compound assignment truncates the scaled float to int, so any fraction
                    // of the scaled size is dropped.
                    previewHeight *= mScalingFactor;
                    previewWidth *= mScalingFactor;
                }

                // Resizes this view to the scaled preview size, which can exceed the parent. A
                // null layout params object ends in an exception that the outer catch logs,
                // leaving the preview stopped.
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = previewHeight;
                layoutParams.width = previewWidth;
                setLayoutParams(layoutParams);

                // The camera gets the unswapped optimal size, whatever the orientation.
                params.setPreviewSize(optimalPreviewSize.width, optimalPreviewSize.height);

                List<Camera.Size> sizes = params.getSupportedPictureSizes();
                // Picks the largest picture size for the preview's aspect ratio, e.g. 1280/720 ≈
                // 1.78, so photos share the preview's shape.
                Camera.Size biggestPhotoSize = AndroidLiveScanUtil.CameraHelper.INSTANCE.getLargestSizeForRatio(sizes,
                        (double) optimalPreviewSize.width /
                                (double) optimalPreviewSize.height);

                params.setPictureSize(biggestPhotoSize.width, biggestPhotoSize.height);

                List<String> focusModes = params.getSupportedFocusModes();
                // Continuous picture focus is used only when the camera lists it; otherwise the
                // current focus mode stays.
                if (null != focusModes && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }

                previewCamera.setParameters(params);

                // Without a given frame callback the context itself is used, so it must implement
                // Camera.PreviewCallback. Otherwise the cast throws, the outer catch logs it and
                // the preview is not restarted.
                if (mPreviewCallback != null) {
                    previewCamera.setPreviewCallback(mPreviewCallback);
                } else {
                    previewCamera.setPreviewCallback((Camera.PreviewCallback) mContext);
                }

                previewCamera.setPreviewDisplay(mHolder);
                previewCamera.startPreview();
            } catch (Exception e) {
                LOG.error("Error starting camera preview: " + e.getMessage());
            }
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // Clears the guard so the next surfaceChanged runs the full setup again with the new view
        // size.
        mIsSetup = false;
    }

    /**
     * Nothing is stopped or released when the surface goes away.
     */
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
