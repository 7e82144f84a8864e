package de.valvono.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import de.valvono.DSConfigurationUtils;

/**
 * Holds the toolbar of the current activity, so fragments can set its title and tint its items.
 */
public class DSToolbarHelper {

    private static DSToolbarHelper sInstance;

    private Toolbar mCurrentToolbar;
    private TextView mCurrentToolbarTitleTextView;

    public static synchronized DSToolbarHelper getInstance() {
        if (sInstance == null) {
            sInstance = new DSToolbarHelper();
        }
        return sInstance;
    }

    public void setCurrentToolbar(Toolbar toolbar) {
        mCurrentToolbar = toolbar;
    }

    public TextView getCurrentToolbarTitleTextView() {
        return mCurrentToolbarTitleTextView;
    }

    public void setCurrentToolbarTitleTextView(TextView titleTextView) {
        mCurrentToolbarTitleTextView = titleTextView;
    }

    /**
     * Writes the title into the title view, or into the toolbar itself when there is none.
     */
    public void setCurrentToolbarTitle(String title) {
        if (mCurrentToolbarTitleTextView != null) {
            mCurrentToolbarTitleTextView.setText(title);
        } else if (mCurrentToolbar != null) {
            mCurrentToolbar.setTitle(title);
        }
    }

    /**
     * Tints the item's icon with the navigation bar's icon colour; a null item is ignored.
     */
    public void setTintColorForMenuItem(MenuItem menuItem) {
        if (menuItem != null) {
            tintMenuItemIcon(menuItem, DSConfigurationUtils.navigationBarIconTintColor());
        }
    }

    /**
     * Colours the item's title with the navigation bar's title colour; a null item is ignored.
     */
    public void setTintColorForMenuItemText(MenuItem menuItem) {
        if (menuItem != null && menuItem.getTitle() != null) {
            SpannableString title = new SpannableString(menuItem.getTitle().toString());
            title.setSpan(new ForegroundColorSpan(DSConfigurationUtils.navigationBarTitleTintColor()),
                    0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            menuItem.setTitle(title);
        }
    }

    /**
     * Tints the current toolbar's navigation and overflow icons and every menu item icon.
     */
    public void setTintColorForToolbar(int color) {
        if (mCurrentToolbar == null) {
            return;
        }
        tint(mCurrentToolbar.getNavigationIcon(), color);
        tint(mCurrentToolbar.getOverflowIcon(), color);
        Menu menu = mCurrentToolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            tintMenuItemIcon(menu.getItem(i), color);
        }
    }

    private static void tintMenuItemIcon(MenuItem menuItem, int color) {
        Drawable icon = menuItem.getIcon();
        if (icon != null) {
            icon = icon.mutate();
            tint(icon, color);
            menuItem.setIcon(icon);
        }
    }

    private static void tint(Drawable drawable, int color) {
        if (drawable != null) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
