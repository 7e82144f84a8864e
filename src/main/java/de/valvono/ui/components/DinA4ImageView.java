/*
 * Image view that, on each layout, sizes itself to A4 proportions from its current height and
 * shows its image scaled by 1.1 around its centre. The width follows from the height by the 297 to
 * 210 ratio and is written into its layout params, which requests another layout; the stored last
 * size ends that loop once the size no longer changes.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

public class DinA4ImageView extends AppCompatImageView {
    private static final float SCALE = 1.1F;
    private static final int FORMAT_A4_HEIGHT = 297;
    private static final int FORMAT_A4_WIDTH = 210;
    /**
     * Height over width, 297 / 210, about 1.414.
     */
    private static final float FORMAT_A4_FACTOR = (float) FORMAT_A4_HEIGHT / FORMAT_A4_WIDTH;
    private int mHeight = 0, mWidth = 0;

    public DinA4ImageView(Context context) {
        super(context);
        initializeImageView();
    }

    public DinA4ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeImageView();
    }

    public DinA4ImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeImageView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int height = getHeight();
        // For example, a height of 594 gives a width of 594 / 1.414, which is 420.
        int width = (int) (((float) height) / FORMAT_A4_FACTOR);

        // Once the size is applied, later layouts stop here; otherwise setLayoutParams below would
        // request a new layout on every pass.
        if (mHeight == height && mWidth == width) return;

        Matrix newMatrix = new Matrix();
        // The scale is set on a fresh matrix around the view centre, so the image stays at 1.1
        // however often the size changes.
        newMatrix.postScale(SCALE, SCALE, (float) getWidth() / 2, (float) (getHeight() / 2));
        setImageMatrix(newMatrix);

        mHeight = height;
        mWidth = width;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = mWidth;
        params.height = mHeight;
        setLayoutParams(params);
        invalidate();
    }

    private void initializeImageView() {

    }


}
