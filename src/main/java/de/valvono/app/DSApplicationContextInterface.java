/*
 * Gives access to string resources, the Android Context and foreground state.
 */
package de.valvono.app;

import android.content.Context;

public interface DSApplicationContextInterface {
    String getStringFromResource(int resource);

    Context getContext();

    boolean isApplicationInForeground();
}
