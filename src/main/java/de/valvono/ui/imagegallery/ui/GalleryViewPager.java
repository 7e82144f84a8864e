package de.valvono.ui.imagegallery.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * The GalleryViewPager is a custom viewpager.
 * The super method canScroll is overridden so that a zoomed {@link GalleryImageView} keeps the scroll gesture.
 */
public class GalleryViewPager extends ViewPager {

    public GalleryViewPager(@NonNull Context context) {
        super(context);
    }

    public GalleryViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // A zoomed image reports that it can scroll, so the pager leaves the drag to it. An
        // unzoomed image returns false without checking its children, and the pager takes the
        // swipe.
        if (v instanceof GalleryImageView) {
            return ((GalleryImageView)v).isZoomed();
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }
}
