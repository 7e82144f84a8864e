/*
 * Configures a Label as white, centered badge text, using the configured small secondary font
 * outside the layout editor.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import de.valvono.DSConfigurationUtils;

public class BadgeIconLabel extends Label {

    public BadgeIconLabel(Context context) {

        super(context);
    }

    public BadgeIconLabel(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public BadgeIconLabel(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    protected void setupLabel() {

        // In the layout editor only the color and gravity are applied, not the configured font.
        if (!isInEditMode()) {
            setUpFont(DSConfigurationUtils.appFontSecondaryWithSmallSize());
        }
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }
}
