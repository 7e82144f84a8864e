/*
 * Shows a freshly captured scan for review and lets the user rotate, crop, redo or save it as a
 * page, with an optional tutorial pager on top. onCreate builds a scanned-image provider and a
 * document provider that reports back to this fragment. onResume then loads the current image off
 * the main thread into the gallery view, and onPause recycles that bitmap. Saving shows a spinner
 * and runs createPage on a background thread; the provider callbacks
 * documentProviderDidAddImageToPage and documentProviderDidAddImageToPageWithError hide it again.
 * A rotation first animates the view by 90 degrees with a scale change and then asks the provider
 * to rotate the stored image. Saving, going back, redo and cancel all reset capture state through
 * DSScanService.
 */
package de.valvono.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.viewpagerindicator.CirclePageIndicator;

import de.valvono.DSConfigurationUtils;
import de.valvono.DSContext;
import de.valvono.app.DSBaseActivity;
import de.valvono.app.DSBaseFragment;
import de.valvono.domain.DSDocument;
import de.valvono.domain.DSPage;
import de.valvono.listener.RunnableListener;
import de.valvono.provider.document.DSDocumentProvider;
import de.valvono.provider.document.DSDocumentProviderBuilder;
import de.valvono.provider.document.DSDocumentProviderListener;
import de.valvono.provider.scannedImage.DSScannedImageProvider;
import de.valvono.provider.scannedImage.DSScannedImageProviderBuilder;
import de.valvono.provider.tutorial.DSTutorialProvider;
import de.valvono.services.DSScanService;
import de.valvono.singleton.DSLogic;
import de.valvono.singleton.DSWorkflow;
import de.valvono.tasks.BitmapLoadingTask;
import de.valvono.tasks.BitmapLoadingTaskListener;
import de.valvono.tasks.BitmapLoadingTaskPlaceholderDrawable;
import de.valvono.ui.components.Footer;
import de.valvono.ui.components.FooterButton;
import de.valvono.ui.components.circularProgressViewDialog.CircularProgressDialogHelper;
import de.valvono.ui.imagegallery.ui.GalleryImageView;
import de.valvono.ui.webview.CustomWebViewUrlListener;
import de.valvono.ui.webview.WebViewPagerAdapter;
import de.valvono.utils.DSAlertHelper;
import de.valvono.utils.DSAssetHelper;
import de.valvono.utils.DSSharedPreferencesUtil;
import de.valvono.utils.DSThreadHelper;
import de.valvono.utils.DSToolbarHelper;
import de.valvono.utils.DSUiUtils;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.lang.ref.WeakReference;

import org.opencv.core.Mat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Receives page-add results as DSDocumentProviderListener and tutorial link taps as
 * CustomWebViewUrlListener.
 */
public class ImageEditFragment extends DSBaseFragment implements DSDocumentProviderListener, CustomWebViewUrlListener {

    private static final Logger LOG = LoggerFactory.getLogger(ImageEditFragment.class);

    private static final String PROPERTY_NAME_ANGLE = "angle";

    private static final String PROPERTY_NAME_SCALE_FACTOR = "scaleFactor";

    /**
     * Degrees the view is animated per tap; the provider rotation in onAnimationEnd passes its own
     * literal 90.
     */
    private static final float ROTATION_ANGLE = 90f;

    /**
     * Duration of one rotation animation in milliseconds.
     */
    private static final long ANIMATION_DURATION = 500;

    public FloatingActionButton mSavePageButton;
    public FooterButton mCropButton;
    public FooterButton mRotateButton;
    public Footer mFooterLayout;
    private View fragmentView;
    /**
     * State to avoid that the rotate button can be tapped twice or more in a short timespan.
     */
    public boolean mIsRotating = false;
    private ViewPager mWebViewPager;
    private WebViewPagerAdapter mTutorialWebViewAdapter;
    private View mImageEditTutorialView;
    /**
     * Lets the tutorial appear at most once until re-armed. updateTutorialVisibility clears it,
     * and it is set true again after a successful save, on hardware back, and on redo retry.
     */
    private boolean mShouldShowTutorial = true;
    /**
     * Zero means the scale for a quarter turn has not been computed yet; loading a new bitmap
     * resets it to zero. After each rotation it is inverted so the next turn scales back. For
     * example, if calculateScaleFactor returns 0.75, the first turn animates scale 1→0.75 and
     * stores 1/0.75≈1.333. The second turn then animates 1→1.333, giving a net scale of 1 after
     * two turns.
     */
    private float mScaleFactor;
    public DSScannedImageProvider mScannedImageProvider;
    public DSDocumentProvider mDocumentProvider;
    public DSDocument mDocument;
    public Mat mCapturedImageMat;
    public GalleryImageView mCapturedImageGalleryView;
    public FloatingActionButton mRedoButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LOG.debug("Create ImageEditFragment");
        super.onCreate(savedInstanceState);
        // Both providers must exist before the viewLoaded calls below and before any lifecycle
        // method that uses them.
        initializeProvider();

        setHasOptionsMenu(true);

        mDocumentProvider.viewLoaded();
        mScannedImageProvider.viewLoaded();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The document is re-read on every resume, before loadCurrentImage, which uses its id.
        mDocument = mDocumentProvider.currentDocument();
        mDocumentProvider.viewAppeared();
        mScannedImageProvider.viewAppeared();

        DSToolbarHelper.getInstance().setCurrentToolbarTitle(DSAssetHelper.getString(R.string.title_image_edit));
        DSLogic.getInstance().getCurrentActivity().hideHomeButton();

        loadCurrentImage();

        // Clears the keep-screen-on window flag when this screen is shown.
        DSLogic.getInstance().getCurrentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void loadCurrentImage() {
        // A load starts only when BitmapLoadingTask.canStartTask allows it for this document id
        // and image view.
        if (BitmapLoadingTask.canStartTask(mDocument.getId(), mCapturedImageGalleryView.getImageView())) {
            // The image view is held weakly, and onPostExecute checks that it is still present
            // before touching it.
            final WeakReference<ImageView> imageViewReference = new WeakReference<>(mCapturedImageGalleryView.getImageView());
            final BitmapLoadingTask bitmapLoadingTask = new BitmapLoadingTask(new BitmapLoadingTaskListener() {
                @Override
                public Bitmap doInBackground(final Integer... params) {
                    // Runs in the background and also keeps the loaded Mat in mCapturedImageMat as
                    // a side effect.
                    mCapturedImageMat = mScannedImageProvider.currentImage();
                    return DSUiUtils.convertMatToBitmap(mCapturedImageMat);
                }

                @Override
                public void onPostExecute(final Bitmap bitmap) {
                    if (bitmap == null) {
                        return;
                    }
                    if (imageViewReference.get() != null) {
                        // A new bitmap may have different proportions, so the rotation scale is
                        // recomputed on the next tap.
                        mScaleFactor = 0.f;
                        mCapturedImageGalleryView.reset();
                        // The bitmap is placed under CENTER_INSIDE and then switched to MATRIX,
                        // the mode the gallery view's rotate and scale calls work with.
                        imageViewReference.get().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        imageViewReference.get().setImageBitmap(bitmap);
                        imageViewReference.get().setScaleType(ImageView.ScaleType.MATRIX);
                    }
                }
            }, imageViewReference);
            // Shows a black placeholder tied to the task while the bitmap loads.
            final BitmapLoadingTaskPlaceholderDrawable placeholderDrawable = new BitmapLoadingTaskPlaceholderDrawable(Color.BLACK, bitmapLoadingTask);
            mCapturedImageGalleryView.getImageView().setImageDrawable(placeholderDrawable);
            bitmapLoadingTask.execute(mDocument.getId());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mDocumentProvider.viewDisappeared();
        mScannedImageProvider.viewDisappeared();

        // The bitmap is recycled whenever the fragment pauses; onResume reloads it through
        // loadCurrentImage.
        DSUiUtils.recycleImageViewBitmap(mCapturedImageGalleryView.getImageView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.ds_fragment_image_edit, container, false);
        mFooterLayout = (Footer) fragmentView.findViewById(R.id.footer_layout);
        mCapturedImageGalleryView = (GalleryImageView) fragmentView.findViewById(R.id.captured_gallery_image_view);

        // Tutorial
        mImageEditTutorialView = fragmentView.findViewById(R.id.image_edit_tutorial);
        mWebViewPager = (ViewPager) fragmentView.findViewById(R.id.web_view_pager);
        setupTutorialView();

        // An empty label string produces an icon-only button; otherwise the button gets both label
        // and icon.
        if (DSAssetHelper.getString(R.string.action_crop).equals("")) {
            mCropButton = new FooterButton(
                    DSContext.getApplicationContext(), R.drawable.ic_crop_white_36dp);
        } else {
            mCropButton = new FooterButton(DSContext.getApplicationContext(),
                    R.string.action_crop,
                    R.drawable.ic_crop_white_36dp);
        }

        mCropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                DSWorkflow.getInstance().onCropImage();
            }
        });

        mFooterLayout.addFooterButton(mCropButton);

        // The same empty-label rule as for the crop button.
        if (DSAssetHelper.getString(R.string.action_rotate).equals("")) {
            mRotateButton = new FooterButton(
                    DSContext.getApplicationContext(), R.drawable.ic_settings_rotate_right_white);
        } else {
            mRotateButton = new FooterButton(DSContext.getApplicationContext(),
                    R.string.action_rotate,
                    R.drawable.ic_settings_rotate_right_white);
        }

        mCropButton.setContentDescription(getString(R.string.accessibility_image_edit_fragment_crop_button));
        mRotateButton.setContentDescription(getString(R.string.accessibility_image_edit_fragment_rotate_button));

        mRotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Taps are ignored while an animation runs; mIsRotating is cleared only in
                // onAnimationEnd.
                if (!mIsRotating) {
                    mIsRotating = true;
                    LOG.info("Should rotate image");
                    // The view is reset to its default position before the scale is computed and
                    // the animation starts, so each turn begins from a known state.
                    mCapturedImageGalleryView.setDefaultImagePosition();

                    if (0.0f == mScaleFactor) {
                        mScaleFactor = mCapturedImageGalleryView.calculateScaleFactor();
                    }

                    // Animates the angle 0→90 and the scale 1→mScaleFactor together over the same
                    // duration and interpolator.
                    final ValueAnimator animator = new ValueAnimator();
                    animator.setValues(PropertyValuesHolder.ofFloat(PROPERTY_NAME_ANGLE, 0.f, ROTATION_ANGLE),
                            PropertyValuesHolder.ofFloat(PROPERTY_NAME_SCALE_FACTOR, 1.f, mScaleFactor));
                    animator.setDuration(ANIMATION_DURATION);
                    animator.setInterpolator(new AccelerateInterpolator());
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        // Tracks the last applied angle and scale, so each frame applies only the
                        // difference. Angle frames at 30 then 60 rotate by 30 and then by 30
                        // again. This inner mScaleFactor shadows the fragment field.
                        private float mRotatedAngle = 0.f;
                        private float mScaleFactor = 0.f;

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            final float currentAngle = (float) animation.getAnimatedValue(PROPERTY_NAME_ANGLE);
                            final float scaleFactor = (float) animation.getAnimatedValue(PROPERTY_NAME_SCALE_FACTOR);

                            mCapturedImageGalleryView.rotateByAngle(currentAngle - mRotatedAngle);

                            // On the first frame there is no previous scale to undo; afterwards
                            // the previous scale is divided out before the new one is applied, so
                            // the total equals the current animated value.
                            if (0.f != mScaleFactor) {
                                mCapturedImageGalleryView.scaleByFactor(1.f / mScaleFactor);
                            }

                            mCapturedImageGalleryView.scaleByFactor(scaleFactor);

                            mRotatedAngle = currentAngle;
                            mScaleFactor = scaleFactor;
                        }
                    });
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            LOG.info("Did rotate by 90 degree.");

                            // Posts the stored-image rotation to the current thread's looper, so
                            // it runs after this end callback returns rather than inside it.
                            Handler handler = new Handler();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mScannedImageProvider.doRotateCurrentImageAboutAngle(90);
                                }
                            });

                            // This assigns the fragment field, not the listener's shadowed one;
                            // inverting it makes the next turn scale back toward the original
                            // size.
                            mScaleFactor = 1.f / mScaleFactor;
                            mIsRotating = false;
                            // Touch handling was removed just before start so gestures cannot move
                            // the image mid-animation; it is restored only here.
                            mCapturedImageGalleryView.setOnTouchListener(mCapturedImageGalleryView);
                            super.onAnimationEnd(animation);
                        }
                    });
                    mCapturedImageGalleryView.setOnTouchListener(null);
                    animator.start();
                }
            }
        });
        mFooterLayout.addFooterButton(mRotateButton);

        mSavePageButton = (FloatingActionButton) fragmentView.findViewById(R.id.continue_button);
        mSavePageButton.setAnimation(
                AnimationUtils.loadAnimation(DSContext.getApplicationContext(), R.anim.floating_button_grow));
        mSavePageButton.setContentDescription(getString(R.string.accessibility_image_edit_fragment_save_page));
        mSavePageButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The spinner is hidden only by the provider's success or error callback
                        // after createPage.
                        showSavePageSpinner();

                        DSThreadHelper.runInBackgroundThread(new RunnableListener() {
                            @Override
                            public void startRunInThread() {
                                mDocumentProvider.createPage();
                            }
                        });
                    }
                });

        mRedoButton = (FloatingActionButton) fragmentView.findViewById(R.id.redo_button);
        // Sets the grow animation and the confirmation listener before the content description is
        // applied.
        configureRedoButton();
        mRedoButton.setContentDescription(getString(R.string.accessibility_image_edit_fragment_redo_button));

        // Evaluated each time the view is created, so the tutorial can reappear after being
        // re-armed.
        updateTutorialVisibility();

        return fragmentView;
    }

    protected void updateTutorialVisibility() {
        // All four conditions must hold. Showing the tutorial clears mShouldShowTutorial, so a
        // later view creation hides it unless a save, back or redo has re-armed it.
        if (mShouldShowTutorial
                && DSConfigurationUtils.isCaptureTutorialEnabled()
                && DSSharedPreferencesUtil.shouldShowCaptureTutorial.get()
                && DSSharedPreferencesUtil.shouldShowCapturingTutorialView()) {
            mImageEditTutorialView.setVisibility(View.VISIBLE);
            mShouldShowTutorial = false;
        } else {
            mImageEditTutorialView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the animation and the onClickListener for the redo button.
     */
    private void configureRedoButton() {
        mRedoButton.setAnimation(AnimationUtils.loadAnimation(DSContext.getApplicationContext(), R.anim.floating_button_grow));
        mRedoButton.setOnClickListener(new RedoClickListener());
    }

    private void initializeProvider() {
        final DSScannedImageProviderBuilder scannedImageProviderBuilder = new DSScannedImageProviderBuilder();
        mScannedImageProvider = scannedImageProviderBuilder.createProvider();

        final DSDocumentProviderBuilder providerBuilder = new DSDocumentProviderBuilder();
        // This fragment receives the page-add callbacks, and the provider takes its document id
        // from the session.
        providerBuilder.withProviderDelegate(this);
        providerBuilder.withUseDocumentIdFromSession(true);
        mDocumentProvider = providerBuilder.createProvider();
    }

    private void onPageAddedSuccessfully() {
        mShouldShowTutorial = true;
        hideSavePageSpinner();
        DSWorkflow.getInstance().onPageSavedSuccessfully();
        // Called only after a page was added, so capture state is reset for the next page.
        DSScanService.resetCaptureStates();
    }

    private void onPageAddedWithError() {
        hideSavePageSpinner();
    }

    private void showSavePageSpinner() {
        LOG.debug("Show save page spinner");
        CircularProgressDialogHelper.showProgressSpinnerDialog(DSAssetHelper.getString(R.string.title_loading_spinner),
                DSAssetHelper.getString(R.string.image_edit_on_save_page_text));
    }

    private void hideSavePageSpinner() {
        CircularProgressDialogHelper.hideProgressSpinnerDialog();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.ds_image_edit_menu, menu);
    }

    private void setupTutorialView() {
        final DSTutorialProvider provider = new DSTutorialProvider();
        mTutorialWebViewAdapter = provider.getScannedImageTutorialAdapter(this);
        mWebViewPager.setAdapter(mTutorialWebViewAdapter);
        // Keeps up to 5 off-screen tutorial pages alive in the pager.
        mWebViewPager.setOffscreenPageLimit(5);

        CirclePageIndicator circleIndicator = (CirclePageIndicator) fragmentView.findViewById(R.id.web_view_pager_indicator);
        circleIndicator.setViewPager(mWebViewPager);
        circleIndicator.setCentered(true);
        circleIndicator.setRadius(13f);
        circleIndicator.setSnap(true);
        circleIndicator.setFillColor(DSConfigurationUtils.tutorialPageIndicatorCurrentPageColor());
        circleIndicator.setStrokeColor(DSConfigurationUtils.tutorialPageIndicatorCurrentPageColor());
        circleIndicator.setPageColor(DSConfigurationUtils.tutorialPageIndicatorInactivePageColor());

        View container = fragmentView.findViewById(R.id.page_indicator_container);
        container.setBackgroundColor(Color.TRANSPARENT);
        // A single tutorial page needs no page indicator, so the container is hidden.
        if (mTutorialWebViewAdapter.getCount() == 1) {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem menuItem = menu.findItem(R.id.navbar_document_creation_cancel);
        DSToolbarHelper.getInstance().setTintColorForMenuItem(menuItem);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.navbar_document_creation_cancel) {
            showCancelDocumentCreationAlert();
        }

        // Returns true for every item, including ones this method does not handle.
        return true;
    }

    private void showCancelDocumentCreationAlert() {
        String alertMessage = DSAssetHelper.getString(R.string.document_creation_cancel_alert_message);
        // The message changes once the document already has at least one page, since cancelling
        // would then discard more than this image.
        if (mDocument.getPagesCount() > 0) {
            alertMessage = DSAssetHelper.getString(R.string.document_creation_cancel_alert_message_multiple_pages);
        }

        DSAlertHelper.showAlert(DSAssetHelper.getString(R.string.document_creation_cancel_alert_title), alertMessage, null,
                null, DSAssetHelper.getString(R.string.action_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        //no action should happen
                    }
                }, DSAssetHelper.getString(R.string.action_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Only the yes choice cancels the document and resets capture state; no
                        // does nothing.
                        DSWorkflow.getInstance().onDocumentCreationCanceled(mDocument);
                        DSScanService.resetCaptureStates();
                    }
                });
    }

    @Override
    public void onHardwareBackPressed() {
        // Re-arms the tutorial and resets capture state when leaving this screen with the back
        // key.
        mShouldShowTutorial = true;
        DSScanService.resetCaptureStates();
    }

    @Override
    public void documentProviderDidAddImageToPage(final DSPage page) {
        LOG.debug("Successfully added a page: " + page.getId());
        onPageAddedSuccessfully();
    }

    @Override
    public void documentProviderDidAddImageToPageWithError(final DSPage page) {
        LOG.warn("Error while adding a page: " + page.getId());
        onPageAddedWithError();
    }

    @Override
    public boolean handleUrlLoading(final String urlString) {
        //Handle hide tutorial link
        if (urlString.startsWith("sc://tutorial-scanned-hide") && urlString.contains("?hideforever=1")) {
            DSSharedPreferencesUtil.showCapturingTutorialTimer.start();
            DSSharedPreferencesUtil.shouldShowCaptureTutorial.set(false);
        }

        mImageEditTutorialView.setVisibility(View.GONE);
        return true;
    }

    @Override
    public void onConfigurationChanged(@NonNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reloads the image after a configuration change so it is laid out again for the new
        // configuration.
        loadCurrentImage();
    }

    /**
     * Asks for confirmation before discarding the captured image and going back.
     */
    private class RedoClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View view) {
            DSAlertHelper.showAlert(
                    DSAssetHelper.getString(R.string.document_creation_redo_title),
                    DSAssetHelper.getString(R.string.document_creation_redo_message),
                    null,
                    null,
                    DSAssetHelper.getString(R.string.action_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // nothing to do
                        }
                    },
                    DSAssetHelper.getString(R.string.common_retry),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Retry re-arms the tutorial and resets capture state before this
                            // fragment is popped.
                            mShouldShowTutorial = true;
                            DSScanService.resetCaptureStates();
                            DSBaseActivity currentActivity = (DSBaseActivity) ImageEditFragment.this.getActivity();
                            // getActivity can be null once the fragment is detached, and in that
                            // case nothing is popped.
                            if (currentActivity != null) {
                                currentActivity.popFragment(ImageEditFragment.this);
                            }
                        }
                    });
        }
    }
}
