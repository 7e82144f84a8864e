/*
 * Input field that takes the configured styling from InputTextField and then masks its characters
 * as a password.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

public class PasswordTextField extends InputTextField {

    public PasswordTextField(Context context) {
        super(context);
        setupInputField();
    }

    public PasswordTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupInputField();
    }

    public PasswordTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupInputField();
    }

    /**
     * InputTextField's constructor already calls setupInputField, and Java dispatches that call to
     * this override. The parent styling runs first, and the password input type and masking go on
     * top of it.
     */
    @Override
    protected void setupInputField() {
        super.setupInputField();
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setTransformationMethod(new PasswordTransformationMethod());
    }
}
