/*
 * Runs the contextual action bar while document page cards are selected. Creating the mode
 * prepares the adapter and inflates a menu whose only handled item is discard. Discard asks for
 * confirmation and picks between two dialogs: one deletes just the selected pages, the other
 * appears when every real page is selected and deletes the whole document. Both confirm paths and
 * the cancel path of the whole-document dialog finish the mode, which leads back to
 * onDestroyActionMode and the adapter's cleanup.
 */
package de.valvono.ui;

import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import de.valvono.adapter.DocumentPageAdapter;
import de.valvono.singleton.DSWorkflow;
import de.valvono.utils.DSAlertHelper;
import de.valvono.utils.DSAssetHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.util.List;

/**
 * Callback class that implements the {@link ActionMode.Callback} interface for the
 * Contextual Action Bar.
 * When a card gets selected for editing, the action mode gets started and handled.
 */
public class ActionModeCallback implements ActionMode.Callback {

    /**
     * Page adapter that holds both the page list and the selection state that every action here
     * reads and changes.
     */
    private DocumentPageAdapter mAdapter;

    public ActionModeCallback(DocumentPageAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Switches the adapter into selection mode before the menu appears; returning true lets
        // the mode start.
        mAdapter.prepareActionMode();
        //Inflate the menu to be displayed in the Contextual Action Bar
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.ds_document_info_cab, menu);

        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed on this call.
        return false;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
        // Only the discard item is consumed; any other item id returns false and is left to other
        // handlers.
        final boolean actionHandled = (R.id.ds_document_info_cab_discard == item.getItemId());
        if (actionHandled) {
            // Example: five adapter entries mean four real pages; selecting all four leads to
            // deleting the whole document, while selecting three deletes only those three.
            if (getAmountOfDocumentPagesWithoutAddPageCard() == mAdapter.getSelectedItemCount()) {
                showDeleteAllPagesAlert(mode);
            } else {
                showDeleteSelectedPagesAlert(mode);
            }
        }
        return actionHandled;
    }

    private int getAmountOfDocumentPagesWithoutAddPageCard() {
        // The adapter list also holds the trailing add-page card, so one entry is subtracted from
        // its size.
        return mAdapter.getPages().size() - 1;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs on every way the mode ends, including mode.finish() in the dialog handlers, so the
        // adapter always learns that selection mode is over.
        mAdapter.onFinishActionMode();
    }

    private void showDeleteSelectedPagesAlert(final ActionMode mode) {
        String message = DSAssetHelper.getString(R.string.document_page_alert_selected_delete_message);
        DSAlertHelper.showAlert(DSAssetHelper.getString(R.string.document_page_alert_delete_title),
                message, null, null,
                DSAssetHelper.getString(R.string.action_no), new DialogInterface.OnClickListener() {
                    // Choosing no leaves both the selection and the action mode open.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // nothing else to do here
                    }

                },
                DSAssetHelper.getString(R.string.action_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<Integer> selectedItems = mAdapter.getSelectedItems();
                        // iterating in reverse order to not violate the indices
                        for (int i = selectedItems.size() - 1; i >= 0; i--) {
                            // Example: with selected positions 1 and 3, removing 3 first leaves
                            // the page at 1 in place, whereas removing 1 first would shift the
                            // page at 3 down to 2.
                            mAdapter.removeData(selectedItems.get(i));
                        }
                        // Finishing the mode triggers onDestroyActionMode.
                        mode.finish();
                    }

                });
    }

    private void showDeleteAllPagesAlert(final ActionMode mode) {
        DSAlertHelper.showAlert(DSAssetHelper.getString(R.string.document_page_alert_delete_title),
                DSAssetHelper.getString(R.string.document_page_alert_delete_message),
                null, null,
                DSAssetHelper.getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Cancelling the whole-document delete reloads the adapter and drops the
                        // selection before leaving the mode.
                        mAdapter.refreshDataset();
                        mAdapter.clearSelections();
                        mode.finish();
                    }

                },
                DSAssetHelper.getString(R.string.action_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Both the adapter and the workflow singleton are told to delete the
                        // current document, and the selection is cleared afterwards so the mode
                        // ends with nothing selected.
                        mAdapter.deleteCurrentDocument();
                        DSWorkflow.getInstance().deleteCurrentDocument();
                        mAdapter.clearSelections();
                        mode.finish();
                    }

                });
    }
}
