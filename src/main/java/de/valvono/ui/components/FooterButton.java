/*
 * Builds a transparent footer-bar button with the configured title tint, the secondary font face
 * and a fixed 11 dip text size, plus an optional tinted icon above the label. Every constructor
 * runs setupButton first for this shared styling. The two constructors that take a drawable id
 * then call initButton, which chooses the icon size from whether a label is present and attaches
 * the icon.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import de.valvono.DSConfigurationUtils;
import de.valvono.ui.objects.Font;
import de.valvono.utils.DSAssetHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

public class FooterButton extends AppCompatButton {
    public FooterButton(Context context) {
        super(context);
        setupButton();
    }

    public FooterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupButton();
    }

    public FooterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupButton();
    }

    /**
     * Icon-only variant: the empty string makes initButton leave the text unset and use the larger
     * no-text icon size.
     */
    public FooterButton(Context context, int drawableId) {
        super(context);
        setupButton();
        initButton("", drawableId);
    }

    public FooterButton(Context context, int textId, int drawableId) {
        super(context);
        setupButton();
        initButton(DSAssetHelper.getString(textId), drawableId);
    }

    /**
     * The icon is scaled to a square with imageSize on each side, so the chosen dimension sets
     * both its width and its height.
     */
    private void initButton(String text, int drawableId) {
        //read image config int
        int imageSize = DSAssetHelper.getDimen(R.dimen.footer_button_drawable);
        //set text if not empty, otherwise use the image size for buttons without text
        if (!text.equals("")) {
            setText(text);
        } else {
            imageSize = DSAssetHelper.getDimen(R.dimen.footer_button_height_no_text);
        }
        //set tinted drawable on top of the text
        Drawable drawable = DSAssetHelper.getResizedDrawable(drawableId, imageSize, imageSize);
        DSAssetHelper.setTintColorForDrawable(drawable, DSConfigurationUtils.bottomBarIconTint());
        setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    private void setupButton() {
        // These are RelativeLayout params: the width wraps the text and icon, and the height fills
        // the parent.
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(buttonParams);
        setTextColor(DSConfigurationUtils.bottomBarTitleTint());
        // Only the font's name is used here; the size is fixed at 11 dip rather than read from the
        // font.
        Font font = DSConfigurationUtils.appFontSecondaryWithSmallSize();
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        setTypeface(DSAssetHelper.getTypefaceForFontName(font.getName()));
        setBackgroundColor(Color.TRANSPARENT);
    }
}
