/*
 * A switch bound two ways to a BiState, tinted with the configured toggle color. bind copies the
 * state into the switch, then adds a listener that writes each toggle back. setChecked is
 * overridden so every state change also recolors the track: the tint when checked, grey when not.
 * On restore, the listener is removed before the saved checked state is applied, so that value
 * never reaches the BiState; rebinding then shows the BiState's value.
 */
package de.valvono.ui.components.switches;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import de.valvono.DSConfigurationUtils;
import de.valvono.ui.state.BiState;
import de.valvono.utils.DSAssetHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

public class BindingSwitch extends SwitchCompat {

    /**
     * Null until bind is called; restoring state rebinds only once this is set.
     */
    protected BiState mBiState;

    public BindingSwitch(Context context) {
        super(context);
        setupSwitch();
    }

    public BindingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupSwitch();
    }

    public BindingSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupSwitch();
    }

    public BindingSwitch bind(BiState biState) {
        mBiState = biState;

        setupSwitch();

        // On a first bind no listener is attached yet, so this initial copy is not written back.
        setChecked(mBiState.get());

        setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mBiState.set(isChecked);
            }
        });
        return BindingSwitch.this;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Recolors after each change, whether it comes from the user, from bind or from restoring
        // state.
        adjustTrackDrawableColor();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        unbind();
        super.onRestoreInstanceState(state);
        if (mBiState != null) {
            bind(mBiState);
        }
    }

    private void unbind() {
        setOnCheckedChangeListener(null);
    }

    protected void setupSwitch() {
        setHighlightColor(DSConfigurationUtils.mainColor());
        int controlToggleTintColor = DSConfigurationUtils.controlToggleTintColor();
        // A value of 0 means no tint is configured, so the thumb and track keep their default
        // drawables.
        if (controlToggleTintColor != 0) {
            getThumbDrawable().setColorFilter(controlToggleTintColor, android.graphics.PorterDuff.Mode.MULTIPLY);
            adjustTrackDrawableColor();
        }
    }

    protected void adjustTrackDrawableColor() {
        Drawable trackDrawable = getTrackDrawable();
        int controlToggleTintColor = DSConfigurationUtils.controlToggleTintColor();
        if (controlToggleTintColor != 0 && trackDrawable != null) {
            if (isChecked()) {
                trackDrawable.setColorFilter(controlToggleTintColor, PorterDuff.Mode.MULTIPLY);
            } else {
                trackDrawable.setColorFilter(DSAssetHelper.getColor(R.color.grey), PorterDuff.Mode.MULTIPLY);
            }
        }
    }
}
