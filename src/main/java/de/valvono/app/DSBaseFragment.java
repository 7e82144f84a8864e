/*
 * Base fragment that records itself as the current fragment in DSLogic on create and resume, which
 * DSBaseActivity reads when the back key is pressed. Its back hooks return defaults there: going
 * back is allowed, the app is not closed, and the MyDocuments view is not shown. Subclasses
 * override them.
 */
package de.valvono.app;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import de.valvono.singleton.DSLogic;
import de.valvono.utils.DSUiUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DSBaseFragment extends Fragment {

    protected Logger LOG = LoggerFactory.getLogger(DSBaseFragment.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLogic.getInstance().setCurrentFragment(this);
    }

    /**
     * Also hides the soft keyboard and shows the home button of the current DSLogic activity. This
     * needs an activity to be registered first, as DSBaseActivity does in onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        DSUiUtils.hideSoftKeyboard(getView(), getActivity());

        DSLogic.getInstance().setCurrentFragment(this);
        DSLogic.getInstance().getCurrentActivity().showHomeButton();
    }

    // Fragment allowed to go back?
    public boolean isAllowedToGoBack() {
        return true;
    }

    public boolean shouldCloseApplicationOnBackPressed() {
        return false;
    }

    public boolean shouldShowMyDocumentsOnBackPressed() {
        return false;
    }

    public boolean shouldShowLiveScanOnBackPressed() {
        return false;
    }

    public void onHardwareBackPressed() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Enables and shows the item together; a null item is ignored.
     */
    public void showMenuItem(MenuItem toolbarMenuItem) {
        if (toolbarMenuItem != null) toolbarMenuItem.setEnabled(true).setVisible(true);
    }

    public void hideMenuItem(MenuItem toolbarMenuItem) {
        if (toolbarMenuItem != null) toolbarMenuItem.setEnabled(false).setVisible(false);
    }
}
