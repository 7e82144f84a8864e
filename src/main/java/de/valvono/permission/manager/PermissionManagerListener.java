package de.valvono.permission.manager;

import android.app.Activity;

/**
 * The listener for the {@link PermissionManager}.
 */
public interface PermissionManagerListener
{

    /**
     *
     * @return Returns activity that registers the listener.
     */
    Activity getActivity();

    /**
     *
     * @return Returns request code that will be checked. It should be unique in the calling activity.
     */
    int getRequestCode();

    /**
     *
     * @return Array with desired permissions
     */
    String[] getDesiredPermissions();

    /**
     *
     * @return Return the permission request message.
     */
    String getPermissionRequestMessage();

    /**
     * Called, when all requested permissions have been granted.
     *
     * @param permissions  String array of all requested permissions
     * @param grantResults Integer array of return values of that permission request
     */
    void onPermissionsGranted(String[] permissions, int[] grantResults);

    /**
     * Called, when the permission request was not successful.
     *
     * @param permissions  String array of all requested permissions
     * @param grantResults Integer array of return values of that permission request
     */
    void onPermissionsDenied(String[] permissions, int[] grantResults);

    /**
     * Called, when the permission has already been granted before.
     */
    void onIsAlreadyGranted();

}
