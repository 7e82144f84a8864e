/*
 * Groups a form field with the edit text and input layout that display it, so code in this package
 * can reach a field's widgets together. The constructor and getters are package-private, and the
 * three references are set only in the constructor, since there are no setters.
 */
package de.valvono.ui;

import com.google.android.material.textfield.TextInputLayout;

import de.valvono.domain.DSField;
import de.valvono.ui.components.DSTextInputEditText;

public class DynamicFieldElement {
    private DSTextInputEditText mEditText;
    private TextInputLayout mInputLayout;
    private DSField mField;

    DynamicFieldElement(DSField field, DSTextInputEditText editText, TextInputLayout inputLayout) {
        this.mField = field;
        this.mEditText = editText;
        this.mInputLayout = inputLayout;
    }

    DSField getField() {
        return mField;
    }

    DSTextInputEditText getInputEditText() {
        return mEditText;
    }

    TextInputLayout getTextInputLayout() {
        return mInputLayout;
    }

}
