/*
 * Draws a filled and outlined quadrilateral from a list of points, scaled by the coordinator's
 * preview factor, and animates it toward each new set of points. The first setPointList call keeps
 * the given list as mPointList. Later calls, if no animation is running, animate from the previous
 * target to the new one over 300 ms. Each frame writes interpolated coordinates into mPointList's
 * Point objects and redraws. Calls made while an animation runs are dropped. setPreviewCoordinator
 * must be called before the view draws, since onDraw reads the coordinator unconditionally.
 */
package de.valvono.ui.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import de.valvono.DSConfigurationUtils;
import de.valvono.ui.objects.Point;
import de.valvono.utils.DSUiUtils;
import de.valvono.utils.DSUtils;

import java.util.ArrayList;
import java.util.List;

public class AnimatedRectangle extends View {

    private static final String PROPERTY_TOP_LEFT_X = "top_left_x";
    private static final String PROPERTY_TOP_LEFT_Y = "top_left_y";
    private static final String PROPERTY_TOP_RIGHT_X = "top_right_x";
    private static final String PROPERTY_TOP_RIGHT_Y = "top_right_y";
    private static final String PROPERTY_BOTTOM_LEFT_X = "bottom_left_x";
    private static final String PROPERTY_BOTTOM_LEFT_Y = "bottom_left_y";
    private static final String PROPERTY_BOTTOM_RIGHT_X = "bottom_right_x";
    private static final String PROPERTY_BOTTOM_RIGHT_Y = "bottom_right_y";

    /**
     * Fill alpha out of 255, about 51 percent opacity; the border uses 255 and is fully opaque.
     */
    private static final int ALPHA_CONSTANT_TRANSPARENT = 130;
    private static final int ALPHA_CONSTANT_SOLID = 255;

    private Path mPath = new Path();
    private Paint mPaintBorder = new Paint();
    private Paint mPaintFill = new Paint();
    private int mRectangleColor = DSConfigurationUtils.liveEdgeDetectionLineColor();
    private List<Point> mPointList;
    private AnimatedRectangleCoordinator mPreviewCoordinator;

    /**
     * True from the start of an animation until its end listener runs; setPointList ignores new
     * points in the meantime.
     */
    private boolean inAnimation;
    /**
     * newRect is the last target and oldRect the previous one. newRect is a new list but holds the
     * caller's Point objects, so after the first call it shares them with mPointList.
     */
    private List<Point> newRect;
    private List<Point> oldRect;

    public AnimatedRectangle(Context context) {

        super(context);
        init();
    }

    public AnimatedRectangle(Context context, AttributeSet attrs) {

        super(context, attrs);
        init();
    }

    public boolean isInAnimation() {
        return inAnimation;
    }

    public void setPreviewCoordinator(AnimatedRectangleCoordinator previewCoordinator) {

        mPreviewCoordinator = previewCoordinator;
    }

    private void init() {

        setWillNotDraw(false);
        setupPaint(mPaintBorder, Paint.Style.STROKE, ALPHA_CONSTANT_SOLID);
        setupPaint(mPaintFill, Paint.Style.FILL, ALPHA_CONSTANT_TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Nothing is drawn before the first setPointList or while the coordinator reports no
        // preview. The path is rebuilt every frame from the current points, with the border drawn
        // first and the translucent fill on top.
        if (mPreviewCoordinator.isPreviewAvailable() && mPointList != null) {
            mPath.reset();
            setUpPath();
            canvas.drawPath(mPath, mPaintBorder);
            canvas.drawPath(mPath, mPaintFill);
        }
    }

    @Override
    public void invalidate() {

        // Re-runs init on every invalidate, including each animation frame, so a color set through
        // setRectangleColor is applied to both paints at the next redraw.
        super.invalidate();
        init();
    }

    private void setupPaint(Paint p, Paint.Style style, Integer alpha) {

        // reset clears any earlier color and width before they are applied again. setAlpha comes
        // after setColor, so it replaces the configured color's own alpha. The configured line
        // width is cut to an int before the dp conversion, e.g. 2.5 becomes 2.
        p.reset();
        p.setAntiAlias(true);
        p.setStyle(style);
        p.setStrokeWidth(DSUtils.convertDpToPixel((int)DSConfigurationUtils.liveEdgeLineWidth(), getContext()));
        p.setColor(mRectangleColor);
        p.setAlpha(alpha);
    }

    private void setUpPath() {

        // Works on copies so scaling for display never changes the stored points that the
        // animation writes into.
        List<Point> copyList = new ArrayList<>();

        for (Point point : mPointList) {
            copyList.add(new Point(point.getX(), point.getY()));
        }
        DSUiUtils.scalePoints(copyList, mPreviewCoordinator.getPreviewScalingFactor());
        for (int i = 0; i < copyList.size(); i++) {
            Point point = copyList.get(i);
            // The first point starts the outline, each later point adds an edge, and close joins
            // the last point back to the first.
            if (i == 0) {
                mPath.moveTo(point.getX(), point.getY());
            } else {
                mPath.lineTo(point.getX(), point.getY());
            }
        }
        mPath.close();
    }

    public List<Point> getPointList() {

        return mPointList;
    }

    public void setPointList(List<Point> pointList) {

        // The first list is stored as is, with no animation. Each later list needs at least four
        // points, since the animation reads indices 0 to 3.
        if (mPointList == null) {
            newRect = new ArrayList<>();
            newRect.addAll(pointList);
            mPointList = pointList;
        } else {
            if (!isInAnimation()) {
                // The last target, not the currently shown points, becomes the start, so the
                // animation begins where the previous one ended.
                oldRect = newRect;
                newRect = new ArrayList<>();
                newRect.addAll(pointList);
                animateRectangle();

                inAnimation = true;
            }
        }
    }

    public void setRectangleColor(int rectangleColor) {

        this.mRectangleColor = rectangleColor;
    }

    private void animateRectangle() {

        ValueAnimator valueAnimator = new ValueAnimator();
        // Each property maps to one fixed index of the point lists: index 3 as top left, 0 as top
        // right, 1 as bottom left and 2 as bottom right. The update listener writes each value
        // back to the same index. Start and end floats are captured here, so later changes to the
        // lists do not alter a running animation.
        valueAnimator.setValues(
                PropertyValuesHolder.ofFloat(PROPERTY_TOP_LEFT_X, oldRect.get(3).getX(), newRect.get(3).getX()),
                PropertyValuesHolder.ofFloat(PROPERTY_TOP_LEFT_Y, oldRect.get(3).getY(), newRect.get(3).getY()),
                PropertyValuesHolder.ofFloat(PROPERTY_TOP_RIGHT_X, oldRect.get(0).getX(), newRect.get(0).getX()),
                PropertyValuesHolder.ofFloat(PROPERTY_TOP_RIGHT_Y, oldRect.get(0).getY(), newRect.get(0).getY()),
                PropertyValuesHolder.ofFloat(PROPERTY_BOTTOM_LEFT_X, oldRect.get(1).getX(), newRect.get(1).getX()),
                PropertyValuesHolder.ofFloat(PROPERTY_BOTTOM_LEFT_Y, oldRect.get(1).getY(), newRect.get(1).getY()),
                PropertyValuesHolder.ofFloat(PROPERTY_BOTTOM_RIGHT_X, oldRect.get(2).getX(), newRect.get(2).getX()),
                PropertyValuesHolder.ofFloat(PROPERTY_BOTTOM_RIGHT_Y, oldRect.get(2).getY(), newRect.get(2).getY()));
        valueAnimator.setDuration(300);
        valueAnimator.setStartDelay(0);
        // AccelerateInterpolator starts slowly and speeds up toward the end.
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float top_left_x = (float) animation.getAnimatedValue(PROPERTY_TOP_LEFT_X);
                float top_left_y = (float) animation.getAnimatedValue(PROPERTY_TOP_LEFT_Y);
                float top_right_x = (float) animation.getAnimatedValue(PROPERTY_TOP_RIGHT_X);
                float top_right_y = (float) animation.getAnimatedValue(PROPERTY_TOP_RIGHT_Y);
                float bottom_left_x = (float) animation.getAnimatedValue(PROPERTY_BOTTOM_LEFT_X);
                float bottom_left_y = (float) animation.getAnimatedValue(PROPERTY_BOTTOM_LEFT_Y);
                float bottom_right_x = (float) animation.getAnimatedValue(PROPERTY_BOTTOM_RIGHT_X);
                float bottom_right_y = (float) animation.getAnimatedValue(PROPERTY_BOTTOM_RIGHT_Y);

                // Writes into the Point objects of mPointList, which after the first call are the
                // caller's own objects.
                mPointList.get(0).setX(top_right_x);
                mPointList.get(0).setY(top_right_y);
                mPointList.get(1).setX(bottom_left_x);
                mPointList.get(1).setY(bottom_left_y);
                mPointList.get(2).setX(bottom_right_x);
                mPointList.get(2).setY(bottom_right_y);
                mPointList.get(3).setX(top_left_x);
                mPointList.get(3).setY(top_left_y);
                invalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {

                super.onAnimationEnd(animation);
                inAnimation = false;
            }
        });
        valueAnimator.start();
    }
}
