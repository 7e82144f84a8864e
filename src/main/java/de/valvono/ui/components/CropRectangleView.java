/*
 * Draws a four-cornered selection outline over an image: a dashed closed path through the corners,
 * a filled and ringed circle at each corner, and a smaller filled circle at the middle of each
 * edge. Corners arrive through setPoints, which stores the array and triggers a redraw; onDraw
 * draws nothing unless the array holds exactly four non-null points. Touch gestures are not
 * applied to the points here but forwarded to a crop image provider: its answer on touch down
 * decides whether later moves are forwarded, and touch up ends the gesture. Callers read the
 * corners back through getPoints.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import de.valvono.DSConfigurationUtils;
import de.valvono.provider.cropImage.DSCropImageProvider;
import de.valvono.provider.cropImage.DSCropImageProviderBuilder;
import de.valvono.ui.objects.Point;
import de.valvono.utils.DSLogUtils;

import java.util.Arrays;

import org.slf4j.Logger;

/**
 * This class draws a rectangle for the selected document region<br>
 * Furthermore it handles the touch events on corner points and their movements.<br> <br>
 * The rectangle is refreshed (redrawn), whenever his current corners points are changed.<br>
 */
public class CropRectangleView extends View {
    /**
     * Radii are pixel values passed straight to drawCircle; the contour radius is one larger than
     * the fill radius, so the 5 px border ring is centred just outside the filled circle's edge.
     */
    private static final int CIRCLE_RADIUS_MIDDLE_POINTS = 20;
    private static final int CIRCLE_RADIUS_CONTOUR_CORNER_POINTS = 26;
    private static final int CIRCLE_RADIUS_CORNER_POINTS = 25;
    private static final int DASHED_LINE_WIDTH = 5;
    /**
     * Corner and middle-point arrays are created with four empty slots; nothing is drawn until
     * setPoints has set all four corners.
     */
    protected Logger LOG = DSLogUtils.getLogger(getClass());
    /**
     * Filled anew on every draw from mPoints, so it only holds the midpoints of the last drawn
     * frame.
     */
    private Point[] mMiddlePoints;
    private Point[] mPoints;
    /**
     * Set on touch down from the provider's hit test and cleared on touch up; while false, move
     * events are not forwarded.
     */
    private boolean mIsTouchingCornerPoint = false;
    private Path mPath;
    private Paint mCirclePaint, mCircleBorderPaint, mLinePaint;
    private DSCropImageProvider mCropImageProvider;

    /**
     * Constructor. Initialize border points and the paints used for drawing.
     */
    public CropRectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPath = new Path();
        mLinePaint = new Paint();
        mCirclePaint = new Paint();
        mCircleBorderPaint = new Paint();
        // Each view builds its own provider, and every touch event handled below goes through it.
        mCropImageProvider = new DSCropImageProviderBuilder().createProvider();
        initializePoints();
        setFocusable(true);
        setFocusableInTouchMode(true);
        setupLinePaint();
        setupCirclePaint();
        setupCircleBorderPaint();
        setDrawingCacheEnabled(true);
    }

    private void initializePoints() {
        mPoints = new Point[4];
        mMiddlePoints = new Point[4];
    }

    /**
     * @return board corner Points
     */
    public Point[] getPoints() {
        LOG.info("returning current points, length is=" + mPoints.length);
        // Returns the stored array itself, so a caller writing into it changes what the next draw
        // shows.
        return mPoints;
    }

    /**
     * set board corner Points and refresh UI
     */
    public void setPoints(Point[] points) {
        LOG.info("new points will be set, length is=" + points.length);
        // The array is kept as given rather than copied, so later changes to its elements appear
        // on the next draw.
        this.mPoints = points;
        invalidate();
    }

    public void setFrame(int width, int height) {
        // These params only take effect inside a FrameLayout parent; the view is sized to width by
        // height and centred in it.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.gravity = Gravity.CENTER;
        setLayoutParams(lp);
        invalidate();
    }

    private void setupLinePaint() {
        mLinePaint.reset();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(DASHED_LINE_WIDTH);
        mLinePaint.setColor(DSConfigurationUtils.cropOverlayLineColor());
        // Dash pattern of 10 px drawn and 20 px skipped, starting at phase 0.
        mLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
    }

    private void setupCirclePaint() {
        mCirclePaint.reset();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setStrokeWidth(DSConfigurationUtils.liveEdgeLineWidth());
        mCirclePaint.setColor(DSConfigurationUtils.cropOverlayFillColor());
    }

    private void setupCircleBorderPaint() {
        mCircleBorderPaint.reset();
        mCircleBorderPaint.setAntiAlias(true);
        mCircleBorderPaint.setStyle(Paint.Style.STROKE);
        mCircleBorderPaint.setStrokeWidth(DASHED_LINE_WIDTH);
        mCircleBorderPaint.setColor(DSConfigurationUtils.cropOverlayLineColor());
    }

    /**
     * Reset drawable
     */
    public void reset() {
        if (mPath != null)
            mPath.reset();
        // Corners are back to empty slots, so nothing is drawn until setPoints runs again.
        initializePoints();
        invalidate();
        destroyDrawingCache();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // After reset the array is four null slots, so drawing stops here; any array from
        // setPoints with another length or a null entry is skipped the same way.
        if (mPoints.length != 4 || Arrays.asList(mPoints).contains(null)) {
            return;
        }
        // Lines go first so the corner and middle circles are painted over the line ends.
        drawLines(canvas);
        drawCornerPoints(canvas);
        drawMiddlePoints(canvas);
    }

    private void drawCornerPoints(Canvas canvas) {
        LOG.info("drawing CornerPoints");
        for (Point point : mPoints) {
            canvas.drawCircle(point.getX(), point.getY(), CIRCLE_RADIUS_CORNER_POINTS, mCirclePaint);
            canvas.drawCircle(point.getX(), point.getY(), CIRCLE_RADIUS_CONTOUR_CORNER_POINTS, mCircleBorderPaint);
        }
    }

    private void drawLines(Canvas canvas) {
        LOG.info("drawing Lines");
        // The path object is reused across frames, so it is cleared first; without this each frame
        // would add a further outline to the old one.
        mPath.reset();
        Point startPoint = null;
        for (int i = 0; i < mPoints.length; i++) {

            Point point = mPoints[i];
            if (i == 0) {
                //move to the first point
                mPath.moveTo(point.getX(), point.getY());
                startPoint = point;
            } else {
                //draw line to next point
                mPath.lineTo(point.getX(), point.getY());
            }
        }
        // For corners 0 to 3 the loop yields 0, 1, 2, 3, and this segment leads back to 0;
        // startPoint stays null only for an empty array, which onDraw already rules out.
        if (startPoint != null) {
            //draw line to first point in order to connect all lines and set a closed path
            mPath.lineTo(startPoint.getX(), startPoint.getY());
        }
        canvas.drawPath(mPath, mLinePaint);
    }

    private void drawMiddlePoints(Canvas canvas) {
        LOG.info("drawing Middlepoints");
        // Midpoints follow the same edges as the drawn path: 0-1, 1-2, 2-3 and 3-0; swapping a
        // pair's order does not move its midpoint.
        mMiddlePoints[0] = calculateMiddlePoint(mPoints[0], mPoints[1]);
        mMiddlePoints[1] = calculateMiddlePoint(mPoints[1], mPoints[2]);
        mMiddlePoints[2] = calculateMiddlePoint(mPoints[3], mPoints[2]);
        mMiddlePoints[3] = calculateMiddlePoint(mPoints[3], mPoints[0]);
        for (Point middlePoint : mMiddlePoints) {
            canvas.drawCircle(middlePoint.getX(), middlePoint.getY(), CIRCLE_RADIUS_MIDDLE_POINTS, mCirclePaint);
        }
    }

    private Point calculateMiddlePoint(Point firstPoint, Point secondPoint) {
        // First point plus half the difference, in float; for example (100, 40) and (300, 80) give
        // (200, 60).
        Point middlePoint = new Point((firstPoint.getX() + (secondPoint.getX() - firstPoint.getX()) / 2.0F), (firstPoint.getY() + (secondPoint.getY() - firstPoint.getY()) / 2.0F));
        LOG.debug("middle point x=" + middlePoint.getX() + ", y=" + middlePoint.getY());
        return middlePoint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are cut to whole pixels before they reach the provider.
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        boolean isEventHandled = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LOG.info("began touching points");
                // The provider's hit test decides whether the following moves drag a corner.
                mIsTouchingCornerPoint = mCropImageProvider.doHandleTouchesBegan(eventX, eventY);
                // Reports the press as a click so click listeners and accessibility services see
                // it.
                performClick();
                // Returning true on down makes this view receive the rest of the gesture.
                isEventHandled = true;
                break;
            case MotionEvent.ACTION_MOVE:
                System.out.println("ACTION_MOVE");
                if (mIsTouchingCornerPoint) {
                    LOG.info("moving cornerpoint");
                    mCropImageProvider.doHandleTouchesMoved(eventX, eventY);
                } else {
                    // Moves in a gesture that did not start on a corner are left unhandled and
                    // return false.
                    break;
                }
                isEventHandled = true;
                break;
            case MotionEvent.ACTION_UP:
                mIsTouchingCornerPoint = false;
                LOG.info("ended touching points");

                // The up event ends the gesture in the provider but still returns false.
                mCropImageProvider.doHandleTouchesEnded();
            default:
                break;
        }
        return isEventHandled;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }


}
