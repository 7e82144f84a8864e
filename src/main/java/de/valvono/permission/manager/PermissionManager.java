package de.valvono.permission.manager;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import de.valvono.utils.DSAlertHelper;
import de.valvono.utils.DSAssetHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.util.ArrayList;

/**
 * This class provides easier access to runtime permission requests.
 */
public class PermissionManager
{

    /**
     * Created on the first getInstance call; this single instance keeps listeners across all
     * activities.
     */
    private static PermissionManager sInstance;

    /**
     * Listeners keyed by request code; an entry is removed once its result has been handled.
     */
    private SparseArray<PermissionManagerListener> mPermissionCodesWithPermissionListeners;

    private PermissionManager()
    {
        mPermissionCodesWithPermissionListeners = new SparseArray<>();
    }

    public static PermissionManager getInstance()
    {

        if (sInstance == null)
        {
            sInstance = new PermissionManager();
        }
        return sInstance;
    }

    /**
     * Checks if a permission has been granted by the user.
     *
     * @param activity   The calling activity.
     * @param permission The permission that needs to be checked.
     * @return Whether the permission is granted or not.
     */
    public boolean isPermissionGranted(Activity activity, String permission)
    {
        int checkedPermission = ContextCompat.checkSelfPermission(activity, permission);
        return checkedPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Public entry point for runtime permission requests. Shows the permission request message first
     * and requests the permissions that are not granted yet.
     *
     * @param permissionManagerListener A listener that provides all information needed to offer permission requests.
     */
    public void requestPermission(final PermissionManagerListener permissionManagerListener)
    {
        if (permissionManagerListener != null)
        {
            final Activity activity = permissionManagerListener.getActivity();
            final int requestCode = permissionManagerListener.getRequestCode();
            // The latest listener for a request code is stored and replaces an earlier one with the
            // same code.
            mPermissionCodesWithPermissionListeners.put(requestCode, permissionManagerListener);
            final String[] desiredPermissions = permissionManagerListener.getDesiredPermissions();
            ArrayList<String> permissionsToRequest = new ArrayList<>();
            // Only permissions not yet granted are requested; an empty desired array counts as
            // already granted.
            for (String permission : desiredPermissions)
            {
                if (!isPermissionGranted(activity, permission))
                {
                    permissionsToRequest.add(permission);
                }
            }
            final String[] requiredPermissions = permissionsToRequest.toArray(new String[0]);
            if (requiredPermissions.length > 0)
            {
                // The system request starts only after the user presses OK on this explanation
                // alert.
                DSAlertHelper.showAlert(permissionManagerListener.getPermissionRequestMessage(), DSAssetHelper.getString(R.string.action_ok),
                                      new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        getInstance().requestPermission(activity, requiredPermissions, requestCode);
                    }
                });
            }
            else
            {
                permissionManagerListener.onIsAlreadyGranted();
            }
        }
    }

    /**
     * Handles the permission request.
     *
     * @param requestCode  request code that is associated to a listener
     * @param permissions  the required android permission. All of them have to be granted.
     * @param grantResults the results for every requested permission
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Results for a code with no registered listener are ignored.
        PermissionManagerListener listener = mPermissionCodesWithPermissionListeners.get(requestCode);
        if (listener != null)
        {
            mPermissionCodesWithPermissionListeners.remove(requestCode);
            // Every result must be granted. An empty grantResults array is reported as denied.
            boolean isGranted = grantResults.length > 0;
            for (int grantResult : grantResults)
            {
                if (grantResult != PackageManager.PERMISSION_GRANTED)
                {
                    isGranted = false;
                }
            }
            if (isGranted)
            {
                listener.onPermissionsGranted(permissions, grantResults);
            }
            else
            {
                listener.onPermissionsDenied(permissions, grantResults);
            }
        }
    }

    /**
     * Makes a runtime permission request.
     *
     * @param activity    the calling activity
     * @param permissions List of permissions that is requested
     * @param requestCode Needed for "onRequestPermissionsResult" to check the result of the request in the overridden method
     */
    protected void requestPermission(Activity activity, String[] permissions, int requestCode)
    {
        // The result arrives in the activity's onRequestPermissionsResult, which has to pass it on
        // to onRequestPermissionsResult here for listeners to be called.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
