/*
 * Gives static access to the Android context objects tracked by the DSLogic singleton. It resolves
 * a usable Context through fallbacks and reports the package name and foreground state, so callers
 * need not hold a reference.
 */
package de.valvono;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import de.valvono.app.DSApplicationContextInterface;
import de.valvono.singleton.DSLogic;

public class DSContext {

    public static Context getApplicationContext() {
        Context retval = DSLogic.getInstance().getCurrentContext();
        // Fallback order is the stored context, then the current activity, then the context of the
        // registered application object. If all three are missing the result is null.
        if (retval == null) {
            if (DSLogic.getInstance().getCurrentActivity() != null) {
                retval =  DSLogic.getInstance().getCurrentActivity();
            } else if (DSLogic.getInstance().getCurrentApplication() != null) {
                retval =  DSLogic.getInstance().getCurrentApplication().getContext();
            }
        }
        return retval;
    }

    @NonNull
    public static Activity getCurrentActivity() {
        return DSLogic.getInstance().getCurrentActivity();
    }

    public static String getApplicationPackageName() {
        String retval =  null;
        // The null guard is needed because the lookup can return null. Each call runs the fallback
        // chain again.
        if (getApplicationContext() != null) {
            retval = getApplicationContext().getPackageName();
        }
        return retval;
    }

    public static boolean isApplicationInForeground() {
        // With no application registered through DSInstanceManager.getDsManager, this reports
        // false rather than failing.
        boolean retval = false;
        DSApplicationContextInterface dsApplicationContextInterface = DSLogic.getInstance().getCurrentApplication();
        if (dsApplicationContextInterface != null) {
            retval = dsApplicationContextInterface.isApplicationInForeground();
        }
        return retval;
    }

}
