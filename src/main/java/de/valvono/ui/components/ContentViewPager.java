/*
 * A ViewPager that tells an optional ViewPagerListener when it has restored its saved state.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import de.valvono.listener.ViewPagerListener;

public class ContentViewPager extends ViewPager {

    private ViewPagerListener mViewPagerListener;

    public ContentViewPager(Context context) {
        super(context);
    }

    public ContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The pager restores its state first, so the listener sees the restored page; with no
        // listener set, nothing more happens.
        super.onRestoreInstanceState(state);

        if (mViewPagerListener != null) {
            mViewPagerListener.didRestoreInstanceState();
        }
    }

    public ViewPagerListener getViewPagerListener() {
        return mViewPagerListener;
    }

    public void setViewPagerListener(ViewPagerListener viewPagerListener) {
        mViewPagerListener = viewPagerListener;
    }
}
