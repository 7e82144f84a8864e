/*
 * Holds app-wide UI state in one lazily created instance: the current activity, context and
 * application, the camera flash mode, a lights flag, the current activity type and one cached
 * instance of each content fragment. Each fragment getter builds its fragment on first call and
 * returns that same object afterwards, until resetFragments clears the cache. setCurrentActivity
 * also sets the context, so the two stay in step unless setCurrentContext is called on its own.
 * setInstance swaps in a new instance and carries the old context and application over when the
 * new one has none.
 */
package de.valvono.singleton;

import android.content.Context;

import de.valvono.app.DSApplicationContextInterface;
import de.valvono.app.DSBaseActivity;
import de.valvono.app.DSBaseFragment;
import de.valvono.provider.liveScan.DSLiveScanProvider;
import de.valvono.ui.ContractsFragment;
import de.valvono.ui.CropFragment;
import de.valvono.ui.DocumentFragment;
import de.valvono.ui.ImageEditFragment;
import de.valvono.ui.LiveScanFragment;
import de.valvono.ui.MyDocumentsFragment;
import de.valvono.ui.WebsiteFragment;

public class DSLogic {

    public enum ActivityType {
        START_ACTIVITY,
        MAIN_ACTIVITY
    }
       
    /**
     * Built on the first getInstance call and replaced only through setInstance.
     */
    private static DSLogic sInstance;

    private DSBaseActivity mCurrentActivity;
    private Context mCurrentContext;
    private DSApplicationContextInterface mCurrentApplication;
    /**
     * Stays FLASH_OFF until setCurrentFlashMode is called.
     */
    private DSLiveScanProvider.FlashMode mCurrentFlashMode = DSLiveScanProvider.FlashMode.FLASH_OFF;
    private boolean mHasLightsEnabled = false;
    private DSBaseFragment mCurrentFragment;
    private MyDocumentsFragment mMyDocumentsFragment;
    private ContractsFragment mContractsFragment;
    private LiveScanFragment mLiveScanFragment;
    private ImageEditFragment mImageEditFragment;
    private DocumentFragment mDocumentFragment;
    private CropFragment mCropFragment;
    private WebsiteFragment mWebsiteFragment;

    /**
     * A new instance starts as START_ACTIVITY until setCurrentActivityType changes it.
     */
    private ActivityType mCurrentActivityType = ActivityType.START_ACTIVITY;
    
    public static DSLogic getInstance() {
        if (sInstance == null) {
            sInstance = new DSLogic();
        }
        return sInstance;
    }

    /**
     * Reads the context and application from the old instance before the swap, then copies each
     * into the new one only where the new one holds null. Example: old context A and new context
     * null gives the new instance A; if the new instance already holds context B, B is kept.
     */
    public static void setInstance(DSLogic newInstance) {
        Context context = sInstance != null ? sInstance.getCurrentContext() : null;
        DSApplicationContextInterface currentApplication = sInstance != null ? sInstance.getCurrentApplication() : null;

        sInstance = newInstance;

        if (context != null && sInstance.getCurrentContext() == null) {
            sInstance.setCurrentContext(context);
        }
        if (currentApplication != null && sInstance.getCurrentApplication() == null) {
            sInstance.setCurrentApplication(currentApplication);
        }
    }

    /**
     * Clears every fragment reference, including the current fragment, so each lazy getter builds
     * a fresh instance on its next call. Activity, context, application, flash mode, lights flag
     * and activity type are left as they are. DSWorkflow.startActivity calls this before it
     * launches an activity.
     */
    public void resetFragments() {
        mCurrentFragment = null;
        mMyDocumentsFragment = null;
        mContractsFragment = null;
        mLiveScanFragment = null;
        mImageEditFragment = null;
        mDocumentFragment = null;
        mCropFragment = null;
        mWebsiteFragment = null;
    }

    public DSBaseActivity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * The activity also becomes the current context, so passing null clears both.
     */
    public void setCurrentActivity(final DSBaseActivity activity) {
        mCurrentActivity = activity;
        this.setCurrentContext(mCurrentActivity);
    }

    public Context getCurrentContext() {
        return mCurrentContext;
    }

    public void setCurrentContext(final Context context) {
        mCurrentContext = context;
    }

    public DSApplicationContextInterface getCurrentApplication() {
        return mCurrentApplication;
    }

    public void setCurrentApplication(final DSApplicationContextInterface applicationContext) {
        mCurrentApplication = applicationContext;
    }

    public DSLiveScanProvider.FlashMode getCurrentFlashMode()
    {
       return mCurrentFlashMode;
    }
    
    public void setCurrentFlashMode(final DSLiveScanProvider.FlashMode flashMode)
    {
       mCurrentFlashMode = flashMode;
    }
    
    public boolean hasLightsEnabled()
    {
       return mHasLightsEnabled;
    }
    
    public void setHasLightsEnabled(final boolean hasLightsEnabled)
    {
       mHasLightsEnabled = hasLightsEnabled;
    }

    /**
     * Not created lazily: it stays null until setCurrentFragment is called, and
     * DSWorkflow.showLatestFragment checks for that.
     */
    public DSBaseFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public void setCurrentFragment(final DSBaseFragment currentFragment) {
        this.mCurrentFragment = currentFragment;
    }

    /**
     * This getter and the ones below it follow one pattern: create on the first call, then return
     * the same object until resetFragments runs.
     */
    public MyDocumentsFragment getMyDocumentsFragment() {
        if (mMyDocumentsFragment == null) {
            mMyDocumentsFragment = new MyDocumentsFragment();
        }
        return mMyDocumentsFragment;
    }

    public ContractsFragment getContractsFragment() {
        if (mContractsFragment == null) {
            mContractsFragment = new ContractsFragment();
        }
        return mContractsFragment;
    }

    public LiveScanFragment getLiveScanFragment() {
        if (mLiveScanFragment == null) {
            mLiveScanFragment = new LiveScanFragment();
        }
        return mLiveScanFragment;
    }

    public ImageEditFragment getImageEditFragment() {
        if (mImageEditFragment == null) {
            mImageEditFragment = new ImageEditFragment();
        }
        return mImageEditFragment;
    }

    /**
     * The only setter for a cached fragment; passing null makes the next getImageEditFragment
     * build a new one.
     */
    public void setImageEditFragment(final ImageEditFragment imageEditFragment) {
        mImageEditFragment = imageEditFragment;
    }

    public DocumentFragment getDocumentFragment() {
        if (mDocumentFragment == null) {
            mDocumentFragment = new DocumentFragment();
        }
        return mDocumentFragment;
    }

    public CropFragment getCropFragment() {
        if (mCropFragment == null) {
            mCropFragment = new CropFragment();
        }
        return mCropFragment;
    }

    public WebsiteFragment getWebsiteFragment() {
        if (mWebsiteFragment == null) {
            mWebsiteFragment = new WebsiteFragment();
        }
        return mWebsiteFragment;
    }
    
    public ActivityType getCurrentActivityType() {
        return mCurrentActivityType;
    }

    public void setCurrentActivityType(final ActivityType currentActivityType) {
        this.mCurrentActivityType = currentActivityType;
    }
    
}
