/*
 * Multi-line text view for live-scan hints that takes only its typeface from the configured
 * secondary font. Unlike Label it sets no colour or size, so those come from XML attributes, the
 * style or the defaults. The typeface lookup is skipped in the layout editor preview.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import de.valvono.DSConfigurationUtils;
import de.valvono.ui.objects.Font;
import de.valvono.utils.DSAssetHelper;

public class LiveScanHintLabel extends AppCompatTextView {
    public LiveScanHintLabel(Context context) {
        super(context);
        setupLabel();
    }

    public LiveScanHintLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLabel();
    }

    public LiveScanHintLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLabel();
    }

    protected void setupLabel() {
        setSingleLine(false);
        setUpFont();
    }

    protected void setUpFont() {
        if (isInEditMode()) {
            return;
        }
        Font font = DSConfigurationUtils.appFontSecondaryWithNormalSize();
        setTypeface(DSAssetHelper.getTypefaceForFontName(font.getName()));
    }
}
