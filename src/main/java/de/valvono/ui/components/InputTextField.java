/*
 * Single-line text input styled from the app configuration: text and background colours, plus the
 * main font's face and size. Each constructor calls setupInputField, and subclasses override it to
 * add behaviour after calling super.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import de.valvono.DSConfigurationUtils;
import de.valvono.ui.objects.Font;
import de.valvono.utils.DSAssetHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

public class InputTextField extends AppCompatEditText {
    public InputTextField(Context context) {
        super(context);
        setupInputField();
    }

    public InputTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupInputField();
    }

    public InputTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupInputField();
    }

    /**
     * set up the input field
     */
    protected void setupInputField() {
        // In the layout editor preview the text colour falls back to the black colour resource and
        // the font step below is skipped, while the background colour is still read from the
        // configuration.
        setTextColor(isInEditMode() ? DSAssetHelper.getColor(R.color.black) : DSConfigurationUtils.commonViewTextColor());
        setBackgroundColor(DSConfigurationUtils.commonViewBackgroundColor());
        setSingleLine(true);
        if (!isInEditMode()) {
            Font font = DSConfigurationUtils.appFontMainWithNormalSize();
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, font.getSize());
            setTypeface(DSAssetHelper.getTypefaceForFontName(font.getName()));
        }
    }
}
