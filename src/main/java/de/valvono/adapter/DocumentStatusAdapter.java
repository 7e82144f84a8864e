/*
 * Shows a document's history entries as status cells in a list. The constructor copies the
 * document's history array once, and each getView call builds a StatusCellLayout for one entry,
 * inflates the cell layout into it and switches it to a reached or unreached look by the entry's
 * creation date.
 */
package de.valvono.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import de.valvono.domain.DSDocument;
import de.valvono.domain.DSDocumentHistory;
import de.valvono.singleton.DSLogic;
import de.valvono.ui.StatusCellLayout;
import de.valvono.utils.DSLogUtils;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.util.ArrayList;
import java.util.Collections;

import org.slf4j.Logger;

public class DocumentStatusAdapter implements ListAdapter {

    protected Logger LOG = DSLogUtils.getLogger(DocumentStatusAdapter.class);

    /**
     * Filled once from the document given to the constructor; there is no reload, so later history
     * changes need a new adapter.
     */
    private ArrayList<DSDocumentHistory> mDocumentHistories = new ArrayList<>();
    private DSDocument mCurrentDocument;


    public DocumentStatusAdapter(DSDocument document) {
        mCurrentDocument = document;
        initializeDocumentHistories();
    }

    private void initializeDocumentHistories() {
        DSDocumentHistory[] documentHistories = mCurrentDocument.documentHistories();
        mDocumentHistories.clear();
        // A null array from the document would make Collections.addAll throw.
        Collections.addAll(mDocumentHistories, documentHistories);
        LOG.debug("document histories list size is = " + mDocumentHistories.size());
    }


    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int i) {
        return true;
    }

    /**
     * Observers are ignored, so the list is never told of changes.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
    }

    @Override
    public int getCount() {
        return mDocumentHistories == null ? 0 : mDocumentHistories.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions outside the list return null rather than throwing.
        return mDocumentHistories != null && 0 <= position && position < mDocumentHistories.size() ? mDocumentHistories.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, matching hasStableIds returning false.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DSDocumentHistory documentHistory = mDocumentHistories.get(position);
        // A new status cell is built and returned on every call; a recycled view is not reused.
        StatusCellLayout statusCellLayout = new StatusCellLayout(DSLogic.getInstance().getCurrentContext(), documentHistory);

        Activity activity = DSLogic.getInstance().getCurrentActivity();
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // With statusCellLayout as root, the cell layout is attached to it.
        layoutInflater.inflate(R.layout.ds_cell_document_status, statusCellLayout);

        // A creation date above 0 counts as reached: 0 or a negative value selects the unreached
        // look.
        if (documentHistory.getDateCreated() > 0) {
            statusCellLayout.updateElementsForReachedState(documentHistory);
        } else {
            statusCellLayout.updateElementsForUnreachedState();
        }

        // Runs after the state update, on each newly built cell.
        statusCellLayout.setAccessibility();

        return statusCellLayout;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        // Returns false even when getCount is 0.
        return false;
    }
}
