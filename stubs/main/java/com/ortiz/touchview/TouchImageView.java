// Stand-in for TouchImageView (com.ortiz.touchview), which no registry serves. An ImageView that
// zooms: pinch to zoom, drag to move the zoomed image, setZoom to set the zoom from code (1 shows
// the whole image).
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class TouchImageView extends ImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float zoom = 1f;
    private float panX, panY, lastX, lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(zoom * detector.getScaleFactor());
                return true;
            }
        });
    }

    public void setZoom(float scale) {
        zoom = Math.max(1f, Math.min(MAX_ZOOM, scale));
        if (zoom == 1f) panX = panY = 0f;
        fitMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fitMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitMatrix();
    }

    /**
     * Only pinch zoom and one-finger drag are handled in this stub; the TouchImageView library
     * also zooms on a double tap and lets the image glide on after a fling, which nothing here
     * does.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
                && !scaleDetector.isInProgress()) {
            panX += event.getX() - lastX;
            panY += event.getY() - lastY;
            fitMatrix();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** Fits the image into the view, scales it by the zoom and keeps the moved image on screen. */
    private void fitMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || getWidth() == 0) return;
        float fit = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
        float scale = fit * zoom;
        float width = drawable.getIntrinsicWidth() * scale, height = drawable.getIntrinsicHeight() * scale;
        float maxX = Math.max(0f, (width - getWidth()) / 2), maxY = Math.max(0f, (height - getHeight()) / 2);
        panX = Math.max(-maxX, Math.min(maxX, panX));
        panY = Math.max(-maxY, Math.min(maxY, panY));
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((getWidth() - width) / 2 + panX, (getHeight() - height) / 2 + panY);
        setImageMatrix(imageMatrix);
    }
}
