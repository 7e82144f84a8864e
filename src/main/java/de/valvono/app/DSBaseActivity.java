/*
 * Base activity that lays out fullscreen behind the system bars, locks portrait, and registers
 * itself in the DSLogic singleton on create and resume. Fragment navigation goes through
 * replaceFragment, which tags each back stack entry with the fragment's class name so popFragment
 * can find it again. The back key is resolved by asking the current fragment recorded in DSLogic.
 * Subclasses must assign mToolbar and mToolbarTextView before setupToolbar. They must also assign
 * mContentId before loadContentFragment, since it defaults to 0.
 */
package de.valvono.app;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.common.base.Preconditions;

import de.valvono.DSInstanceManager;
import de.valvono.permission.manager.PermissionManager;
import de.valvono.permission.manager.PermissionManagerListener;
import de.valvono.singleton.DSLogic;
import de.valvono.singleton.DSWorkflow;
import de.valvono.utils.DSLogUtils;
import de.valvono.utils.DSToolbarHelper;

import org.slf4j.Logger;

public class DSBaseActivity extends AppCompatActivity {

    protected Toolbar mToolbar;

    protected TextView mToolbarTextView;

    protected Logger LOG = DSLogUtils.getLogger(DSBaseActivity.class);
    protected int mContentId = 0;
    protected PermissionManagerListener listener;
    private boolean mBackButtonPressed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        super.onCreate(savedInstanceState);
        DSLogic.getInstance().setCurrentActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Registers the toolbar and its title view with DSToolbarHelper. The title is shown through
     * mToolbarTextView, so the action bar's own title is turned off.
     */
    protected void setupToolbar() {
        setSupportActionBar(mToolbar);

        DSToolbarHelper.getInstance().setCurrentToolbar(mToolbar);
        DSToolbarHelper.getInstance().setCurrentToolbarTitleTextView(mToolbarTextView);

        if (getSupportActionBar() != null) {
            showHomeButton();
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    public void showToolbar() {
        if (mToolbar != null) {
            mToolbar.setVisibility(View.VISIBLE);
        }
    }

    public void hideToolbar() {
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
        }
    }

    public void toggleDrawerLayoutVisibility(final boolean enabledInteraction) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        DSLogic.getInstance().setCurrentActivity(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * The fragment's onHardwareBackPressed runs before its other back hooks are read. If the
     * fragment allows going back, it first gets the MyDocuments view if it asks for it. Otherwise
     * one back stack pop happens when there are at least two entries. Failing both, the app closes
     * if the fragment asks for it or if one entry or fewer remain. Example: three entries and a
     * fragment with default answers pop one entry, while one entry closes the app.
     */
    @Override
    public void onBackPressed() {
        mBackButtonPressed = true;

        // reset toolbar visibility to visible if it was made invisible earlier
        if (mToolbar != null && mToolbar.getVisibility() == View.GONE) {
            showToolbar();
        }

        DSBaseFragment currentFragment = DSLogic.getInstance().getCurrentFragment();
        if (currentFragment == null) {
            closeApplication();
            return;
        }

        // internal actions
        currentFragment.onHardwareBackPressed();

        // don't close activity if fragment is still allowed to go back
        if (currentFragment.isAllowedToGoBack()) {

            // go back to the MyDocuments view
            if (currentFragment.shouldShowMyDocumentsOnBackPressed()) {
                DSWorkflow.getInstance().showMyDocuments(true);
                return;
            }

            // pop the back stack if there is more than one entry
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
                return;
            }
        }

        if (currentFragment.shouldCloseApplicationOnBackPressed() || getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            closeApplication();
        } else {
            LOG.error("fragment says not to close");
        }
    }

    /**
     * In SDK mode the manager is stopped; otherwise the task is only moved to the back and the
     * activity stays alive.
     */
    private void closeApplication() {
        LOG.error("close application called");
        if (DSInstanceManager.getDsManager().isRunningInSDKMode()) {
            DSInstanceManager.getDsManager().stop();
        } else {
            moveTaskToBack(true);
        }
    }

    public void loadContentFragment(Fragment pFragment, boolean pClearBackStack) {
        replaceFragment(mContentId, pFragment, pClearBackStack);
    }

    /**
     * Pops back to the latest entry tagged with this fragment's class name, inclusive, so every
     * entry above it is removed too.
     */
    public void popFragment(@NonNull Fragment fragmentToPop) {
        getSupportFragmentManager().popBackStack(fragmentToPop.getClass().getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void replaceFragment(int pContainerId, Fragment pFragment, boolean pClearBackStack) {
        Preconditions.checkNotNull(pFragment, "Please set 'fragment' first");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Pops every entry at once before the new one is added, so the new fragment becomes the
        // only back stack entry.
        if (pClearBackStack) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        transaction.addToBackStack(pFragment.getClass().getName());
        transaction.replace(pContainerId, pFragment);
        // Allows committing after the state has been saved, but such a transaction can be lost if
        // the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    public void showHomeButton() {
        setHomeButtonVisibility(true);
    }

    public void hideHomeButton() {
        setHomeButtonVisibility(false);
    }

    /**
     * Does nothing when no action bar is set.
     */
    private void setHomeButtonVisibility(boolean visible) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(visible);
            getSupportActionBar().setHomeButtonEnabled(visible);
        }
    }

    /**
     * A null dialog is ignored. The dialog is tagged with its simple class name.
     */
    public void showDialogFragment(DialogFragment pFragmentDialog) {
        if (pFragmentDialog != null) {
            pFragmentDialog.show(getSupportFragmentManager(), pFragmentDialog.getClass().getSimpleName());
        }
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
