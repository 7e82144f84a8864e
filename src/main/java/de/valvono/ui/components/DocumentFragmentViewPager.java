/*
 * View pager whose swiping can be switched off: while disabled it neither takes touches away from
 * its pages nor scrolls on the touches it receives.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class DocumentFragmentViewPager extends ViewPager {

    private boolean mIsSwipeEnabled = true;

    public DocumentFragmentViewPager(Context context) {
        super(context);
    }

    public DocumentFragmentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        mIsSwipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.mIsSwipeEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every down event is consumed and reported as a click before the swipe setting is
        // checked, so the pager keeps receiving the gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            performClick();
            return true;
        }
        // Later events reach the pager's own handling only while swiping is enabled; otherwise
        // they return false.
        return mIsSwipeEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
