/*
 * Styles a button from app configuration: text, background and border colors with fallbacks, a
 * rounded bordered background drawable, and, outside the layout editor, the configured secondary
 * font size and typeface.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import de.valvono.DSConfigurationUtils;
import de.valvono.ui.objects.Font;
import de.valvono.utils.DSAssetHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

public class ContentButton extends AppCompatButton {

    public ContentButton(Context context) {

        super(context);
        setupButton();
    }

    public ContentButton(Context context, AttributeSet attrs) {

        super(context, attrs);
        setupButton();
    }

    public ContentButton(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        setupButton();
    }

    private void setupButton() {

        int startColor;
        // The start color, black in the layout editor and the configured main color otherwise, is
        // the fallback for the text and border.
        if (isInEditMode()) {
            startColor = DSAssetHelper.getColor(R.color.black);
        } else {
            startColor = DSConfigurationUtils.mainColor();
        }
        setBackgroundColor(DSAssetHelper.getColor(R.color.white));
        int padding = DSAssetHelper.getDimen(R.dimen.button_padding);
        setPadding(padding, padding, padding, padding);

        int backgroundColor = DSConfigurationUtils.commonButtonBackground();
        int borderColor = DSConfigurationUtils.commonButtonBorder();
        int textColor = DSConfigurationUtils.commonButtonText();
        // A configured value of 0 counts as unset: the text and border then take the start color,
        // and the background takes white.
        if (textColor == 0) {
            textColor = startColor;
        }
        if (backgroundColor == 0) {
            backgroundColor = DSAssetHelper.getColor(R.color.white);
        }
        if (borderColor == 0) {
            borderColor = startColor;
        }

        setupColorForButton(textColor, backgroundColor, borderColor);

        if (!isInEditMode()) {
            Font secondaryFont = DSConfigurationUtils.appFontSecondaryWithNormalSize();
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, secondaryFont.getSize());
            setTypeface(DSAssetHelper.getTypefaceForFontName(secondaryFont.getName()));
        }
    }

    /**
     * Can also be called later to restyle the button. Outside the layout editor the drawable
     * replaces the plain background color set first. GradientDrawable takes the radius 5 and the
     * stroke 1 in pixels.
     */
    public void setupColorForButton(int textColor, int backgroundColor, int borderColor) {

        setTextColor(textColor);
        setBackgroundColor(backgroundColor);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(5);
        drawable.setStroke(1, borderColor);

        if (!isInEditMode()) {
            DSAssetHelper.setDrawableAsBackgroundForView(this, drawable);
        }
    }
}
