/*
 * Single-line label styled from the app configuration with anti-aliased, subpixel-positioned and
 * kerned text. Every constructor runs setupLabel, which sets the colour and paint flags and then
 * calls setUpFont and setUpFontSize. These are protected hooks, so subclasses can change the
 * typeface or the size on its own. Both return early in the layout editor preview.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import de.valvono.DSConfigurationUtils;
import de.valvono.ui.objects.Font;
import de.valvono.utils.DSAssetHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

public class Label extends AppCompatTextView {
    public Label(Context context) {
        super(context);
        setupLabel();
    }

    public Label(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLabel();
    }

    public Label(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLabel();
    }

    /**
     * set up the label
     */
    protected void setupLabel() {
        setTextColor(isInEditMode() ? DSAssetHelper.getColor(R.color.black) : DSConfigurationUtils.commonViewTextColor());
        // OR-ing into the current flags keeps any flags already set and adds the three
        // text-quality flags.
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        setSingleLine(true);
        setUpFont();
        setUpFontSize();
    }

    /**
     * set up the label font
     */
    protected void setUpFont() {
        if (isInEditMode()) {
            return;
        }
        Font font = DSConfigurationUtils.appFontSecondaryWithNormalSize();
        setUpFont(font);
    }

    /**
     * set up the label font
     */
    protected void setUpFont(Font font) {
        // Changes only the typeface, looked up by font name; the text size stays as setUpFontSize
        // left it.
        setTypeface(DSAssetHelper.getTypefaceForFontName(font.getName()));
    }

    /**
     * set up the label font size
     */
    protected void setUpFontSize() {
        if (isInEditMode()) {
            return;
        }
        Font font = DSConfigurationUtils.appFontSecondaryWithNormalSize();
        // The size comes from the same secondary normal-size font that setUpFont takes its face
        // from, applied in density-independent pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, font.getSize());
    }
}
