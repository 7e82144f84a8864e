package de.valvono.ui.components.circularProgressViewDialog;

import android.app.Activity;
import android.app.ProgressDialog;

import de.valvono.singleton.DSLogic;

/**
 * One modal spinner dialog over the current activity. Showing it again updates its texts, and
 * hiding it when nothing shows does nothing.
 */
public class CircularProgressDialogHelper {

    private static ProgressDialog sDialog;

    public static void showProgressSpinnerDialog(String title, String message) {
        Activity activity = DSLogic.getInstance().getCurrentActivity();
        if (sDialog != null && sDialog.isShowing() && sDialog.getOwnerActivity() == activity) {
            sDialog.setTitle(title);
            sDialog.setMessage(message);
            return;
        }
        hideProgressSpinnerDialog();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        sDialog = new ProgressDialog(activity);
        sDialog.setOwnerActivity(activity);
        sDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sDialog.setIndeterminate(true);
        sDialog.setCancelable(false);
        sDialog.setTitle(title);
        sDialog.setMessage(message);
        sDialog.show();
    }

    public static void hideProgressSpinnerDialog() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                try {
                    sDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // the dialog's window went away with its activity
                }
            }
            sDialog = null;
        }
    }
}
