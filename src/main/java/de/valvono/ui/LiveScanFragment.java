/*
 * Runs a live document-scanning camera screen: a scanning provider (created in onCreate) detects
 * document edges on preview frames, and a camera object (created in onCreateView) delivers those
 * frames and the final photo. Preview frames go from the camera through isAcceptingPreviewImages
 * and onProcessedPreviewImage, where they are converted to OpenCV Mats for the provider's edge
 * detection. The provider answers through the liveScanProvider* callbacks: it draws or hides the
 * edge rectangle, shows hints, triggers or reports a capture, and switches the torch and flash. A
 * lock gates preview frames, and a canceled-capture flag makes onResume and onPause leave the
 * camera alone while the unsharp alert is open. Capture progress is recorded in DSScanService and
 * replayed by onResume through restoreCaptureProcessStates.
 */
package de.valvono.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import de.valvono.DSConfigurationUtils;
import de.valvono.app.DSBaseFragment;
import de.valvono.listener.RunnableListener;
import de.valvono.permission.manager.PermissionManager;
import de.valvono.permission.manager.PermissionManagerListener;
import de.valvono.provider.liveScan.DSLiveScanProvider;
import de.valvono.provider.liveScan.DSLiveScanProviderBuilder;
import de.valvono.provider.liveScan.DSLiveScanProviderListener;
import de.valvono.provider.tutorial.DSTutorialProvider;
import de.valvono.services.DSScanService;
import de.valvono.singleton.DSLogic;
import de.valvono.singleton.DSWorkflow;
import de.valvono.ui.camera.LiveScanCamera;
import de.valvono.ui.camera.LiveScanCameraCallback;
import de.valvono.ui.camera.LiveScanCameraFactory;
import de.valvono.ui.components.AnimatedRectangle;
import de.valvono.ui.components.AnimatedRectangleCoordinator;
import de.valvono.ui.components.CameraPreviewFrame;
import de.valvono.ui.components.circularProgressViewDialog.CircularProgressDialogHelper;
import de.valvono.ui.components.hint.HintView;
import de.valvono.ui.components.hint.HintViewModel;
import de.valvono.ui.objects.Point;
import de.valvono.ui.webview.CustomWebViewUrlListener;
import de.valvono.ui.webview.WebViewPagerAdapter;
import de.valvono.utils.DSAlertHelper;
import de.valvono.utils.DSAssetHelper;
import de.valvono.utils.DSSharedPreferencesUtil;
import de.valvono.utils.DSThreadHelper;
import de.valvono.utils.DSToolbarHelper;
import de.valvono.utils.DSUiUtils;
import de.valvono.utils.DSUtils;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Acts as the scanning provider's delegate, the tutorial pages' URL listener, a display listener,
 * the camera's callback and the coordinator for the edge rectangle view, so events from all of
 * these end up in this one fragment.
 */
public class LiveScanFragment extends DSBaseFragment implements DSLiveScanProviderListener, CustomWebViewUrlListener, DisplayManager.DisplayListener, LiveScanCameraCallback, AnimatedRectangleCoordinator {

    /**
     * Passed to the permission manager through getRequestCode when the camera permission is
     * requested.
     */
    public static final int PERMISSION_REQUEST_CODE_LIVE_SCAN_FRAGMENT = 1;
    /**
     * Delay in milliseconds after which doCaptureAnimation switches the release button back to the
     * dark icon.
     */
    public static final int ANIMATION_DELAY_TAKE_PICTURE = 20;
    /**
     * Set by onCaptureCanceled while the unsharp alert is open and cleared by either alert button;
     * while it is true, onResume does not start the camera and onPause does not stop it.
     */
    public boolean mIsCaptureCanceled = false;
    public DSLiveScanProvider mLiveScanProvider;
    public FrameLayout mCameraPreviewFrameLayout;
    public AnimatedRectangle mAnimatedRectangle;
    public ImageButton mReleaserImageButton;
    public View mFragmentView;
    public View mLiveScanTutorialView;
    private HintView mHintView;
    public CameraPreviewFrame mCameraPreviewFrame;
    public MenuItem menuItemLightningOn;
    public MenuItem menuItemLightningOff;
    public MenuItem menuItemLightningAuto;
    /**
     * Posted 500 ms after the provider asks to hide the rectangle and removed again by each new
     * rectangle, so the rectangle disappears only after 500 ms without a detection.
     */
    private Handler mResetRectangleHandler;
    private Runnable mResetRectangleRunnable;
    /**
     * Replaced on each hint and set back to null by resetHideHintScheduler, so at most one
     * hide-hint runnable is pending.
     */
    private Handler mHideHintsHandler;
    private Runnable mHideHintsRunnable;
    private ViewPager mWebViewPager;
    private WebViewPagerAdapter mTutorialWebViewAdapter;
    /**
     * Admits one preview frame at a time into edge detection: isAcceptingPreviewImages takes it
     * with tryLock and onPostRotateEdgeDetectionImage releases it. It is set to null while the
     * tutorial is shown and replaced by startLiveScan.
     */
    private Lock mMutex = new ReentrantLock(true);
    private LiveScanCamera mLiveScanCamera;
    /**
     * Starts at -1, which matches no Configuration orientation value, so the first
     * onConfigurationChanged always restarts the camera.
     */
    private int mCurrentOrientation = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LOG.info("LiveScan#onCreate");
        // The provider must exist before any other call here, because every later step, including
        // flashMode below, goes through mLiveScanProvider.
        initProviders();
        mLiveScanProvider.viewLoaded();
        setHasOptionsMenu(true);
        // Capture states are reset here, before onResume first reads them in
        // restoreCaptureProcessStates.
        DSScanService.resetCaptureStates();
        // Copies the provider's flash mode into DSLogic, which the options menu and
        // liveScanProviderDeviceGetCurrentFlashMode read.
        DSLogic.getInstance().setCurrentFlashMode(mLiveScanProvider.flashMode());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LOG.info("LiveScan#onCreateView");
        // Views must be looked up first: the tutorial setup, the visibility check and the
        // listeners below all use the fields this fills.
        findViewsById(inflater, container);
        setupTutorialView();
        // This can stop the provider and clear the lock before the camera exists; the scan then
        // only starts when the tutorial is closed.
        updateTutorialVisibility();
        setColorFilterForCameraRelease();
        mAnimatedRectangle.invalidate();
        mAnimatedRectangle.setPreviewCoordinator(this);
        setClickListener();
        setupResetRectangleRunnable();

        // The camera draws into the preview frame layout; isPreviewAvailable counts that layout's
        // children.
        mLiveScanCamera = LiveScanCameraFactory.INSTANCE.createLiveScanCamera(getContext(), mCameraPreviewFrameLayout);
        mLiveScanCamera.setCameraCallback(this);

        return mFragmentView;
    }

    /**
     * Starts scanning (fresh lock, release button enabled) before telling the provider that the
     * view has appeared.
     */
    public void didCloseLiveScanTutorial() {
        startLiveScan();
        mLiveScanProvider.viewAppeared();
    }

    @Override
    public boolean handleUrlLoading(String url) {
        // Any URL loaded from a tutorial page counts as closing the tutorial, whatever the URL,
        // and the method returns true in every case.
        didCloseLiveScanTutorial();
        mLiveScanTutorialView.setVisibility(View.GONE);
        return true;
    }

    private void setupResetRectangleRunnable() {
        // A Handler created without a looper binds to the calling thread's looper; here that is
        // the thread running onCreateView, so onHideRectangle runs on that thread.
        mResetRectangleHandler = new Handler();
        mResetRectangleRunnable = new Runnable() {
            @Override
            public void run() {
                onHideRectangle();
            }
        };
    }

    private void setupTutorialView() {
        mTutorialWebViewAdapter = new DSTutorialProvider().getCaptureTutorialAdapter(this);
        mWebViewPager.setAdapter(mTutorialWebViewAdapter);
        // Keeps up to five pages on each side of the current one loaded in the pager.
        mWebViewPager.setOffscreenPageLimit(5);
        CirclePageIndicator indicator = mFragmentView.findViewById(R.id.web_view_pager_indicator);
        indicator.setViewPager(mWebViewPager);
        indicator.setCentered(true);
        indicator.setRadius(13f);
        indicator.setSnap(true);
        indicator.setFillColor(DSConfigurationUtils.tutorialPageIndicatorCurrentPageColor());
        indicator.setStrokeColor(DSConfigurationUtils.tutorialPageIndicatorCurrentPageColor());
        indicator.setPageColor(DSConfigurationUtils.tutorialPageIndicatorInactivePageColor());
        View pageIndicatorContainer = mFragmentView.findViewById(R.id.page_indicator_container);
        pageIndicatorContainer.setBackgroundColor(Color.TRANSPARENT);
        // With a single tutorial page the indicator dots are hidden, since there is nothing to
        // page through.
        if (mTutorialWebViewAdapter.getCount() == 1) {
            pageIndicatorContainer.setVisibility(View.GONE);
        }
    }

    private void updateTutorialVisibility() {
        // The tutorial is shown only when the configuration enables it and both stored preferences
        // still ask for it; otherwise it is hidden.
        if (DSConfigurationUtils.isCaptureTutorialEnabled() && DSSharedPreferencesUtil.shouldShowCaptureTutorial.get() && DSSharedPreferencesUtil.shouldShowCapturingTutorialView()) {
            // Stops scanning and drops the lock only when the tutorial becomes visible, so an
            // already visible tutorial does not stop the provider again; with a null lock
            // isAcceptingPreviewImages returns false until startLiveScan.
            if (mLiveScanTutorialView.getVisibility() != View.VISIBLE) {
                mLiveScanProvider.stopLiveScan();
                mMutex = null;
                mLiveScanTutorialView.setVisibility(View.VISIBLE);
            }
        } else {
            mLiveScanTutorialView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayManager displayManager = (DisplayManager) Objects.requireNonNull(getActivity()).getSystemService(Context.DISPLAY_SERVICE);
        // Registered on the main looper here and unregistered in onPause, so display callbacks
        // only arrive while the fragment is resumed.
        Objects.requireNonNull(displayManager).registerDisplayListener(this, new Handler(Looper.getMainLooper()));
        mLiveScanProvider.viewAppeared();
        LOG.info("LiveScan#onResume");
        DSToolbarHelper.getInstance().setCurrentToolbarTitle(DSAssetHelper.getString(R.string.title_live_scan));
        DSLogic.getInstance().getCurrentActivity().hideHomeButton();

        // While the unsharp alert is open the camera stays off; the alert's first button restarts
        // it.
        if (!mIsCaptureCanceled) {
            mLiveScanCamera.startCamera();
        }

        // Runs after the camera start because a restored photo state calls takePicture on the
        // camera.
        restoreCaptureProcessStates();
        DSLogic.getInstance().setCurrentFlashMode(mLiveScanProvider.flashMode());

        // prevent the device going into sleep while this screen is active
        DSLogic.getInstance().getCurrentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void restoreCaptureProcessStates() {
        // The process state is replayed before the photo state.
        restoreProcessState();
        restorePhotoState();
    }

    private void restoreProcessState() {
        DSScanService.CaptureProcessState captureProcessState = DSScanService.getCurrentCaptureProcessState();
        // For example, CAPTURE_COMPLETED calls onCaptureCompleted, which records CAPTURE_COMPLETED
        // again; the reset afterwards clears that, so the state is not replayed on the next
        // resume.
        if (captureProcessState != DSScanService.CaptureProcessState.NOT_INITIALIZED) {
            switch (captureProcessState) {
                case CAPTURE_COMPLETED:
                    LOG.info("restoring capture process state, capturing was completed");
                    onCaptureCompleted();
                    break;
                case CAPTURE_CANCELED:
                    LOG.info("restoring capture process state, capturing was canceled");
                    onCaptureCanceled();
                    break;
                default:
                    LOG.info("tried to restore previous capture process state, but has no valid state");
            }
            DSScanService.resetCaptureProcessState();
        }
    }

    private void restorePhotoState() {
        DSScanService.CapturePhotoState capturePhotoState = DSScanService.getCurrentCapturePhotoState();
        // CAPTURE_PHOTO calls onCapturePhoto, which records CAPTURE_PHOTO again and takes a
        // picture; the reset afterwards clears the state, so the picture is not taken again on the
        // next resume.
        if (capturePhotoState != DSScanService.CapturePhotoState.NOT_INITIALIZED) {
            switch (capturePhotoState) {
                case CAPTURE_PHOTO:
                    LOG.info("restoring capture photo state, should take photo");
                    onCapturePhoto();
                    break;
                default:
                    LOG.info("tried to restore previous capture photo state, but has no valid state");
            }
            DSScanService.resetCapturePhotoState();
        }
    }

    private void setClickListener() {
        mReleaserImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first ignores further taps until enableReleaseButton, which
                // only re-enables a disabled button, runs again on the next startLiveScan.
                mReleaserImageButton.setEnabled(false);
                mLiveScanProvider.doManualCapture();
            }
        });

        // The button starts hidden and disabled; startLiveScan shows it once scanning runs.
        disableReleaseButton();

        ViewTreeObserver vto = mCameraPreviewFrameLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass and does nothing else.
                mCameraPreviewFrameLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // The camera permission is requested only when it is not already granted.
        if (!PermissionManager.getInstance().isPermissionGranted(DSLogic.getInstance().getCurrentActivity(), Manifest.permission.CAMERA)) {
            setPermissionsForClickListener();
        }
    }

    private void setPermissionsForClickListener() {
        PermissionManager.getInstance().requestPermission(new PermissionManagerListener() {
            @Override
            public void onPermissionsGranted(String[] permissions, int[] grantResult) {
                // After a grant, the fragment's views are invalidated so that they redraw.
                mFragmentView.invalidate();
                mCameraPreviewFrameLayout.invalidate();
                mAnimatedRectangle.invalidate();
                mReleaserImageButton.invalidate();
                mCameraPreviewFrame.invalidate();
                mHintView.invalidate();
                if (getView() != null) {
                    getView().invalidate();
                }
            }

            @Override
            public void onPermissionsDenied(String[] permissions, int[] grantResult) {
                // Navigates to the documents screen only if this fragment is still the current
                // one, so a late denial does not pull away from another screen.
                if (DSLogic.getInstance().getCurrentFragment().equals(LiveScanFragment.this)) {
                    DSWorkflow.getInstance().showMyDocuments(false);
                }
            }

            @Override
            public void onIsAlreadyGranted() {
            }

            @Override
            public String getPermissionRequestMessage() {
                return DSAssetHelper.getString(R.string.camera_permission_request_message);
            }

            @Override
            public String[] getDesiredPermissions() {
                return new String[]{Manifest.permission.CAMERA};
            }

            @Override
            public Activity getActivity() {
                return DSLogic.getInstance().getCurrentActivity();
            }

            @Override
            public int getRequestCode() {
                return PERMISSION_REQUEST_CODE_LIVE_SCAN_FRAGMENT;
            }
        });
    }

    private void setColorFilterForCameraRelease() {
        if (mReleaserImageButton != null) {
            int liveScanReleaseButton = DSConfigurationUtils.liveScanReleaseButton();
            // A configured colour of 0 counts as not set, and the button keeps its own colours.
            if (liveScanReleaseButton != 0) {
                mReleaserImageButton.setColorFilter(liveScanReleaseButton);
            }
        }
    }

    private void initProviders() {
        DSLiveScanProviderBuilder liveScanProviderBuilder = new DSLiveScanProviderBuilder();
        // Provider events come back to this fragment through the liveScanProvider* callbacks.
        liveScanProviderBuilder.withProviderDelegate(this);
        liveScanProviderBuilder.withCaptureDeviceHasFlash(DSScanService.deviceHasFlash());
        mLiveScanProvider = liveScanProviderBuilder.createProvider();
    }

    @Override
    public void onPause() {
        DisplayManager displayManager = (DisplayManager) Objects.requireNonNull(getActivity()).getSystemService(Context.DISPLAY_SERVICE);
        Objects.requireNonNull(displayManager).unregisterDisplayListener(this);
        LOG.info("LiveScan#onPause");

        // While the unsharp alert is open the camera is left alone, because onCaptureCanceled has
        // already told the camera that the picture was cancelled.
        if (!mIsCaptureCanceled) {
            stopCamera();
        }
        mLiveScanProvider.viewDisappeared();
        // Removes the keep-screen-on flag added in onResume.
        DSLogic.getInstance().getCurrentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    private void stopCamera() {
        // Hides the release button before stopping, so no manual capture can be requested without
        // a running camera.
        disableReleaseButton();
        mLiveScanCamera.stopCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending rectangle and hint runnables so they do not touch the views after
        // destruction.
        mResetRectangleHandler.removeCallbacks(mResetRectangleRunnable);
        resetHideHintScheduler();
        stopCamera();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        LOG.info("LiveScan#onCreateOptionsMenu");
        inflater.inflate(R.menu.ds_live_scan_menu, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        LOG.info("LiveScan#onPrepareOptionsMenu");
        // The menu items are looked up again on each prepare, because invalidateOptionsMenu
        // rebuilds the menu.
        menuItemLightningOn = menu.findItem(R.id.navbar_lightning_on);
        menuItemLightningOff = menu.findItem(R.id.navbar_lightning_off);
        menuItemLightningAuto = menu.findItem(R.id.navbar_lightning_auto);

        setTintColorForMenuItem();
        adjustMenuItemFlashMode();
    }

    private void adjustMenuItemFlashMode() {
        // At most one flash item is visible, the one for the current mode: FLASH_AUTO, for
        // example, shows only the auto item. Without a flash, none is shown.
        if (DSUtils.deviceHasFlash()) {
            switch (DSLogic.getInstance().getCurrentFlashMode()) {
                case FLASH_ON:
                    menuItemLightningOn.setEnabled(true).setVisible(true);
                    menuItemLightningOff.setEnabled(false).setVisible(false);
                    menuItemLightningAuto.setEnabled(false).setVisible(false);
                    break;
                case FLASH_OFF:
                    menuItemLightningOn.setEnabled(false).setVisible(false);
                    menuItemLightningOff.setEnabled(true).setVisible(true);
                    menuItemLightningAuto.setEnabled(false).setVisible(false);
                    break;
                case FLASH_AUTO:
                    menuItemLightningOn.setEnabled(false).setVisible(false);
                    menuItemLightningOff.setEnabled(false).setVisible(false);
                    menuItemLightningAuto.setEnabled(true).setVisible(true);
                    break;
            }
        } else {
            menuItemLightningOn.setEnabled(false).setVisible(false);
            menuItemLightningOff.setEnabled(false).setVisible(false);
            menuItemLightningAuto.setEnabled(false).setVisible(false);
        }
    }

    private void setTintColorForMenuItem() {
        DSToolbarHelper.getInstance().setTintColorForMenuItem(menuItemLightningOn);
        DSToolbarHelper.getInstance().setTintColorForMenuItem(menuItemLightningOff);
        DSToolbarHelper.getInstance().setTintColorForMenuItem(menuItemLightningAuto);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LOG.info("LiveScan#onOptionsItemSelected");
        int itemId = item.getItemId();
        // All three flash items advance to the next mode in the same way; the item tapped only
        // reflects the mode that was current.
        if (itemId == R.id.navbar_lightning_on) {
            onSelectedFlashButton();
        } else if (itemId == R.id.navbar_lightning_off) {
            onSelectedFlashButton();
        } else if (itemId == R.id.navbar_lightning_auto) {
            onSelectedFlashButton();
        }
        // Runs for every item, so the menu is rebuilt and onPrepareOptionsMenu shows the item for
        // the new mode; true is returned for any item.
        invalidateOptionsMenu();
        return true;
    }

    private void invalidateOptionsMenu() {
        LOG.info("LiveScan#invalidateOptionsMenu");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    private void onSelectedFlashButton() {
        LOG.info("LiveScan#onSelectedFlashButton");
        // The next mode is stored both in DSLogic, for the menu and the provider's queries, and in
        // the provider itself.
        DSLiveScanProvider.FlashMode flashMode = mLiveScanProvider.nextFlashMode();
        DSLogic.getInstance().setCurrentFlashMode(flashMode);
        mLiveScanProvider.setFlashMode(flashMode);
    }

    public int getActualPreviewWidth() {
        return mLiveScanCamera.getPreviewWidth();
    }

    public int getActualPreviewHeight() {
        return mLiveScanCamera.getPreviewHeight();
    }

    private void onPostRotateEdgeDetectionImage(Bitmap image) {
        try {
            if (image != null) {
                // Utils.bitmapToMat fills this Mat with the bitmap's four RGBA channels.
                Mat mat = new Mat();

                Utils.bitmapToMat(image, mat);

                Mat convertedMat = new Mat();
                // COLOR_BGR2RGB swaps the first and third channels and writes a three-channel Mat;
                // the source Mat is released at once, while convertedMat is handed to the provider
                // and not released here.
                Imgproc.cvtColor(mat, convertedMat, Imgproc.COLOR_BGR2RGB);
                mat.release();

                float previewScalingFactor = mLiveScanCamera.getPreviewScalingFactor();
                // Edge detection works in scaled preview coordinates: a 1080 by 1920 preview with
                // a scaling factor of 2 gives a 540 by 960 region starting at 0, 0.
                float scaledWidth = mLiveScanCamera.getPreviewWidth() / previewScalingFactor;
                float scaledHeight = mLiveScanCamera.getPreviewHeight() / previewScalingFactor;

                mLiveScanProvider.edgeDetectionForImage(convertedMat, 0, 0, scaledWidth, scaledHeight);
            }
        } catch (Exception e) {
            // Any failure is only printed, so the finally block below still runs.
            e.printStackTrace();
        } finally {
            // Releases the lock taken in isAcceptingPreviewImages, also after a null frame or a
            // failure, so the next preview frame can be admitted. A lock that startLiveScan has
            // replaced meanwhile is not held by this thread and is left alone.
            if (mMutex instanceof ReentrantLock && ((ReentrantLock) mMutex).isHeldByCurrentThread()) {
                mMutex.unlock();
            }
        }
    }

    private void findViewsById(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container; onCreateView returns the view to the
        // fragment framework.
        mFragmentView = inflater.inflate(R.layout.ds_fragment_live_scan, container, false);
        mCameraPreviewFrameLayout = mFragmentView.findViewById(R.id.camera_preview);
        mAnimatedRectangle = mFragmentView.findViewById(R.id.animated_rectangle);
        mReleaserImageButton = mFragmentView.findViewById(R.id.release_button);
        mLiveScanTutorialView = mFragmentView.findViewById(R.id.live_scan_tutorial);
        mWebViewPager = mFragmentView.findViewById(R.id.web_view_pager);
        mHintView = mFragmentView.findViewById(R.id.live_scan_hint_view);
        mCameraPreviewFrame = mFragmentView.findViewById(R.id.camera_preview_frame);
    }

    private void onCapturePhoto() {
        LOG.info("LiveScan#onCapturePhoto");
        // Recording the state lets restorePhotoState repeat this call on a later onResume while
        // the state is still set.
        DSScanService.setsCapturePhotoState(DSScanService.CapturePhotoState.CAPTURE_PHOTO);

        // The provider's current flash mode is applied to the camera before the shot.
        mLiveScanCamera.setFlashMode(mLiveScanProvider.flashMode());
        mLiveScanCamera.takePicture();
    }

    private void doCaptureAnimation() {
        // The light icon is shown at once, and after ANIMATION_DELAY_TAKE_PICTURE ms the dark icon
        // returns with the configured colour filter, which startAnimation removed.
        startAnimation();
        // change button icon after a certain amount of ms to mimic animation to take picture
        DSThreadHelper.runDelayedInMainThread(new RunnableListener() {
            @Override
            public void startRunInThread() {
                mReleaserImageButton.setImageResource(R.drawable.cameradark);
                setColorFilterForCameraRelease();

            }
        }, ANIMATION_DELAY_TAKE_PICTURE);
    }

    private void startAnimation() {
        mReleaserImageButton.clearColorFilter();
        mReleaserImageButton.setImageResource(R.drawable.cameralight);
    }

    private void onHideRectangle() {
        LOG.info("LiveScan#onHideRectangle");
        // The colour is reset as well, so the next rectangle shown is not left green from an
        // automatic capture.
        mAnimatedRectangle.setVisibility(View.INVISIBLE);
        resetAnimatedRectangleColor();
    }

    private void resetAnimatedRectangleColor() {
        mAnimatedRectangle.setRectangleColor(DSConfigurationUtils.liveEdgeDetectionLineColor());
        mAnimatedRectangle.invalidate();
    }

    private void onCaptureCompleted() {
        LOG.info("LiveScan#onCaptureCompleted");
        // Records completion so that restoreProcessState can replay it if the fragment is resumed
        // before the workflow moves on, then hides the spinner shown in onProcessingPicture.
        DSScanService.setsCaptureProcessState(DSScanService.CaptureProcessState.CAPTURE_COMPLETED);
        hideOnCaptureSpinner();
        onContinueToImageEdit();
    }

    private void onContinueToImageEdit() {
        LOG.info("LiveScan#onContinueToImageEdit");
        DSWorkflow.getInstance().onImageCaptured();
    }

    private void onCaptureCanceled() {
        // The state is recorded on every call, but the rest is guarded by the flag, so a second
        // error while the alert is open shows no second alert.
        DSScanService.setsCaptureProcessState(DSScanService.CaptureProcessState.CAPTURE_CANCELED);
        if (!mIsCaptureCanceled) {
            mIsCaptureCanceled = true;
            LOG.info("LiveScan#onCaptureCanceled");
            hideOnCaptureSpinner();
            // Clears the photo state so that restorePhotoState does not take the picture again.
            DSScanService.resetCapturePhotoState();
            showCaptureUnsharpAlert();
            mLiveScanCamera.takePictureCancelled();
        }
    }

    private void showCaptureUnsharpAlert() {
        DSAlertHelper.showAlert(
                DSAssetHelper.getString(R.string.live_scan_unsharp_alert_title),
                DSAssetHelper.getString(R.string.live_scan_unsharp_alert_message),
                null, null,
                DSAssetHelper.getString(R.string.live_scan_unsharp_alert_okay),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry: clears the flag and the recorded cancel, then restarts the camera
                        // that onResume and onPause skipped.
                        mIsCaptureCanceled = false;
                        DSScanService.resetCaptureProcessState();
                        mLiveScanCamera.startCamera();
                    }
                },
                DSAssetHelper.getString(R.string.live_scan_unsharp_alert_continue),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Continue: clears the flag and moves on to image editing, as a completed
                        // capture does.
                        mIsCaptureCanceled = false;
                        onContinueToImageEdit();
                    }
                });
    }

    private void showOnCaptureSpinner() {
        LOG.info("LiveScan#showOnCaptureSpinner");
        // Shown when the camera starts processing a picture and hidden when the capture completes
        // or is canceled.
        CircularProgressDialogHelper.showProgressSpinnerDialog(
                DSAssetHelper.getString(R.string.title_loading_spinner),
                DSAssetHelper.getString(R.string.live_scan_on_capture_photo_text)
        );
    }

    private void hideOnCaptureSpinner() {
        LOG.info("LiveScan#hideOnCaptureSpinner");
        CircularProgressDialogHelper.hideProgressSpinnerDialog();
    }

    @Override
    public void liveScanProviderDidStartAutomaticCapture() {
        // Automatic capture turns the rectangle green and starts the pulse on the release button;
        // liveScanProviderDidFinishAutomaticCapture reverts both.
        changeRectangleColorOnStartAutomaticCapture();
        onStartCapture();
    }

    private void changeRectangleColorOnStartAutomaticCapture() {
        mAnimatedRectangle.setRectangleColor(Color.GREEN);
        mAnimatedRectangle.invalidate();
    }

    @Override
    public void liveScanProviderDidFinishAutomaticCapture() {
        resetAnimatedRectangleColor();
        onStopCapture();
    }

    @Override
    public void liveScanProviderShouldDrawEdgeRectangle(Point[] rectangle) {
        ArrayList<Point> list = new ArrayList<>();
        // The provider's array is copied into a list, because setPointList takes an ArrayList.
        Collections.addAll(list, rectangle);
        shouldDrawRectangle(list);
    }

    @Override
    public void liveScanProviderShouldHideEdgeRectangle() {
        // The hide is delayed by 500 ms; shouldDrawRectangle removes it, so a rectangle detected
        // again within that time stays visible.
        mResetRectangleHandler.postDelayed(mResetRectangleRunnable, 500);
    }

    @Override
    public void liveScanProviderShouldShowHintWithInfo(DSLiveScanProviderHint dsLiveScanProviderHint) {
        // A null hint is ignored.
        if (dsLiveScanProviderHint != null) {
            showHintWithTextAndImage(dsLiveScanProviderHint.getLocalizedHintText(), dsLiveScanProviderHint.getHintImage());
        }
    }

    @Override
    public void liveScanProviderShouldResetHints() {
        hideHints();
    }

    @Override
    public void liveScanProviderShouldCapturePhoto() {
        onCapturePhoto();
    }

    @Override
    public void liveScanProviderDidCapturePhoto() {
        onCaptureCompleted();
    }

    @Override
    public void liveScanProviderDidCapturePhotoWithError() {
        onCaptureCanceled();
    }

    @Override
    public void liveScanProviderShouldEnableLights() {
        mLiveScanCamera.enableTorch();
    }

    @Override
    public void liveScanProviderShouldDisableLights() {
        mLiveScanCamera.disableTorch();
    }

    @Override
    public boolean liveScanProviderDeviceHasLightsEnabled() {
        // Lights count as enabled only if the device has a flash and DSLogic records them as on.
        return DSUtils.deviceHasFlash() && DSLogic.getInstance().hasLightsEnabled();
    }

    @Override
    public DSLiveScanProvider.FlashMode liveScanProviderDeviceGetCurrentFlashMode() {
        // Rebuilds the provider's FlashMode from the value of the mode stored in DSLogic, which
        // onSelectedFlashButton and onCreate keep up to date.
        return DSLiveScanProvider.FlashMode.valueOf(DSLogic.getInstance().getCurrentFlashMode().getValue());
    }

    @Override
    public void liveScanProviderShouldSetFlashMode(DSLiveScanProvider.FlashMode mode) {
        mLiveScanCamera.setFlashMode(mode);
    }

    private void shouldDrawRectangle(ArrayList<Point> rectangle) {
        // Removes any pending hide first, so a rectangle drawn now is not hidden by an older
        // request.
        mResetRectangleHandler.removeCallbacks(mResetRectangleRunnable);
        mAnimatedRectangle.setVisibility(View.VISIBLE);
        mAnimatedRectangle.setPointList(rectangle);
        mAnimatedRectangle.invalidate();
    }

    //region Capturing animations
    private void onStartCapture() {
        // The pulse runs until onStopCapture clears the button's animation.
        Animation releaseButtonAnimation = DSAssetHelper.getAnimation(R.anim.animation_capture_pulse);
        mReleaserImageButton.startAnimation(releaseButtonAnimation);
    }

    private void onStopCapture() {
        mReleaserImageButton.clearAnimation();
    }
    //endregion

    private void showHintWithTextAndImage(String hintText, Drawable hintImage) {
        LOG.debug("LiveScan#showHintWithTextAndImage");
        // A hint that arrives while the hint view is animating is dropped rather than queued, and
        // the hide timer is left as it is.
        if (mHintView.isAnimating()) {
            return;
        }
        mHintView.setHintViewModel(new HintViewModel(hintText, hintImage));
        scheduleHideHintScheduler();
    }

    private void scheduleHideHintScheduler() {
        // Removes any earlier timer, so each new hint gets a full display time.
        resetHideHintScheduler();
        mHideHintsHandler = new Handler();
        mHideHintsRunnable = new Runnable() {
            @Override
            public void run() {
                hideHintSchedulerFired();
            }
        };
        // The delay is the hint animation duration plus the configured display seconds in
        // milliseconds, truncated to a long: 300 + 2.5 × 1000 gives 2800 ms.
        long durationInMs = (long) (mHintView.getAnimationDuration() + (DSConfigurationUtils.getEdgeDetectionDurationHintDisplay() * 1000.0f));
        mHideHintsHandler.postDelayed(mHideHintsRunnable, durationInMs);
    }

    private void hideHintSchedulerFired() {
        // Clears the scheduler fields before fading out, so a new hint schedules a fresh timer.
        resetHideHintScheduler();
        hideHints();
    }

    private void resetHideHintScheduler() {
        // Does nothing when no timer is pending, which lets onDestroy call it unconditionally.
        if (mHideHintsHandler != null) {
            mHideHintsHandler.removeCallbacks(mHideHintsRunnable);
            mHideHintsHandler = null;
            mHideHintsRunnable = null;
        }
    }

    private void hideHints() {
        LOG.info("LiveScan#hideHints");
        mHintView.fadeOutHint();
    }

    @Override
    public void onDisplayAdded(int displayId) {

    }

    @Override
    public void onDisplayChanged(int displayId) {
        LOG.info("LiveScan#onDisplayChanged");
    }

    @Override
    public void onDisplayRemoved(int displayId) {

    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        int newOrientation = config.orientation;

        // Only a real orientation change restarts the camera; other configuration changes leave it
        // running.
        if (newOrientation != mCurrentOrientation) {
            mCurrentOrientation = newOrientation;
            stopCamera();
            mLiveScanCamera.startCamera();
        }
    }

    private void startLiveScan() {
        // The new lock replaces any earlier one, or the null set while the tutorial was shown, so
        // preview frames are admitted again.
        mLiveScanProvider.startLiveScan();
        mMutex = new ReentrantLock(true);
        enableReleaseButton();
    }

    /**
     * It returns greatest common factor of a and b. And it uses
     * Euclidean Algorithm
     * @param a value to be greatest common factor with
     * @param b value to be greatest common factor with
     * @return greatest common factor of (a and b)
     */
    public int greatestCommonFactor(int a, int b) {
        // Recurses until b is 0: (12, 18) → (18, 12) → (12, 6) → (6, 0) gives 6. Because Java's %
        // keeps the sign of the dividend, (4, -6) gives -2, and (0, 0) gives 0.
        return b == 0 ? a : greatestCommonFactor(b, a % b);
    }

    @Override
    public void onStartingCamera() {
        // Each camera start begins with the rectangle in its configured colour.
        resetAnimatedRectangleColor();
    }

    @Override
    public void onCameraStarted() {
        // While the tutorial is shown, scanning is not started here; didCloseLiveScanTutorial
        // starts it once the tutorial is closed.
        if (mLiveScanTutorialView.getVisibility() != View.VISIBLE) {
            startLiveScan();
        }
    }

    @Override
    public void onCameraStopped() {
    }

    private void enableReleaseButton() {
        // Shown only when manual capturing is configured, and only when the button is currently
        // disabled.
        if (DSConfigurationUtils.isManualCapturingEnabled() && !mReleaserImageButton.isEnabled()) {
            mReleaserImageButton.setEnabled(true);
            mReleaserImageButton.setClickable(true);
            mReleaserImageButton.setVisibility(View.VISIBLE);
        }
    }

    private void disableReleaseButton() {
        mReleaserImageButton.setEnabled(false);
        mReleaserImageButton.setClickable(false);
        mReleaserImageButton.setVisibility(View.GONE);
    }

    //region LiveScanCameraCallback
    @Override
    public void onFlashChanged(@NotNull DSLiveScanProvider.FlashMode flashMode) {
        // Rebuilds the menu so that it shows the flash item for the camera's new mode.
        invalidateOptionsMenu();
    }

    @Override
    public void onTakingPicture() {
        doCaptureAnimation();

        // getView is null once the view is destroyed, so the haptic feedback is skipped then.
        if (getView() != null) {
            getView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }

    @Override
    public void onProcessingPicture() {
        // The focal length is passed on before the provider processes the image, and the spinner
        // covers the processing time.
        mLiveScanProvider.setCaptureDeviceFocalLength(mLiveScanCamera.getFocalLength());
        showOnCaptureSpinner();
    }

    @Override
    public void onPictureTaken(@NotNull Bitmap successBitmap) {
        Mat mat = DSUiUtils.convertBitmapToMat(successBitmap);
        // The bitmap is recycled right after conversion, so only the Mat is used from here on; the
        // camera stops once the image is handed to the provider.
        successBitmap.recycle();
        mLiveScanProvider.processCapturedImage(mat);

        stopCamera();
    }

    @Override
    public void onProcessedPreviewImage(@Nullable Bitmap frame) {
        onPostRotateEdgeDetectionImage(frame);
    }

    @Override
    public boolean isAcceptingPreviewImages() {
        // Checks the provider first, then the lock; a null lock (tutorial shown) rejects the
        // frame, and tryLock does not wait, so frames arriving while another frame still holds the
        // lock are refused.
        return (mLiveScanProvider.acceptsNewImageForEdgeDetection() && mMutex != null && mMutex.tryLock());
    }

    @Override
    public boolean isPreviewAvailable() {
        // The preview counts as available once the preview frame layout holds at least one child
        // view.
        return mCameraPreviewFrameLayout.getChildCount() > 0;
    }

    @Override
    public float getPreviewScalingFactor() {
        return mLiveScanCamera.getPreviewScalingFactor();
    }
    //endregion
}
