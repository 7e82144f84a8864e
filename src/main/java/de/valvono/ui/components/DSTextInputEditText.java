/*
 * Text input that takes its text colour, size and font from configuration when built, and offers
 * two hooks on content changes. onTextChanged registers a watcher that hands the full text to a
 * listener after each edit; addTextFormatFilter uses it to replace the text with a formatted
 * version. A shared flag suppresses listener calls while the filter writes its result, so that
 * write does not feed back into the filter.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorInt;

import com.google.android.material.textfield.TextInputEditText;

import de.valvono.DSConfigurationUtils;
import de.valvono.ui.objects.Font;
import de.valvono.utils.DSAssetHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

public class DSTextInputEditText extends TextInputEditText {

    /**
     * True only while a format filter's setText runs; every watcher added through onTextChanged
     * checks it, so all registered listeners, not just the filter, skip that change.
     */
    private boolean mIgnoreTextChangedEvents = false;

    public DSTextInputEditText(Context context) {
        super(context);
        setupTextInputEditText();
    }

    public DSTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTextInputEditText();
    }

    public DSTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTextInputEditText();
    }

    public String getString() {
        return getText().toString();
    }

    public void addTextFormatFilter(final TextFormatFilter textFormatFilter) {
        onTextChanged(new TextChangedListener() {
            @Override
            public void onTextChanged(String text) {
                try {
                    // Without the flag, setText would fire afterTextChanged again and re-enter
                    // this listener endlessly; the finally clears it even if format or setText
                    // throws.
                    mIgnoreTextChangedEvents = true;
                    setText(textFormatFilter.format(text));
                } finally {
                    mIgnoreTextChangedEvents = false;
                }
                // Set cursor to end of text field
                setSelection(getText().length());
            }
        });
    }

    public void onTextChanged(final TextChangedListener textChangedListener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Listeners get the complete text after the edit, not the changed range.
                if (!mIgnoreTextChangedEvents) {
                    textChangedListener.onTextChanged(s.toString());
                }
            }
        });
    }

    protected void setupTextInputEditText() {

        // In the layout editor a fixed black from resources replaces the configured colour.
        @ColorInt int textColor = isInEditMode() ? DSAssetHelper.getColor(R.color.black) : DSConfigurationUtils.commonViewTextColor();
        setTextColor(textColor);

        if (!isInEditMode()) {
            Font font = DSConfigurationUtils.appFontMainWithBigSize();
            // The configured size is read as density-independent pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, font.getSize());
            setTypeface(DSAssetHelper.getTypefaceForFontName(font.getName()));
        }
    }

    public interface TextChangedListener {
        void onTextChanged(String newText);
    }

    public interface TextFormatFilter {
        String format(String text);
    }
}
