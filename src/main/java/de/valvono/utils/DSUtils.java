/*
 * Static helpers with no shared state besides the logger; the seconds-based formatter scales its
 * input by 1000 and delegates to the millisecond one, while the other helpers read the application
 * context or display metrics.
 */
package de.valvono.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;

import de.valvono.DSContext;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.slf4j.Logger;

public class DSUtils {

    protected static Logger LOG = DSLogUtils.getLogger(DSUiUtils.class);


    /**
     * Check if the current devices camera has a flash.
     *
     * @return <code>true</code> if the camera has a flash
     */
    public static boolean deviceHasFlash() {

        Context context = DSContext.getApplicationContext();

        // False when there is no application context.
        boolean hasFlash = false;
        if (context != null) {
            hasFlash = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        }
        return hasFlash;

    }


    public static String getDateFromTimestampInSeconds(long timestamp, String dateFormat) {
        // Seconds to milliseconds, e.g. 90 becomes 90000; inputs beyond about 9.2e15 seconds
        // overflow the long.
        return getDateFromTimestamp(timestamp * 1000, dateFormat);
    }

    public static String getDateFromTimestamp(long timestamp, String dateFormat) {
        // Locale.GERMAN sets calendar rules only; the time zone is the device default.
        Calendar calendar = Calendar.getInstance(Locale.GERMAN);
        calendar.setTimeInMillis(timestamp);
        return DateFormat.format(dateFormat, calendar).toString();
    }


    public static ArrayList<String> getAllDigitsFromString(String string) {
        ArrayList<String> digitsList = new ArrayList<>();
        String current;

        // Iterate over all characters and take only the digits "0" to "9".
        for (int i = 0; i < string.length(); i++) {
            // Each character is tested as a one-letter string, so "a1b23" yields ["1", "2", "3"];
            // a null string throws NullPointerException.
            char[] character = {string.charAt(i)};
            current = new String(character);
            if (current.matches("\\d")) {
                digitsList.add(current);
            }
        }
        return digitsList;
    }


    public static int convertDpToPixel(int dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, 10 dp at density 2.625 gives 26.25, rounded to 26.
        float px = dp * metrics.density;
        return Math.round(px);
    }
}
