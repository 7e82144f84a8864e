/*
 * Checkbox styled from app configuration when built: each constructor applies the main colour to
 * the label text and, as a tint, to the box, then sets the font from the secondary normal-size
 * setting.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import de.valvono.DSConfigurationUtils;
import de.valvono.utils.DSAssetHelper;

public class CustomCheckbox extends AppCompatCheckBox {

    public CustomCheckbox(Context context) {
        super(context);
        setupCheckbox();
    }

    public CustomCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupCheckbox();
    }

    public CustomCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupCheckbox();
    }

    private void setupCheckbox() {
        @ColorInt int mainColor = DSConfigurationUtils.mainColor();
        setTextColor(mainColor);
        CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(mainColor));

        // The typeface lookup runs only outside the layout editor; the preview keeps the default
        // font.
        if (!isInEditMode()) {
            setTypeface(DSAssetHelper.getTypefaceForFontName(DSConfigurationUtils.appFontSecondaryWithNormalSize().getName()));
        }
    }
}
