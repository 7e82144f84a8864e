/*
 * Builds a text input for each configured field, placed inside a view for each field group, and
 * binds each input to its field's value. create must run first. It inflates one group view per
 * field group and one input layout per field, and records each input in mDynamicFields. It then
 * styles and wires all of them in one pass. The other public methods walk that same list to grey
 * out, disable, re-enable or validate the inputs; before create the list is empty, so they do
 * nothing. Typed text is written into the DSField objects by a change listener, so the document's
 * field configuration holds the current values.
 */
package de.valvono.ui;

import android.graphics.Color;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import de.valvono.DSConfigurationUtils;
import de.valvono.domain.DSDocument;
import de.valvono.domain.DSField;
import de.valvono.domain.DSFieldConfiguration;
import de.valvono.domain.DSFieldGroup;
import de.valvono.ui.components.DSTextInputEditText;
import de.valvono.utils.DSAssetHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.util.LinkedList;
import java.util.List;

class DynamicFieldsArea {
    private LayoutInflater mLayoutInflater;
    private LinearLayout mFieldGroupHolder;
    private DSFieldConfiguration mFieldConfiguration;

    /**
     * Filled only by addField, in field-group order and then field order within each group; every
     * public method iterates this list, and nothing ever removes entries, so a second create call
     * would append a second set.
     */
    private List<DynamicFieldElement> mDynamicFields = new LinkedList<>();

    DynamicFieldsArea(DSDocument document) {
        mFieldConfiguration = document.getFieldConfiguration();
        mDynamicFields.clear();
    }

    /**
     * Creates the field hierarchy according to the provided FieldConfiguration
     *
     * @param layoutInflater   LayoutInflater
     * @param fieldGroupHolder LinearLayout which will act as the parent holder for each field group
     */
    public void create(LayoutInflater layoutInflater, LinearLayout fieldGroupHolder) {
        mLayoutInflater = layoutInflater;
        mFieldGroupHolder = fieldGroupHolder;

        // Group views are appended to the holder in the order the configuration returns them.
        for (DSFieldGroup fieldGroup : mFieldConfiguration.getFieldGroups()) {
            addFieldGroup(mLayoutInflater, fieldGroup);
        }

        // Styling runs only after every group has been added, because it loops over
        // mDynamicFields, which addField fills during the loop above.
        setupDynamicFields();
    }

    /**
     * Disables all input fields and makes them greyed out
     */
    public void setupElementsForActionMode() {
        for (DynamicFieldElement dynamicElement : mDynamicFields) {
            DSTextInputEditText dsTextInputEditText = dynamicElement.getInputEditText();
            dsTextInputEditText.setEnabled(false);
            dsTextInputEditText.clearFocus();
            dsTextInputEditText.setTextColor(Color.GRAY);
        }
    }

    /**
     * Enables all input fields and resets it to default style.
     */
    public void resetElementsAfterActionMode() {
        for (DynamicFieldElement dynamicElement : mDynamicFields) {
            DSTextInputEditText dsTextInputEditText = dynamicElement.getInputEditText();
            dsTextInputEditText.setEnabled(true);
            // Restores the configured text colour, undoing the grey from
            // setupElementsForActionMode; focus is not restored.
            dsTextInputEditText.setTextColor(DSConfigurationUtils.commonViewTextColor());
        }
    }

    /**
     * Disables all input fields and their character counters
     */
    public void disableInputFields() {
        for (DynamicFieldElement dynamicElement : mDynamicFields) {
            TextInputLayout layout = dynamicElement.getTextInputLayout();
            DSTextInputEditText inputText = dynamicElement.getInputEditText();
            // The counter is switched off here, and nothing in these methods turns it back on,
            // including resetElementsAfterActionMode.
            layout.setCounterEnabled(false);
            inputText.setEnabled(false);
        }
    }

    /**
     * Checks every field instead of stopping at the first failure, so each invalid input shows its
     * own error text. Returns true only if all inputs pass, and true when there are no fields.
     */
    public boolean hasValidConstraints() {
        boolean hasValidConstraints = true;

        for (DynamicFieldElement dynamicField : mDynamicFields) {
            DSTextInputEditText dsTextInputEditText = dynamicField.getInputEditText();

            if (!isValid(dsTextInputEditText.getString())) {
                hasValidConstraints = false;
                dsTextInputEditText.setError(dynamicField.getField().getErrorText());
            }
        }

        return hasValidConstraints;
    }

    /**
     * Adds a field group to the view.
     *
     * @param layoutInflater
     * @param fieldGroup     representative object
     */
    private void addFieldGroup(LayoutInflater layoutInflater, DSFieldGroup fieldGroup) {
        // The group view is inflated without a parent and added to the holder only after all of
        // its field views are in place.
        View fieldGroupView = layoutInflater.inflate(R.layout.ds_field_group, null);
        LinearLayout fieldHolderLayout = (LinearLayout) fieldGroupView.findViewById(R.id.fieldgroup_field_holder);
        for (DSField field : fieldGroup.getFields()) {
            addField(field, fieldHolderLayout, layoutInflater);
        }

        mFieldGroupHolder.addView(fieldGroupView);
    }

    /**
     * adds a single field to the view
     *
     * @param field             representative object
     * @param layoutFieldHolder LinearLayout which will act as the parent holder for this field
     * @param layoutInflater
     */
    private void addField(DSField field, LinearLayout layoutFieldHolder, LayoutInflater layoutInflater) {
        // setup new view for field
        View fieldInputLayout = layoutInflater.inflate(R.layout.ds_field, layoutFieldHolder, false);
        // The field layout was inflated against the holder but not attached, so the holder's
        // layout params apply; addView below attaches it explicitly.
        DSTextInputEditText inputEditText = (DSTextInputEditText) fieldInputLayout.findViewById(R.id.field_input_text);
        TextInputLayout textInputLayout = (TextInputLayout) fieldInputLayout.findViewById(R.id.field_input_layout);
        // Recorded before any styling; setupDynamicFields configures hint, colour, size and the
        // listener later, in one pass.
        mDynamicFields.add(new DynamicFieldElement(field, inputEditText, textInputLayout));
        layoutFieldHolder.addView(fieldInputLayout);
    }

    /**
     * Configures style and listeners for all previously added dynamic fields
     */
    private void setupDynamicFields() {
        for (DynamicFieldElement dynamicElement : mDynamicFields) {
            TextInputLayout textInputLayout = dynamicElement.getTextInputLayout();
            DSTextInputEditText inputEditText = dynamicElement.getInputEditText();
            final DSField field = dynamicElement.getField();
            textInputLayout.setHint(field.getTitle());
            textInputLayout.setHintAnimationEnabled(true);
            inputEditText.setTextColor(DSConfigurationUtils.commonViewTextColor());
            inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                      DSAssetHelper.getDimen(R.dimen.document_info_font_size));
            // A cap of 100 typed characters, matching the counter maximum below and the upper
            // bound in isValid.
            inputEditText
                    .setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
            textInputLayout.setCounterMaxLength(100);
            // Every text change is written straight into the DSField, so there is no separate save
            // step for field values.
            inputEditText.onTextChanged(new DSTextInputEditText.TextChangedListener() {
                @Override
                public void onTextChanged(String inputText) {
                    field.setValue(inputText);
                }
            });
            // The stored value is loaded only after the listener is attached, so the input starts
            // with whatever the field already held.
            inputEditText.setText(field.getValue());
        }
    }

    /**
     * Valid means at most 100 characters after trimming and at least 3 characters once all
     * whitespace is removed. For example, "abc" passes, while "  a b  " trims to "a b" (3
     * characters) but has only "ab" (2) without whitespace, so it fails. An empty or blank input
     * always fails.
     */
    private boolean isValid(String input) {
        return (!(input.trim().length() > 100))
                && (!(input.replaceAll("\\s+", "").length() < 3));
    }

}
