/*
 * Builds and shows alert dialogs on the current activity. buildAlert creates a non-cancelable
 * dialog with a message, an optional title and up to three buttons. The showAlert overloads fill
 * the missing arguments with null and lead into the full version, which shows the dialog and then
 * restyles its buttons and fonts. Styling comes after show because the button and text views are
 * looked up on the shown dialog.
 */
package de.valvono.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.valvono.DSConfigurationUtils;
import de.valvono.DSContext;

public class DSAlertHelper {

    /**
     * These three values find the framework's alert title view by name, because android.R.id has
     * no public constant for it.
     */
    private static final String ALERT_DIALOG_TITLE_DEF_TYPE = "id";
    private static final String ALERT_DIALOG_TITLE_DEF_PACKAGE = "android";
    private static final String ALERT_DIALOG_TITLE_NAME = "alertTitle";

    private static AlertDialog.Builder initializeAlert() {
        Activity currentActivity = DSContext.getCurrentActivity();
        // A dialog needs an activity window to attach to, so the current activity is used, with
        // the Material light alert theme.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(currentActivity,
                android.R.style.Theme_Material_Light_Dialog_Alert);
        // A back press or a touch outside does not dismiss the dialog; only a button or code can.
        alertDialogBuilder.setCancelable(false);
        return alertDialogBuilder;
    }

    public static AlertDialog buildAlert(String title, CharSequence message,
                                        String neutralButtonTitle, DialogInterface.OnClickListener neutralButtonClickListener,
                                        String negativeButtonTitle, DialogInterface.OnClickListener negativeButtonClickListener,
                                        String positiveButtonTitle, DialogInterface.OnClickListener positiveButtonClickListener) {
        AlertDialog.Builder alertDialogBuilder = initializeAlert();
        alertDialogBuilder.setMessage(message);
        // A null title leaves the dialog without a title.
        if (null != title) alertDialogBuilder.setTitle(title);
        // Each button is added only when both its title and its listener are non-null, so a title
        // with a null listener gives no button.
        if (null != neutralButtonTitle && null != neutralButtonClickListener) {
            alertDialogBuilder.setNeutralButton(neutralButtonTitle, neutralButtonClickListener);
        }
        if (null != negativeButtonTitle && null != negativeButtonClickListener) {
            alertDialogBuilder.setNegativeButton(negativeButtonTitle, negativeButtonClickListener);
        }
        if (null != positiveButtonTitle && null != positiveButtonClickListener) {
            alertDialogBuilder.setPositiveButton(positiveButtonTitle, positiveButtonClickListener);
        }
        return alertDialogBuilder.create();
    }

    /**
     * Gives each present button the configured main color; getButton returns null for buttons that
     * were not added, or before the dialog is shown.
     */
    public static void applyTextColor(AlertDialog alert) {
        Button negButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (negButton != null) {
            negButton.setTextColor(DSConfigurationUtils.mainColor());
        }
        Button posButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        if (posButton != null) {
            posButton.setTextColor(DSConfigurationUtils.mainColor());
        }
        Button neutralButton = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
        if (neutralButton != null) {
            neutralButton.setTextColor(DSConfigurationUtils.mainColor());
        }
    }

    public static void applyFont(AlertDialog alert) {
        // The title view is looked up at run time by name; if no TextView comes back, or the
        // message view is missing, neither text is restyled.
        View title = alert.findViewById(alert.getContext().getResources().getIdentifier(
                ALERT_DIALOG_TITLE_NAME, ALERT_DIALOG_TITLE_DEF_TYPE, ALERT_DIALOG_TITLE_DEF_PACKAGE));
        TextView message = ((TextView)alert.findViewById(android.R.id.message));
        if (null != message && title instanceof TextView) {
            // One typeface, taken from the name of the configured secondary normal-size font, is
            // used for the message and, in bold, for the title.
            Typeface typeface = DSAssetHelper.getTypefaceForFontName(DSConfigurationUtils.appFontSecondaryWithNormalSize().getName());
            message.setTypeface(typeface);
            ((TextView)title).setTypeface(typeface, Typeface.BOLD);
        }
    }

    public static AlertDialog showAlert(String title, String message) {
        // Title and message only: every button argument is null, so the dialog gets no buttons.
        return showAlert(title, message, null, null, null, null, null, null);
    }

    public static AlertDialog showAlert(String message,
                                        String buttonTitle, DialogInterface.OnClickListener buttonListener) {
        // The single button becomes the neutral one, through the seven-argument overload, which
        // adds a null title.
        return showAlert(message, buttonTitle, buttonListener, null, null, null, null);
    }

    public static AlertDialog showAlert(String message,
                                        String neutralButtonTitle, DialogInterface.OnClickListener neutralButtonClickListener,
                                        String negativeButtonTitle, DialogInterface.OnClickListener negativeButtonClickListener,
                                        String positiveButtonTitle, DialogInterface.OnClickListener positiveButtonClickListener) {
        // Same as the full version, with no title.
        return showAlert(null, message,
                neutralButtonTitle, neutralButtonClickListener,
                negativeButtonTitle, negativeButtonClickListener,
                positiveButtonTitle, positiveButtonClickListener);
    }

    public static AlertDialog showAlert(String title, String message,
                                        String neutralButtonTitle, DialogInterface.OnClickListener neutralButtonClickListener,
                                        String negativeButtonTitle, DialogInterface.OnClickListener negativeButtonClickListener,
                                        String positiveButtonTitle, DialogInterface.OnClickListener positiveButtonClickListener) {
        AlertDialog alertDialog = buildAlert(title, message,
                neutralButtonTitle, neutralButtonClickListener,
                negativeButtonTitle, negativeButtonClickListener,
                positiveButtonTitle, positiveButtonClickListener);
        // show comes before styling because the button views are only available once the dialog is
        // shown.
        alertDialog.show();
        applyTextColor(alertDialog);
        applyFont(alertDialog);
        return alertDialog;
    }
}
