/*
 * Password variant of DSTextInputEditText: the text is typed as a password and shown masked.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

public class PasswordTextInputEditText extends DSTextInputEditText {
    public PasswordTextInputEditText(Context context) {
        super(context);
        setupTextInputEditText();
    }

    public PasswordTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTextInputEditText();
    }

    public PasswordTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTextInputEditText();
    }

    /**
     * Runs the parent's setup first, then sets the text-password input type and a
     * PasswordTransformationMethod, which shows each character as a dot. Doing it in this order
     * keeps the masking in place over whatever the parent configures.
     */
    @Override
    protected void setupTextInputEditText() {
        super.setupTextInputEditText();
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setTransformationMethod(new PasswordTransformationMethod());
    }

}
