/*
 * Keeps the value as a boolean under one key in a private SharedPreferences file named by the
 * group, fetched from the application context on every read and write.
 */
package de.valvono.ui.state;

import android.content.Context;
import android.content.SharedPreferences;

import de.valvono.DSContext;

public class SharedPreferenceBiState extends BiState {


    private String mGroupName;
    private String mSharedPreferenceKey;


    public SharedPreferenceBiState(String groupName, String sharedPreferenceKey) {
        mGroupName = groupName;
        mSharedPreferenceKey = sharedPreferenceKey;
    }

    @Override
    protected void onSetState(boolean newState) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(mSharedPreferenceKey, newState);
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right after this already returns newState.
        editor.apply();
    }

    @Override
    protected boolean onRetrieveState() {
        // A key never written yields getDefault, which is false unless withDefault changed it.
        return getSharedPreferences().getBoolean(mSharedPreferenceKey, getDefault());
    }

    private SharedPreferences.Editor getEditor() {
        return getSharedPreferences().edit();
    }

    private SharedPreferences getSharedPreferences() {
        return DSContext.getApplicationContext().getSharedPreferences(mGroupName, Context.MODE_PRIVATE);
    }
}
