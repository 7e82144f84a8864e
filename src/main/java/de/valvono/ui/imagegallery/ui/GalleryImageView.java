/*
 * Shows one bitmap in an ImageView inside this RelativeLayout, with an optional centred spinner
 * while loading, and lets the user drag and pinch-zoom the image by editing its image matrix.
 * onTouch records the view's matrix as the default on the first touch. A second finger starts
 * zooming, moves rescale or translate relative to the matrix saved when the gesture began, and
 * lifting the finger fires a click if the touch was short and nothing moved. When the image was
 * zoomed and ends up smaller than the default, lifting the finger snaps it back with a short
 * animation. rotateByAngle and scaleByFactor change the matrix and make the result the new
 * default. GalleryViewPager reads isZoomed so that a zoomed image keeps horizontal drags instead
 * of the pager.
 */
package de.valvono.ui.imagegallery.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import de.valvono.DSConfigurationUtils;
import de.valvono.utils.DSLogUtils;

import org.slf4j.Logger;

/**
 * That class is an alternative way of handling the image rotation, scaling and moving within the image.
 */
public class GalleryImageView extends RelativeLayout implements View.OnTouchListener {
    private static final Logger LOG = DSLogUtils.getLogger(GalleryImageView.class);

    /**
     * Duration in milliseconds of the snap-back animation.
     */
    private static final int ZOOM_ANIMATION_TIME = 100;

    private Context mContext;
    private Bitmap mBitmap;
    private Matrix mDefaultMatrix = new Matrix();
    private ImageView mImageView;
    private ProgressBar mProgressBar;
    /**
     * While true, the next onTouch copies the current image matrix into mDefaultMatrix. reset sets
     * it back to true.
     */
    private boolean mFirstTouch = true;
    /**
     * Set when a pinch starts. Dragging only moves the image while this is set. It is cleared by
     * the snap-back, setDefaultImagePosition and reset.
     */
    private boolean mIsZoomed = false;

    /**
     * Set by any move that changed the matrix, and used to suppress the click on the following
     * ACTION_UP.
     */
    private boolean mDidConsumeEvent = false;
    /**
     * An up event less than this many milliseconds after the down event counts as a click.
     */
    private static final int CLICK_INTERVAL = 500;
    private long mDownTime = 0;
    /**
     * Accumulated rotation in degrees, modulo 360. The snap-back uses it to undo the rotation
     * before comparing scales.
     */
    private int mRotation = 0;
    private Point mOriginalImageSize = null;

    // Attributes for managing the image position
    private Matrix mSavedMatrix = new Matrix();
    /**
     * The listener is kept here and not passed to super, so the performClick on ACTION_DOWN finds
     * no listener registered on the view. Clicks reach it only through the timing check on
     * ACTION_UP.
     */
    private OnClickListener mOnClickListener = null;

    private enum ImageTouchMode {
        NONE, ZOOMING, DRAGGING
    }

    private ImageTouchMode mTouchMode = ImageTouchMode.NONE;
    private PointF mStartPoint = new PointF();
    private PointF mMidPoint = new PointF();
    /**
     * Finger distance at pinch start. The zoom scale is the current distance divided by this.
     */
    private float mOldDistance = 1f;

    /**
     * Each constructor registers this view as its own touch listener and builds a full-size
     * ImageView.
     */
    public GalleryImageView(Context context) {
        super(context);
        mContext = context;
        setOnTouchListener(this);
        doInitialise(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public GalleryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOnTouchListener(this);
        doInitialise(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public GalleryImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setOnTouchListener(this);
        doInitialise(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        mOnClickListener = l;
    }

    /**
     * Each call removes the previous ImageView and adds a fresh one, so its bitmap, scale type and
     * matrix are lost. The caller has to set the image again afterwards.
     */
    public void doInitialise(int width, int height) {
        setLayoutParams(new LayoutParams(width, height));
        setGravity(RelativeLayout.CENTER_VERTICAL);
        removeView(mImageView);
        mImageView = new ImageView(mContext);
        LayoutParams imageParams = new LayoutParams(width, height);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mImageView.setLayoutParams(imageParams);
        addView(mImageView);
    }

    /**
     * Only the ImageView's parameters change, and the container keeps the size it got from
     * doInitialise.
     */
    public void setMatchParent() {
        LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mImageView.setLayoutParams(imageParams);
        mImageView.invalidate();
    }

    public void showProgress() {
        manipulateProgressBar(true);
        // The image stays hidden until hideProgressAndSetImage makes it visible again.
        mImageView.setVisibility(INVISIBLE);
    }

    public void hideProgressAndSetImage(Bitmap bitmap) {
        mBitmap = bitmap;
        manipulateProgressBar(false);
        mImageView.setVisibility(VISIBLE);
        mImageView.setImageBitmap(mBitmap);
    }

    public void manipulateProgressBar(boolean show) {
        if (show) {
            // A new bar replaces the previous one on every show call.
            removeView(mProgressBar);
            mProgressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleSmall);
            mProgressBar.getIndeterminateDrawable().setColorFilter(DSConfigurationUtils.mainColor(), PorterDuff.Mode.MULTIPLY);
            LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.CENTER_IN_PARENT);
            mProgressBar.setLayoutParams(param);
            addView(mProgressBar);
        }
        // Hiding only changes visibility, and the bar stays attached until the next show call.
        mProgressBar.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public ImageView getImageView() {
        return mImageView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The MATRIX scale type is needed for the matrix set at the end of this method to control
        // drawing.
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        // This works on a copy, and the view sees the change only through setImageMatrix at the
        // end, which is skipped when the snap-back has already set the matrix.
        Matrix imageMatrix = new Matrix(mImageView.getImageMatrix());
        if (mFirstTouch) {
            mDefaultMatrix.set(imageMatrix);
            mFirstTouch = false;
        }
        boolean setNewMatrix = true;
        // Masking removes the pointer index bits, so the POINTER_DOWN and POINTER_UP cases match
        // whichever finger changed.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                mSavedMatrix.set(imageMatrix);
                mStartPoint.set(event.getX(), event.getY());
                mTouchMode = ImageTouchMode.DRAGGING;
                mDownTime = System.currentTimeMillis();
                performClick();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                if (mTouchMode == ImageTouchMode.ZOOMING) {
                    mSavedMatrix.set(imageMatrix);
                    // The pinch turns into a drag from the remaining pointer's position, with the
                    // current matrix as the new base.
                    int remainingIndex = event.getActionIndex() == 0 ? 1 : 0;
                    mStartPoint.set(event.getX(remainingIndex), event.getY(remainingIndex));
                    mTouchMode = ImageTouchMode.DRAGGING;
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                mOldDistance = getTouchDistance(event);
                // When the fingers are 5 px apart or less, the distance ratio is unstable, so the
                // gesture stays a drag and no zoom starts.
                if (mOldDistance > 5f) {
                    mIsZoomed = true;
                    mSavedMatrix.set(imageMatrix);
                    getTouchMidPosition(mMidPoint, event);
                    mTouchMode = ImageTouchMode.ZOOMING;
                }
                break;

            case MotionEvent.ACTION_UP:
                // For example, an up event 300 ms after the down event is a click, and one 600 ms
                // after is not.
                boolean didClick = System.currentTimeMillis()-mDownTime < CLICK_INTERVAL;
                if (!mDidConsumeEvent && mOnClickListener != null && didClick) {
                    mOnClickListener.onClick(view);
                }
                mDidConsumeEvent = false;
                mTouchMode = ImageTouchMode.NONE;
                if (mIsZoomed) {
                    // The check uses mSavedMatrix, the matrix from the start of the last drag or
                    // pinch step, not the latest moved matrix. When the snap-back ran, it has
                    // already set the default matrix, so this event must not overwrite it.
                    setNewMatrix = !animateSmallImage(mSavedMatrix);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // An unzoomed image never moves on a drag, and its isZoomed of false lets
                // GalleryViewPager take horizontal swipes.
                if (mTouchMode == ImageTouchMode.DRAGGING && mIsZoomed) {
                    imageMatrix.set(mSavedMatrix);
                    imageMatrix.postTranslate(event.getX() - mStartPoint.x, event.getY() - mStartPoint.y);
                    mDidConsumeEvent = true;
                } else if (mTouchMode == ImageTouchMode.ZOOMING) {
                    float distance = getTouchDistance(event);
                    if (distance > 5f) // avoid zooming on too small distances
                    {
                        imageMatrix.set(mSavedMatrix);
                        // Scaling always starts from mSavedMatrix, so it doesn't compound across
                        // move events. For example, a start distance of 100 and a current distance
                        // of 150 give a scale of 1.5 about the pinch midpoint.
                        float scale = distance / mOldDistance;
                        imageMatrix.postScale(scale, scale, mMidPoint.x, mMidPoint.y);
                        mDidConsumeEvent = true;
                    }
                }
                break;
        }

        if (setNewMatrix) {
            LOG.debug("Set new image matrix");
            mImageView.setImageMatrix(imageMatrix);
        }
        return true; // indicate event was handled
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // Determine the space between the first two fingers
    private float getTouchDistance(MotionEvent event) {
        // Reads pointers 0 and 1, so it relies on two fingers being down. It is only called from
        // POINTER_DOWN and from moves while in ZOOMING mode.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    // Calculate the mid point of the first two fingers
    private void getTouchMidPosition(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * This method animates the image back to its default position when touch is lifted
     */
    private boolean animateSmallImage(Matrix currentMatrix) {
        boolean didAnimate;

        Matrix defaultMatrixCopy = new Matrix(mDefaultMatrix);
        Matrix currentMatrixCopy = new Matrix(currentMatrix);

        int degree = mRotation;
        if (degree != 0) {
            // Both matrices are rotated back by the same angle around the same centre. After a 90
            // degree rotation, MSCALE_X is about 0, and comparing the scales without this step
            // would be meaningless.
            defaultMatrixCopy.postRotate(-degree, getImageView().getWidth() / 2, mImageView.getHeight() / 2);
            currentMatrixCopy.postRotate(-degree, getImageView().getWidth() / 2, mImageView.getHeight() / 2);
        }

        boolean shouldAnimate = checkIfImageSmaller(currentMatrixCopy, defaultMatrixCopy);
        if (shouldAnimate) {
            LOG.info("Should animate image");
            float currentValues[] = getMatrixValues(currentMatrixCopy);
            float defaultValues[] = getMatrixValues(defaultMatrixCopy);

            // The view jumps to the default matrix at once. The animation then starts from the
            // current appearance and ends at the identity, which is this default.
            mImageView.setImageMatrix(mDefaultMatrix);
            int scaleXPos = getScaleXPosition();
            int translateXPos = getTranslateXPosition();
            int scaleYPos = getScaleYPosition();
            int translateYPos = getTranslateYPosition();
            if (checkValuesArray(currentValues) && checkValuesArray(defaultValues)) {
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setDuration(ZOOM_ANIMATION_TIME);

                // The scale runs from the current/default ratio to 1. For example, a current scale
                // of 0.5 against a default of 1 starts the animation at half size.
                ScaleAnimation animationScale = new ScaleAnimation(currentValues[scaleXPos]/defaultValues[scaleXPos], 1f, currentValues[scaleYPos]/defaultValues[scaleYPos], 1f);
                LOG.info("Should animate scale from: "+currentValues[scaleXPos]+"/"+currentValues[scaleYPos]+ " to "+defaultValues[scaleXPos]+"/"+defaultValues[scaleYPos]);
                animationSet.addAnimation(animationScale);

                for(int i = 0; i < currentValues.length; i++) {
                    LOG.info("Value: "+currentValues[i] + " at: "+i);
                }
                // The start offset is the current translation minus the default translation
                // multiplied by the scale ratio. For example, current tx 50 with scale 0.5 and
                // default tx 10 with scale 1 give 50 - 10*0.5 = 45.
                TranslateAnimation animationTranslation = new TranslateAnimation(Animation.ABSOLUTE, currentValues[translateXPos] - defaultValues[translateXPos] * currentValues[scaleXPos] / defaultValues[scaleXPos], Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, currentValues[translateYPos] - defaultValues[translateYPos] * currentValues[scaleYPos] / defaultValues[scaleYPos], Animation.ABSOLUTE, 0f);
                LOG.info("Should animate translation from: "+currentValues[translateXPos]+"/"+currentValues[translateYPos]+ " to "+defaultValues[translateXPos]+"/"+defaultValues[translateYPos]);
                animationSet.addAnimation(animationTranslation);

                mImageView.startAnimation(animationSet);
            }
            // This is cleared even when checkValuesArray fails and no animation runs, because the
            // view was already set to the default matrix.
            mIsZoomed = false;
            didAnimate =  true;
        } else {
            LOG.info("Did not animate image it is to big");
            didAnimate = false;
        }
        return  didAnimate;
    }

    public boolean isZoomed() {
        return mIsZoomed;
    }

    /**
     * Checks if image is smaller than its default position
     */
    private boolean checkIfImageSmaller(Matrix currentMatrix, Matrix defaultMatrix) {
        float currentValues[] = getMatrixValues(currentMatrix);
        float defaultValues[] = getMatrixValues(defaultMatrix);
        int scaleXPos = getScaleXPosition();
        // Magnitudes are compared, and true means the image is scaled below its default. A pinch
        // that enlarges the image returns false, so the zoom stays.
        return currentValues.length > scaleXPos && defaultValues.length > scaleXPos && Math.abs(currentValues[scaleXPos]) < Math.abs(defaultValues[scaleXPos]);
    }

    /**
     * extract matrix values parts to set up animations
     */
    private float[] getMatrixValues(Matrix matrix) {
        float values[] = new float[9];
        matrix.getValues(values);
        return values;
    }

    /**
     * Checks if values array is valid for animation
     */
    private boolean checkValuesArray(float[] values) {
        int scaleXPos = getScaleXPosition();
        int scaleYPos = getScaleYPosition();
        // A zero scale would make the ratios in animateSmallImage divide by zero.
        return values != null && values.length > 8 && values[scaleXPos] != 0 && values[scaleYPos] != 0;
    }

    private void resetDefaultImagePosition() {
        // Makes the rotated or rescaled matrix the position that the snap-back returns to.
        mDefaultMatrix.set(mImageView.getImageMatrix());
    }

    public void setDefaultImagePosition() {
        // Does nothing unless a pinch has zoomed the image since the last snap-back or reset.
        if (mIsZoomed) {
            mIsZoomed = false;
            mImageView.setImageMatrix(mDefaultMatrix);
        }
    }

    public void rotateByAngle(float angle) {
        // To allow setting image matrix in touch events
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        if (mOriginalImageSize == null) {
            mOriginalImageSize = new Point(getWidth(), getHeight());
        }
        // Keep track of the final rotation
        mRotation += angle;
        // For example, 270 + 180 = 450 becomes 90. The compound assignment to an int also
        // truncates any fractional angle.
        mRotation = mRotation % 360;


        Matrix matrix = new Matrix(mImageView.getImageMatrix());
        // The rotation is about the ImageView's measured centre, so it has no visible effect
        // before layout.
        matrix.postRotate(angle, mImageView.getMeasuredWidth() / 2f, mImageView.getMeasuredHeight() / 2f);
        mImageView.setImageMatrix(matrix);

        resetDefaultImagePosition();
    }

    public void scaleByFactor(float factor) {
        Matrix newMatrix = new Matrix(mImageView.getImageMatrix());
        newMatrix.postScale(factor, factor, mImageView.getMeasuredWidth() / 2f, mImageView.getMeasuredHeight() / 2f);
        mImageView.setImageMatrix(newMatrix);
        resetDefaultImagePosition();
    }

    /**
     * Requires a drawable with non-zero intrinsic size. For example, a 1080x1920 view and a
     * 1920x1080 image give fx 0.5625 and fy 1.78, so the else branch fits the image to 1080x607.5
     * and the result is min(1.78, 1.78) = 1.78.
     */
    public float calculateScaleFactor() {

        float height = getImageView().getHeight();
        float width = getImageView().getWidth();
        float imageHeight = getImageView().getDrawable().getIntrinsicHeight();
        float imageWidth = getImageView().getDrawable().getIntrinsicWidth();
        float totalScaleFactor = width / imageWidth;
        float totalScaleFactorY = height / imageHeight;
        // Fit the image into the view, then compute the factor for a 90 degree rotated fit
        if (totalScaleFactorY <= totalScaleFactor) {
            imageWidth *= totalScaleFactorY;
            imageHeight = height;
        } else {
            imageWidth = width;
            imageHeight *= totalScaleFactor;
        }

        return Math.min(width / imageHeight, height / imageWidth);
    }

    /**
     * The view's current matrix and mRotation are left as they are. The next touch captures a new
     * default.
     */
    public void reset() {
        mDefaultMatrix = new Matrix();
        mFirstTouch = true;
        mIsZoomed = false;
    }

    /**
     * These return the standard Matrix indices used to read the values from getMatrixValues.
     */
    private int getScaleXPosition() {
        return Matrix.MSCALE_X;
    }

    private int getScaleYPosition() {
        return Matrix.MSCALE_Y;
    }

    private int getTranslateXPosition() {
        return Matrix.MTRANS_X;
    }

    private int getTranslateYPosition() {
        return Matrix.MTRANS_Y;
    }
}
