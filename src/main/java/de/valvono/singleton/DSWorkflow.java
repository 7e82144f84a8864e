/*
 * Turns user and upload events into action states posted to DSActionManager, which decides what is
 * shown next. Some steps first set the static back-stack flag on DSActionHandlerDefaultImpl, and
 * they set it before posting so the handler sees the new value. Steps that need the camera check
 * the permission against the current activity from DSLogic. If it is missing, they request it and
 * post nothing; once the permission is granted, the callback continues with showLiveScan. Upload
 * errors show one-button alerts. Direct activity launches clear DSLogic's fragment cache first.
 */
package de.valvono.singleton;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import de.valvono.DSContext;
import de.valvono.actionhandler.DSActionHandlerDefaultImpl;
import de.valvono.actionhandler.DSActionManager;
import de.valvono.actionhandler.DSActionState;
import de.valvono.domain.DSDocument;
import de.valvono.listener.RunnableListener;
import de.valvono.permission.manager.PermissionManager;
import de.valvono.permission.manager.PermissionManagerListener;
import de.valvono.ui.WebsiteFragment;
import de.valvono.ui.components.circularProgressViewDialog.CircularProgressDialogHelper;
import de.valvono.utils.DSAlertHelper;
import de.valvono.utils.DSAssetHelper;
import de.valvono.utils.DSLogUtils;
import de.valvono.utils.DSThreadHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import org.slf4j.Logger;

public class DSWorkflow {

    protected static Logger LOG = DSLogUtils.getLogger(DSWorkflow.class);

    public boolean mIsResettingApp = false;
    
    /**
     * Handed to PermissionManager through getRequestCode to tag the camera permission request.
     */
    private int PERMISSION_REQUEST_CODE_LIVE_SCAN = 1;
        
    private static DSWorkflow sInstance;
    
    /**
     * Built lazily on the first call; the constructor is protected, so other code gets the shared
     * instance through this method.
     */
    public static DSWorkflow getInstance() {
        if (sInstance == null) {
            sInstance = new DSWorkflow();
        }
        return sInstance;
    }
    
    protected DSWorkflow() {
        
    }

    /**
     * Reloads the current fragment into the current activity without adding it to the back stack.
     * It does nothing if either one is null, for example right after resetFragments.
     */
    public void showLatestFragment() {
        if (DSLogic.getInstance().getCurrentActivity() != null && DSLogic.getInstance().getCurrentFragment() != null) {
            DSLogic.getInstance().getCurrentActivity().loadContentFragment(DSLogic.getInstance().getCurrentFragment(), false);
        }
    }

    /**
     * The flag is set before the action is created so that the handler for DOCUMENTS_LISTED can
     * read it.
     */
    public void showMyDocuments(boolean addFragmentToBackStack) {
        DSActionHandlerDefaultImpl.setAddFragmentToBackStack(addFragmentToBackStack);
        DSActionManager.createActionForState(DSActionState.ACTION_STATE_DOCUMENTS_LISTED);
    }

    public void showContracts() {
        DSActionManager.createActionForState(DSActionState.ACTION_STATE_CONTRACTS_LISTED);
    }

    /**
     * When the permission is missing, no CONTRACT_SELECTED action is posted in this call, and the
     * grant callback in requestCameraPermission continues with showLiveScan.
     */
    public void onContractSelected() {
        if (PermissionManager.getInstance().isPermissionGranted(DSLogic.getInstance().getCurrentActivity(), Manifest.permission.CAMERA) == true) {
            DSActionManager.createActionForState(DSActionState.ACTION_STATE_CONTRACT_SELECTED);
        } else {
            requestCameraPermission();
        }
    }

    /**
     * This is also the target of the grant callback, so after a grant it checks the permission
     * again before posting the precondition action.
     */
    public void showLiveScan() {
        if (PermissionManager.getInstance().isPermissionGranted(DSLogic.getInstance().getCurrentActivity(), Manifest.permission.CAMERA) == true) {
            DSActionManager.createActionForState(DSActionState.ACTION_STATE_IMAGE_SCAN_PRECONDITION_FULFILLED);
        } else {
            requestCameraPermission();
        }
    }

    @SuppressWarnings("unused")
    public void showLockScreen() {
         DSActionManager.createActionForState(DSActionState.ACTION_STATE_SHOW_LOCK_SCREEN);
    }

    public void onImageCaptured() {
        DSActionManager.createActionForState(DSActionState.ACTION_STATE_IMAGE_SCANNED);
    }

    public void onPageSavedSuccessfully() {
        DSActionManager.createActionForState(DSActionState.ACTION_STATE_IMAGE_SAVED);
    }

    public void onCropImage() {
        DSActionManager.createActionForState(DSActionState.ACTION_STATE_IMAGE_PREPARED_FOR_CROPPING);
    }

    /**
     * The work is posted to the main thread because it hides a dialog and starts a UI transition.
     * The spinner is hidden before the action is created, so it is gone before the next screen
     * appears.
     */
    public void onSaveCroppedImage() {
        DSThreadHelper.runInMainThread(new RunnableListener() {
            @Override
            public void startRunInThread() {
                LOG.info("go back to image edit fragment, hiding spinner");
                CircularProgressDialogHelper.hideProgressSpinnerDialog();
                DSActionManager.createActionForState(DSActionState.ACTION_STATE_IMAGE_CROPPED);
            }
        });
    }

    public void onAddPage() {
        if (PermissionManager.getInstance().isPermissionGranted(DSLogic.getInstance().getCurrentActivity(), Manifest.permission.CAMERA) == true) {
            DSActionManager.createActionForState(DSActionState.ACTION_STATE_PAGE_ADDED);
        } else {
            requestCameraPermission();
        }
    }

    public void onSaveDocument() {
        DSActionManager.createActionForState(DSActionState.ACTION_STATE_DOCUMENT_CREATION_COMPLETED);
    }

    /**
     * Posts the same state as onSaveDocument, but turns the back-stack flag off first.
     */
    public void onSendDocumentToCompany()
    {
        DSActionHandlerDefaultImpl.setAddFragmentToBackStack(false);
        DSActionManager.createActionForState(DSActionState.ACTION_STATE_DOCUMENT_CREATION_COMPLETED);
    }

    /**
     * The alert wires up only its last button, whose listener has an empty body, so no workflow
     * action follows when it is tapped.
     */
    public void onDocumentUploadBlocked() {
        DSAlertHelper.showAlert(DSAssetHelper.getString( R.string.document_upload_blocked_alert_title),
        		DSAssetHelper.getString( R.string.document_upload_blocked_alert_message),
                null, null,
                null, null,               
                DSAssetHelper.getString( R.string.action_ok),
                new DialogInterface.OnClickListener() {          
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {                        
                    }
                });
    }

    public void onDocumentUploadTooLarge()
    {
        DSAlertHelper.showAlert(DSAssetHelper.getString( R.string.document_upload_too_large_alert_title),
        		DSAssetHelper.getString( R.string.document_upload_too_large_alert_message),
                null, null,
                null, null,
                DSAssetHelper.getString( R.string.action_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {                        
                    }
                });
    }
    
    public void onDocumentUploadErrorCellular()
    {
        DSAlertHelper.showAlert(DSAssetHelper.getString( R.string.document_upload_error_cellular_title),
        		DSAssetHelper.getString( R.string.document_upload_error_cellular_message),
                null, null,
                null, null,
                DSAssetHelper.getString( R.string.action_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {                        
                    }
                });
    }
    
    /**
     * Uses the title from the blocked-upload alert and a literal "OK" label instead of the
     * action_ok resource.
     */
    public void onDocumentUploadErrorConflict()
    {
        DSAlertHelper.showAlert(DSAssetHelper.getString( R.string.document_upload_blocked_alert_title),
        		DSAssetHelper.getString( R.string.document_upload_error_conflict_message),
                null, null,
                null, null,
                "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {                        
                    }
                });        
    }
    
    /**
     * Shares its title with onDocumentUploadErrorOffline and differs only in the message resource.
     */
    public void onDocumentUploadErrorDeviceOffline()
    {
        DSAlertHelper.showAlert(DSAssetHelper.getString( R.string.document_upload_error_offline_title),
        		DSAssetHelper.getString( R.string.document_upload_error_device_offline_message),
                null, null,
                null, null,               
                DSAssetHelper.getString( R.string.action_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {                        
                    }
                });        
    }
    
    public void onDocumentUploadErrorOffline()
    {
        DSAlertHelper.showAlert(DSAssetHelper.getString( R.string.document_upload_error_offline_title),
        		DSAssetHelper.getString( R.string.document_upload_error_offline_message),
                null, null,
                null, null,               
                DSAssetHelper.getString( R.string.action_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {                        
                    }
                });
    }
    
    public void onDocumentSelected() {
        DSActionHandlerDefaultImpl.setAddFragmentToBackStack(false);
        DSActionManager.createActionForState(DSActionState.ACTION_STATE_DOCUMENT_SELECTED);
    }

    /**
     * The document must not be null. With pages, for example 2, it posts IMAGE_SCANS_LISTED and
     * leaves the back-stack flag as it is. With 0 pages it turns the flag off and goes back to the
     * document list.
     */
    public void onDocumentCreationCanceled(final DSDocument document) {
        if (document.getPagesCount() > 0) {
            DSActionManager.createActionForState(DSActionState.ACTION_STATE_IMAGE_SCANS_LISTED);
        } else {
            DSActionHandlerDefaultImpl.setAddFragmentToBackStack(false);
            DSActionManager.createActionForState(DSActionState.ACTION_STATE_DOCUMENTS_LISTED);
        }
    }

    /**
     * In this class it only turns the back-stack flag off and posts DOCUMENTS_LISTED.
     */
    public void deleteCurrentDocument() {
        DSActionHandlerDefaultImpl.setAddFragmentToBackStack(false);
        DSActionManager.createActionForState(DSActionState.ACTION_STATE_DOCUMENTS_LISTED);
    }
    
    @SuppressWarnings("rawtypes")
    public void startActivity(Class activityClass)
    {
        startActivity(activityClass, Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    
    @SuppressWarnings("rawtypes")
    public void startActivity(final Class activityClass, int flags)
    {        
        // The fragment cache is cleared first so that the new activity gets freshly built
        // fragments instead of ones attached to the previous activity.
        DSLogic.getInstance().resetFragments();
        
        Intent intent = new Intent(DSContext.getApplicationContext(), activityClass);
         
        // 0 means no flags are set
        if (flags != 0) {
            intent.setFlags(flags);
        }
         
        DSContext.getApplicationContext().startActivity(intent);
    }
    
    public void startMainActivity()
    {    
        DSActionManager.createActionForState(DSActionState.ACTION_STATE_START_MAIN_ACTIVITY);
    }
    
    public void showUpgradeAppView()
    {
        DSActionManager.createActionForState(DSActionState.ACTION_STATE_SHOW_APP_UPGRADE);
    }

    /**
     * Does nothing when no activity is current. Otherwise it reuses the cached WebsiteFragment,
     * loads the title and HTML into it with the external asset directory as base path, and then
     * shows it.
     */
    public void showWebViewWithHtmlString(String title, String htmlString, boolean addToBackStack) {
        if (DSLogic.getInstance().getCurrentActivity() != null) {
            WebsiteFragment websiteFragment = DSLogic.getInstance().getWebsiteFragment();
            websiteFragment.setUpWithHtmlString(title, htmlString, DSAssetHelper.getExternAssetsHtmlDirectoryPath());
            DSLogic.getInstance().getCurrentActivity().loadContentFragment(websiteFragment, addToBackStack);
        }
    }

    /**
     * Builds a listener that asks for CAMERA alone with request code 1, against the current
     * activity from DSLogic. On a grant it calls showLiveScan, whichever step made the request. On
     * a denial it shows a one-button alert.
     */
    private void requestCameraPermission() {
        // Created outside the anonymous listener so the denial callback can capture it for its
        // alert button.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // NOTE: do nothing on click ok
            }
        };

        PermissionManager.getInstance().requestPermission(new PermissionManagerListener() {

            @Override
            public void onPermissionsGranted(String[] permissions, int[] grantResults) {
                DSWorkflow.getInstance().showLiveScan();
            }

            @Override
            public void onPermissionsDenied(String[] permissions, int[] grantResults) {
                DSAlertHelper.showAlert(DSAssetHelper.getString(R.string.camera_permission_denied_message), DSAssetHelper.getString(R.string.action_ok), onClickListener);
            }

            @Override
            public String getPermissionRequestMessage() {
                return DSAssetHelper.getString(R.string.camera_permission_request_message);
            }

            @Override
            public int getRequestCode() {
                return PERMISSION_REQUEST_CODE_LIVE_SCAN;
            }

            @Override
            public String[] getDesiredPermissions() {
                return new String[]{Manifest.permission.CAMERA};
            }

            @Override
            public Activity getActivity() {
                return DSLogic.getInstance().getCurrentActivity();
            }

            // Left empty because every caller checks isPermissionGranted before it requests.
            @Override
            public void onIsAlreadyGranted() {
                // not used
            }
        });
    }
}
