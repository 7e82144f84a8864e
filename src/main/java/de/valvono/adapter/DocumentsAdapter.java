/*
 * Shows an "add document" card at position 0, followed by one card per document, so adapter
 * position p above 0 shows mDocuments entry p - 1. Documents are copied from the provider at
 * construction and on refreshDataset. The adapter is its own edit listener: drag moves are
 * forwarded to the provider, while swipe dismissals only shrink the local list. Click and adapter
 * listeners are handed to document view holders when the holders are created, so they must be set
 * before then to reach them.
 */
package de.valvono.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.valvono.domain.DSDocument;
import de.valvono.listener.RecyclerViewAdapterListener;
import de.valvono.listener.RecyclerViewButtonClickListener;
import de.valvono.provider.document.DSDocumentProvider;
import de.valvono.provider.document.server.DSDocumentServerProvider;
import de.valvono.recyclerview.RecyclerViewBaseAdapter;
import de.valvono.recyclerview.RecyclerViewEditListener;
import de.valvono.ui.AddDocumentViewHolder;
import de.valvono.ui.DocumentViewHolder;
import de.valvono.utils.DSLogUtils;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;

public class DocumentsAdapter extends RecyclerViewBaseAdapter implements RecyclerViewEditListener {
    protected Logger LOG = DSLogUtils.getLogger(DocumentsAdapter.class);

    /**
     * One list instance for the adapter's whole life. It is cleared and refilled rather than
     * replaced, so the reference returned by getDocuments stays current.
     */
    private List<DSDocument> mDocuments = new ArrayList<>();
    private DSDocumentProvider mDocumentProvider;
    private DSDocumentServerProvider documentServerProvider;
    private RecyclerViewAdapterListener mRecyclerViewAdapterListener;
    private RecyclerViewButtonClickListener mRecyclerViewButtonClickListener;

    public DocumentsAdapter(DSDocumentProvider documentProvider) {
        mRecyclerViewEditListener = this;
        this.mDocumentProvider = documentProvider;
        initializeDocuments();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // view type 0 is the "add document" card, every other type is a document card
        if (viewType == 0) {
            viewHolder = createAddDocumentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ds_cell_add_document_card, parent, false));
        } else {
            // Only document holders get the listeners. The current values are copied into each new
            // holder, so a later setter call does not reach holders already created.
            viewHolder = createDocumentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ds_cell_my_documents_card, parent, false));
            ((DocumentViewHolder) viewHolder).setRecyclerViewButtonClickListener(mRecyclerViewButtonClickListener);
            ((DocumentViewHolder) viewHolder).setRecyclerViewAdapterListener(mRecyclerViewAdapterListener);
        }

        return viewHolder;
    }

    private RecyclerView.ViewHolder createAddDocumentViewHolder(View view) {
        return new AddDocumentViewHolder(view);
    }

    private RecyclerView.ViewHolder createDocumentViewHolder(View view) {
        return new DocumentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != 0) {
            DocumentViewHolder documentViewHolder = (DocumentViewHolder) holder;

            // position 0 holds the "add document" card
            DSDocument document = mDocuments.get(position - 1);
            documentViewHolder.mDocumentId = document.getId();

            // The server provider is read at each bind, so setDocumentUploadListenerService takes
            // effect on the next bind.
            documentViewHolder.setupSharedUIElements(document, documentServerProvider);
            documentViewHolder.setupCardView(document);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot is kept for the add card: three documents give four items, and an empty
        // list still gives one.
        return null != mDocuments ? mDocuments.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * Asks the provider to move the document, identified by its id, to the target index, then
     * returns the local list. The local list itself is not reordered here.
     */
    @Override
    public List<? extends Object> willMoveItemFromDatasource(int fromPosition, int toPosition) {
        LOG.debug("willMoveItemFromDatasource from " + fromPosition + "to" + toPosition);
        mDocumentProvider.moveDocumentToTargetIndex(mDocuments.get(fromPosition).getId(), toPosition);
        return mDocuments;
    }

    @Override
    public void didMoveItemFromDatasource(int fromPosition, int toPosition) {
        LOG.debug("didMoveItemFromDatasource from " + fromPosition + "to" + toPosition);
    }

    /**
     * Removes the entry from the local list only; the provider is not told here.
     */
    @Override
    public void didDismissItemFromDatasource(int position) {
        LOG.debug("didDismissItemFromDatasource from position: " + position);
        mDocuments.remove(position);
    }

    @Override
    public void willDismissItemFromDatasource(int position) {
        LOG.debug("willDismissItemFromDatasource from position: " + position);

    }

    public void setDocumentUploadListenerService(
            DSDocumentServerProvider documentServerProvider) {
        this.documentServerProvider = documentServerProvider;
    }

    public void refreshDataset() {
        initializeDocuments();
        notifyDataSetChanged();
    }

    public void setAdapterListener(RecyclerViewAdapterListener listener) {
        mRecyclerViewAdapterListener = listener;
    }

    public void setCardViewButtonClickListener(RecyclerViewButtonClickListener listener) {
        mRecyclerViewButtonClickListener = listener;
    }

    /**
     * Notifies a removal at position 1 once per document. Each removal shifts the remaining cards
     * up, so with three documents positions 1 to 3 all go while the add card stays. The list
     * itself is left unchanged.
     */
    public void notifyRemoveItems() {
        for (int i = 0; i < mDocuments.size(); i++) {
            notifyItemRemoved(1);
        }
    }

    /**
     * Announces positions 1 to n, one per document, placed after the add card.
     */
    public void notifyAddItems() {
        for (int i = 0; i < mDocuments.size(); i++) {
            notifyItemInserted(i + 1);
        }
    }

    public List<DSDocument> getDocuments() {
        return mDocuments;
    }

    private void initializeDocuments() {
        mDocuments.clear();
        mDocuments.addAll(Arrays.asList(mDocumentProvider.documentList()));
    }
}
