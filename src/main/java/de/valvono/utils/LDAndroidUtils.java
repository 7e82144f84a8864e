/*
 * Converts between pixels and density-independent pixels using the system display density; the int
 * overloads truncate toward zero, the float ones keep fractions.
 */
package de.valvono.utils;

import android.content.res.Resources;

/**
 * A collection of utility methods for Android.
 */
public class LDAndroidUtils {

    public static int convertPixelToDisplayPixel(int px) {
        // For example, 5 px at density 2 gives 2.5, truncated to 2.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int convertDisplayPixelToPixel(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }


    public static float convertPixelToDisplayPixel(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static float convertDisplayPixelToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
