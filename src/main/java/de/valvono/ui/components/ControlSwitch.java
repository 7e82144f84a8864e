/*
 * Tints a switch from configuration: the highlight uses the main color, and a nonzero toggle tint
 * color multiplies the thumb. The track is tinted with that color when checked and with grey when
 * unchecked, and every setChecked call re-applies the track tint.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import de.valvono.DSConfigurationUtils;
import de.valvono.utils.DSAssetHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

public class ControlSwitch extends SwitchCompat {

    public ControlSwitch(Context context) {

        super(context);
        setupSwitch();
    }

    public ControlSwitch(Context context, AttributeSet attrs) {

        super(context, attrs);
        setupSwitch();
    }

    public ControlSwitch(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        setupSwitch();
    }

    protected void setupSwitch() {

        setHighlightColor(DSConfigurationUtils.mainColor());

        // Tint thumb and track colors
        int tintColor = DSConfigurationUtils.controlToggleTintColor();
        // A tint of 0 means none, which leaves the default thumb and track drawables as they are.
        if (tintColor != 0) {
            Drawable drawable = getThumbDrawable();
            drawable.setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
            adjustTrackDrawableColor();
        }
    }

    @Override
    public void setChecked(boolean checked) {

        super.setChecked(checked);
        adjustTrackDrawableColor();
    }

    private void adjustTrackDrawableColor() {

        Drawable drawable = getTrackDrawable();
        int tintColor = DSConfigurationUtils.controlToggleTintColor();

        // MULTIPLY scales each color channel, so light areas take the tint and dark ones stay
        // dark; a missing track drawable is skipped.
        if (tintColor != 0 && drawable != null) {
            if (isChecked()) {
                drawable.setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
            } else {
                drawable.setColorFilter(DSAssetHelper.getColor(R.color.grey), PorterDuff.Mode.MULTIPLY);
            }
        }
    }
}
