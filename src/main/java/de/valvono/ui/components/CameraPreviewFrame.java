/*
 * Draws a shaded frame over a camera preview. The band between the view edge and an inner
 * rectangle, inset by a margin dimension, is filled with the overlay color, and the inner
 * rectangle is stroked in the same color. All geometry is recomputed from the canvas size on each
 * draw.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import de.valvono.utils.DSAssetHelper;
import de.valvono.utils.DSUtils;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

public class CameraPreviewFrame extends View {

    private static final double CORNER_LINE_LENGTH_PERCENTAGE = 0.05;

    Paint mLinePaint;
    Rect mInnerRect;
    Rect mOuterRect;
    Point mInnerTopLeftPoint;
    Point mInnerBottomRightPoint;
    private int mRectMargin = 0;
    private int mStrokeWidth = 0;
    int mCanvasBackgroundColor;

    public CameraPreviewFrame(Context context) {
        super(context);
        mLinePaint = new Paint();
        mInnerRect = new Rect();
        mOuterRect = new Rect();
        mInnerTopLeftPoint = new Point();
        mInnerBottomRightPoint = new Point();
        mCanvasBackgroundColor = DSAssetHelper.getColor(R.color.overlay_background_color);
        convertDpToPx(context);
    }

    public CameraPreviewFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint = new Paint();
        mInnerRect = new Rect();
        mOuterRect = new Rect();
        mInnerTopLeftPoint = new Point();
        mInnerBottomRightPoint = new Point();
        mCanvasBackgroundColor = DSAssetHelper.getColor(R.color.overlay_background_color);
        convertDpToPx(context);
    }

    private void convertDpToPx(Context context) {
        // The margin comes from a dimension resource; the stroke width is converted from its field
        // value, which starts at 0.
        mRectMargin = DSAssetHelper.getDimen(R.dimen.live_scan_camera_frame_margin);
        mStrokeWidth = DSUtils.convertDpToPixel(mStrokeWidth, context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Get the view and rect's width/height
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        // -- Update inner rect's dimensions
        // The inner rectangle
        mInnerTopLeftPoint.set(mRectMargin, mRectMargin);
        // Example: a 1080x1920 canvas with a 48 px margin gives an inner rectangle from (48,48) to
        // (1032,1872).
        mInnerBottomRightPoint.set(width - mRectMargin, height - mRectMargin);

        // Set the inner and outer rect
        mInnerRect.set(mInnerTopLeftPoint.x, mInnerTopLeftPoint.y, mInnerBottomRightPoint.x, mInnerBottomRightPoint.y);
        mOuterRect.set(0, 0, width, height);
        // -- end

        // Draw the shade area
        canvas.clipRect(mInnerRect, Region.Op.DIFFERENCE);
        canvas.drawColor(mCanvasBackgroundColor);
        canvas.save();

        canvas.clipRect(mOuterRect.left, mOuterRect.top, mOuterRect.right, mOuterRect.bottom);
        canvas.restore();

        // Draw inner rect line
        mLinePaint.setColor(mCanvasBackgroundColor);
        mLinePaint.setStrokeWidth(mStrokeWidth);
        mLinePaint.setStyle(Paint.Style.STROKE);

        canvas.drawRect(mInnerRect, mLinePaint);
    }
}
