/*
 * Navigation drawer coloured from app configuration: each constructor sets the side menu
 * background colour and applies the side menu text colour to both item labels and item icons, each
 * through its own single-entry colour state list.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.google.android.material.navigation.NavigationView;

import de.valvono.DSConfigurationUtils;

public class DSNavigationView extends NavigationView {

    public DSNavigationView(Context context) {
        super(context);
        init();
    }

    public DSNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DSNavigationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setBackgroundColor(DSConfigurationUtils.sideMenuListBackgroundColor());
        setItemTextColor(getColorStatesForMenuItem());
        setItemIconTintList(getColorStatesForMenuIcons());
    }

    private ColorStateList getColorStatesForMenuIcons() {
        return getColorStateListForFixedColor(DSConfigurationUtils.sideMenuTextColor());
    }

    private ColorStateList getColorStatesForMenuItem() {
        return getColorStateListForFixedColor(DSConfigurationUtils.sideMenuTextColor());
    }

    /**
     * Builds a one-entry colour state list keyed on state_enabled, so enabled items resolve to the
     * given colour; both callers pass the same configured text colour.
     */
    private ColorStateList getColorStateListForFixedColor(@ColorInt int newColor) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}
        };

        int[] colors = new int[]{newColor};

        return new ColorStateList(states, colors);
    }
}
