/*
 * Turns application states into screen changes on the current DSBaseActivity, fetching the
 * fragments to show from the DSLogic singleton. DSActionManager passes in the fragment it last
 * received and stores the one returned, so the handler returns whichever fragment it actually
 * showed. Fragment changes go through showFragment, popFragment or showDialogFragment, which do
 * nothing when no activity is current. A static flag, set earlier through
 * setAddFragmentToBackStack, decides whether a selected document goes onto the back stack.
 */
package de.valvono.actionhandler;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import de.valvono.app.DSBaseActivity;
import de.valvono.app.DSBaseFragment;
import de.valvono.singleton.DSLogic;
import de.valvono.singleton.DSWorkflow;
import de.valvono.ui.DSMainActivity;
import de.valvono.ui.MyDocumentsFragment;

public class DSActionHandlerDefaultImpl implements DSActionHandlerInterface {

    /**
     * Protected so subclasses such as DSChangeCategoryActionHandler can set it. Each call starts
     * it at the caller's fragment, and only a successful showFragment replaces it.
     */
    protected DSBaseFragment mCurrentFragment = null;
    /**
     * Static, so one setting is shared by every instance, subclasses included. It stays false
     * until setAddFragmentToBackStack is called.
     */
    private static boolean mAddFragmentToBackStack;

    /**
     * Default implementation of the basic ui flow for ValvoNo
     * this will close fragment in the backstack and load the connected fragment
     *
     * @param state the actual state of the application
     * @return the current fragment
     */
    @Override
    public DSBaseFragment executeActionForState(DSActionState state, DSBaseFragment currentFragment) {
        mCurrentFragment = currentFragment;
        // States without a case, such as ACTION_STATE_CONTRACT_SELECTION_CANCELED, return the
        // incoming fragment unchanged.
        switch (state) {
            case ACTION_STATE_DOCUMENTS_LISTED:
                showFragment(DSLogic.getInstance().getMyDocumentsFragment(), true);
                break;
            case ACTION_STATE_DOCUMENT_SELECTED:
                // The fragment records the back-stack choice before it is shown, so its record
                // matches what is passed to showFragment.
                DSLogic.getInstance().getDocumentFragment().setWasAddedToBackStack(mAddFragmentToBackStack);
                showFragment(DSLogic.getInstance().getDocumentFragment(), mAddFragmentToBackStack);
                break;
            case ACTION_STATE_DOCUMENT_CREATION_COMPLETED:
                MyDocumentsFragment myDocumentsFragment = DSLogic.getInstance().getMyDocumentsFragment();
                // Without this reset, a position stored on an earlier visit would carry over into
                // the list shown after creation.
                myDocumentsFragment.mLastSelectedItemPosition = 0;
                showFragment(myDocumentsFragment, true);
                break;
            case ACTION_STATE_CONTRACTS_LISTED:
                showFragment(DSLogic.getInstance().getContractsFragment(), false);
                break;
            case ACTION_STATE_CONTRACT_SELECTED:
                // Clearing the edit fragment before returning to live scan means DSLogic no longer
                // holds the previous scan's editor when ACTION_STATE_IMAGE_SCANNED next asks for
                // one.
                DSLogic.getInstance().setImageEditFragment(null);
                showFragment(DSLogic.getInstance().getLiveScanFragment(), false);
                break;
            case ACTION_STATE_IMAGE_SCAN_PRECONDITION_FULFILLED:
                DSLogic.getInstance().setImageEditFragment(null);
                showFragment(DSLogic.getInstance().getLiveScanFragment(), false);
                break;
            case ACTION_STATE_IMAGE_SCANNED:
                showFragment(DSLogic.getInstance().getImageEditFragment(), false);
                break;
            case ACTION_STATE_IMAGE_PREPARED_FOR_CROPPING:
                showFragment(DSLogic.getInstance().getCropFragment(), false);
                break;
            case ACTION_STATE_IMAGE_CROPPED:
                // Cropping ends by popping the crop fragment, not by showing one. So
                // mCurrentFragment stays as passed in.
                popFragment(DSLogic.getInstance().getCropFragment());
                break;
            case ACTION_STATE_IMAGE_SAVED:
                DSLogic.getInstance().getDocumentFragment().setWasAddedToBackStack(false);
                showFragment(DSLogic.getInstance().getDocumentFragment(), false);
                break;
            case ACTION_STATE_IMAGE_SCANS_LISTED:
                DSLogic.getInstance().getDocumentFragment().setWasAddedToBackStack(false);
                showFragment(DSLogic.getInstance().getDocumentFragment(), false);
                break;
            case ACTION_STATE_PAGE_ADDED:
                DSLogic.getInstance().setImageEditFragment(null);
                showFragment(DSLogic.getInstance().getLiveScanFragment(), false);
                break;
            case ACTION_STATE_SHOW_LOCK_SCREEN:
                // This state only finishes the current activity, and no fragment is shown.
                if (DSLogic.getInstance().getCurrentActivity() != null) {
                    DSLogic.getInstance().getCurrentActivity().finish();
                }
                break;
            case ACTION_STATE_START_MAIN_ACTIVITY:
                DSBaseActivity currentActivity = DSLogic.getInstance().getCurrentActivity();
                // Class equality rather than instanceof, so a subclass of DSMainActivity still
                // triggers a start. Fragments are reset first so the new activity does not reuse
                // those DSLogic held for the old one.
                if (currentActivity == null || !DSMainActivity.class.equals(currentActivity.getClass())) {
                    DSLogic.getInstance().resetFragments();
                    DSWorkflow.getInstance().startActivity(DSMainActivity.class);

                }
                break;
        }
        return mCurrentFragment;
    }

    /**
     * Takes effect only for document selections dispatched after the call.
     */
    public static void setAddFragmentToBackStack(boolean addFragmentToBackStack) {
        mAddFragmentToBackStack = addFragmentToBackStack;
    }

    /**
     * pop fragment from backstack
     *
     * @param fragment
     */
    public void popFragment(@NonNull Fragment fragment) {
        // With no current activity the request is dropped silently.
        DSBaseActivity currentActivity = DSLogic.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            currentActivity.popFragment(fragment);
        }
    }

    /**
     * show fragment
     *
     * @param dsBaseFragment
     * @param addToBackStackIfPossible
     */

    @Override
    public void showFragment(DSBaseFragment dsBaseFragment, boolean addToBackStackIfPossible) {
        DSBaseActivity currentActivity = DSLogic.getInstance().getCurrentActivity();
        // A null fragment or missing activity leaves mCurrentFragment as it was. For example, if
        // getCropFragment returns null, the caller keeps its previous fragment.
        if (currentActivity != null && dsBaseFragment != null) {
            mCurrentFragment = dsBaseFragment;
            currentActivity.loadContentFragment(dsBaseFragment,
                        addToBackStackIfPossible);
        }
    }

    /**
     * show Dialog fragment
     *  @param dialog
     */
    public void showDialogFragment(DialogFragment dialog) {
        if (DSLogic.getInstance().getCurrentActivity() != null) {
            DSLogic.getInstance().getCurrentActivity().showDialogFragment(dialog);
        }
    }
}
