package de.valvono.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ActionMode;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import de.valvono.DSConfigurationUtils;
import de.valvono.domain.DSPage;
import de.valvono.domain.IDocumentPage;
import de.valvono.provider.document.DSDocumentProvider;
import de.valvono.recyclerview.RecyclerViewBaseAdapter;
import de.valvono.recyclerview.RecyclerViewEditListener;
import de.valvono.singleton.DSLogic;
import de.valvono.ui.ActionModeCallback;
import de.valvono.ui.AddPageCard;
import de.valvono.ui.AddPageCardViewHolder;
import de.valvono.ui.DocumentInfoFragment;
import de.valvono.utils.DSAssetHelper;
import de.valvono.utils.DSLogUtils;
import de.valvono.viewmodel.DocumentInfoViewModel;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;

/**
 * Adapter to manage the pages of one document
 */
public class DocumentPageAdapter extends RecyclerViewBaseAdapter implements RecyclerViewEditListener {

    protected Logger LOG = DSLogUtils.getLogger(DocumentPageAdapter.class);

    /**
     * View type for the add page card. Pages use type 0 from the base adapter.
     */
    private static final int ADDPAGECARD = 1;
    ActionMode mActionMode;
    /**
     * Holds the pages of the current document followed by exactly one add page card as the last
     * entry.
     */
    List<IDocumentPage> mPages = new ArrayList<>();
    DSDocumentProvider mDocumentProvider;
    DocumentInfoFragment mInfoFragment;
    /**
     * Selection is keyed by adapter position, not by page id, so every move has to shift the keys
     * along with the pages.
     */
    private SparseBooleanArray mSelectedItems;
    private DocumentInfoViewModel mViewModel;

    /**
     * The Constructor.
     *
     * @param fragment {@link DocumentInfoFragment} the parent fragment
     */
    public DocumentPageAdapter(final DocumentInfoFragment fragment) {
        // The view model is scoped to the activity, so the fragment must be attached when the
        // adapter is built.
        mViewModel =
                ViewModelProviders.of(fragment.getActivity()).get(DocumentInfoViewModel.class);
        // The adapter is its own edit listener, so the listener calls in onItemMove come back into
        // this class.
        this.mRecyclerViewEditListener = this;
        mDocumentProvider = mViewModel.documentFragmentModel.getDocumentProvider();
        this.mInfoFragment = fragment;

        // Must run after the provider and the fragment are set, because it reads both.
        initializeDocumentPages();
        mSelectedItems = new SparseBooleanArray();
    }

    /**
     * creates a view holder for the recycler view ( either a normal page or the add page card)
     *
     * @param viewGroup the parent
     * @param viewType  the viewType set in getItemViewType
     * @return the {@link RecyclerView.ViewHolder}
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case ADDPAGECARD:
                // The card view is supplied by the fragment rather than inflated here.
                AddPageCard addPageCard = mInfoFragment.getAddPageCard();
                viewHolder = new AddPageCardViewHolder(addPageCard);
                ((AddPageCardViewHolder) viewHolder).setModel(mViewModel.documentFragmentModel);
                ((AddPageCardViewHolder) viewHolder).setInfoFragment(mInfoFragment);
                break;
            // Any other view type is rendered as a page.
            default:
            case 0:
                View view = inflater.inflate(R.layout.ds_cell_document_page, viewGroup, false);
                // The page layout is wrapped in a card whose margins leave room for its shadow.
                final CardView card = createCardView(viewGroup);
                card.addView(view);
                viewHolder = new DocumentPageViewHolder(this, card);
        }
        return viewHolder;
    }


    /**
     * binds a document page to the viewholder. Or the action card. binds a view holder. If the
     * viewholder  is of class documentViewHolder the page get rendered with
     * DSPage.loadThumbnailAsyncForImageView Else nothing
     *
     * @param viewHolder the base viewholder
     * @param position   that item should handled in pages list
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case ADDPAGECARD:
                break;
            default:
            case 0:
                // Every entry that is not the add page card must be a DSPage for this cast.
                DocumentPageViewHolder pageHolder = (DocumentPageViewHolder) viewHolder;
                ((DSPage) mPages.get(position)).loadThumbnailAsyncForImageView(
                        pageHolder.mDocumentPageImageView);
                // Reads "page n of total", where the total leaves out the add page card. For
                // example, with 3 pages mPages has 4 entries, and the second page reads 2 and 3.
                pageHolder.mDocumentPageImageView.setContentDescription(
                        DSAssetHelper.getString(R.string.accessibility_document_page_adapter_document_page) + (position + 1) + DSAssetHelper.getString(R.string.accessibility_document_page_adapter_document_page_2) + (mPages.size() - 1));
                setPageSelectionIndicator(pageHolder, position);
        }
    }

    /**
     * returns ADDPAGECARD if the item at the position is the add page card, else the default type
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        IDocumentPage page = mPages.get(position);
        if (page instanceof AddPageCard) {
            type = ADDPAGECARD;
        } else {
            type = super.getItemViewType(position);
        }
        return type;
    }

    /*
    Dragging Handler
     */

    /**
     * save page order when pages are swapped
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition){

        // willMoveItemFromDatasource moves the page in the provider first and returns mPages
        // itself, so the swaps below reorder the adapter's list directly. The empty list is used
        // only when no listener is set.
        List<IDocumentPage> editedPageList = new ArrayList<>();
        if (mRecyclerViewEditListener != null) {
            editedPageList = (List<IDocumentPage>) mRecyclerViewEditListener.willMoveItemFromDatasource(fromPosition, toPosition);
        }

        // Adjacent swaps shift every item in between by one. For example, moving 1 to 3 turns
        // [A,B,C,D] into [A,C,D,B], and the selection keys follow the same swaps.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(editedPageList, i, i + 1);
                swapSelectionOnMove(i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(editedPageList, i, i - 1);
                swapSelectionOnMove(i, i - 1);
            }
        }

        notifyItemMoved(fromPosition, toPosition);

        if (mRecyclerViewEditListener != null) {
            mRecyclerViewEditListener.didMoveItemFromDatasource(fromPosition, toPosition);
        }

        // Any drag ends an active selection mode.
        if (mActionMode != null) {
            mActionMode.finish();
        }

        return true;
    }

    /**
     * get count from page list
     *
     * @return item count
     */
    @Override
    public int getItemCount() {
        return mPages.size();
    }

    /**
     * moves the page at the start position to the target index in the document provider
     *
     * @param fromPosition start position
     * @param toPosition   end position
     */
    @Override
    public List<? extends Object> willMoveItemFromDatasource(int fromPosition, int toPosition) {

        LOG.debug("willMoveItemFromDatasource from " + fromPosition + "to" + toPosition);

        // The provider is only called when both positions index into mPages, which still includes
        // the add page card.
        if (mPages != null && mPages.size() > toPosition && mPages.size() > fromPosition) {
            mDocumentProvider.movePageWithIdToTargetIndex(mPages.get(fromPosition).getId(),
                    toPosition);
        }

        return mPages;
    }


    @Override
    public void didMoveItemFromDatasource(int fromPosition, int toPosition) {
        LOG.debug("didMoveItemFromDatasource from " + fromPosition + "to" + toPosition);
    }


    @Override
    public void didDismissItemFromDatasource(int position) {
        LOG.debug("didDismissItemFromDatasource from position: " + position);
        // Removes the entry only from the local list; the provider is not changed here, unlike in
        // removeData.
        mPages.remove(position);
    }


    @Override
    public void willDismissItemFromDatasource(int position) {
        LOG.debug("willDismissItemFromDatasource from position: " + position);

    }
    /*
    Action Mode Handler
     */

    /**
     * adds the selection overlay to the items and sets up the fragment elements when action mode
     * started
     */
    public void prepareActionMode() {
        mInfoFragment.addSelectionOverlayToItems();
        mInfoFragment.setupElementsForActionMode();
    }


    public void onFinishActionMode() {
        resetActionMode();
        mInfoFragment.recalculateDragEnabling();
        clearSelections();
        mInfoFragment.resetElementsAfterActionMode();
        mInfoFragment.removeSelectionOverlayFromItems();
    }

    /*
    Data Handler
     */
    public List<IDocumentPage> getPages() {
        return mPages;
    }

    /**
     * removes one page from recycler view and document provider
     *
     * @param position position of the page you want to delete
     */
    public void removeData(int position) {
        // The provider takes an array, so the single page is wrapped in one. It is removed from
        // the list before the provider deletes it and the view is notified.
        final DSPage[] pages = new DSPage[1];
        pages[0] = (DSPage) mPages.get(position);
        mPages.remove(position);

        mDocumentProvider.deletePageList(pages);
        notifyItemRemoved(position);
    }
    /*
    Selection Items Handler
     */

    /**
     * reset page selection
     */
    public void clearSelections() {
        mSelectedItems.clear();
        // Rebinds every item so that all selection indicators are redrawn as unselected.
        notifyItemRangeChanged(0, getItemCount());
    }


    /**
     * get size from selected items
     *
     * @return size of selected items
     */
    public int getSelectedItemCount() {
        return mSelectedItems.size();
    }

    /**
     * returns a list from selected items
     *
     * @return a list from selected items
     */
    public List<Integer> getSelectedItems() {
        // Keys come out in ascending position order. Only selected positions are stored, because
        // deselected ones are deleted rather than set to false.
        List<Integer> items = new ArrayList<>(mSelectedItems.size());
        for (int i = 0; i < mSelectedItems.size(); i++) {
            items.add(mSelectedItems.keyAt(i));
        }
        return items;
    }

    /**
     * reloads the pages and refreshes the list
     */
    public void refreshDataset() {
        initializeDocumentPages();
        this.notifyDataSetChanged();
    }

    public void deleteCurrentDocument() {
        mDocumentProvider.deleteDocument(mDocumentProvider.currentDocument());
    }

    /**
     * start action mode for multiple selection
     *
     * @param position the position of the first selected page
     */
    void startEditActionMode(int position) {
        // mActionMode must be set before toggleSelection runs, because that method sets its title
        // or finishes it.
        mActionMode = DSLogic.getInstance().getCurrentActivity().startSupportActionMode(new ActionModeCallback(this));
        toggleSelection(position);
    }

    /**
     * adds selection to a page item
     *
     * @param position the selection id to toggle
     */
    @SuppressLint("StringFormatInvalid")
    void toggleSelection(int position) {
        if (mSelectedItems.get(position, false)) {
            mSelectedItems.delete(position);
        } else {
            mSelectedItems.put(position, true);
        }
        this.notifyItemChanged(position);
        int count = getSelectedItemCount();
        // Deselecting the last selected page ends the selection mode.
        if (count > 0) {
            String title = DSLogic.getInstance().getCurrentActivity().getString(R.string.cab_selected_count, count);
            mActionMode.setTitle(title);
        } else {
            mActionMode.finish();
        }
    }

    private CardView createCardView(View viewGroup) {

        CardView currentCard = new CardView(viewGroup.getContext());
        final FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        int shadowMargin = DSAssetHelper.getDimen(R.dimen.margin_tiny);
        layoutParams.setMargins(shadowMargin, shadowMargin, shadowMargin, shadowMargin);
        currentCard.setLayoutParams(layoutParams);
        currentCard.setRadius(DSAssetHelper.getDimen(R.dimen.document_card_corners));
        return currentCard;
    }

    /**
     * key fom selection items has to be swapped, when item 2 is swapped with 3 the key 2 from
     * selection items need to get the value of 3
     */
    private void swapSelectionOnMove(int from, int to) {
        // Both values are read before either is written, so a swap loses neither. Unselected
        // positions are deleted, never stored as false.
        boolean fromSelected = mSelectedItems.get(from, false);
        boolean toSelected = mSelectedItems.get(to, false);
        if (fromSelected) {
            mSelectedItems.put(to, fromSelected);
        } else {
            mSelectedItems.delete(to);
        }
        if (toSelected) {
            mSelectedItems.put(from, toSelected);
        } else {
            mSelectedItems.delete(from);
        }
    }

    /**
     * if a page has a selection a dark overlay and a mark in the main color is drawn on the
     * selected page. Else the mark gets dimmed and its background hidden
     */
    private void setPageSelectionIndicator(DocumentPageViewHolder pageHolder, int position) {
        if (mSelectedItems.get(position, false)) {
            // Black at alpha 100 of 255 darkens the thumbnail of a selected page.
            int actionOverlayColor = Color.argb(100, 0, 0, 0);
            pageHolder.mDocumentPageImageView.setColorFilter(actionOverlayColor,
                    PorterDuff.Mode.DARKEN);
            int actionOverlayIconColor = DSConfigurationUtils.mainColor();
            pageHolder.mDocumentPageSelectionIconBackground.setVisibility(View.VISIBLE);

            pageHolder.mDocumentPageSelectionIcon.setVisibility(View.VISIBLE);
            pageHolder.mDocumentPageSelectionIcon.bringToFront();
            pageHolder.mDocumentPageSelectionIcon.setAlpha(1.0f);
            pageHolder.mDocumentPageSelectionIcon.setColorFilter(actionOverlayIconColor,
                    PorterDuff.Mode.MULTIPLY);
        } else {
            pageHolder.mDocumentPageImageView.setColorFilter(null);
            // The icon's visibility is left as it is; only its alpha, tint and background change.
            pageHolder.mDocumentPageSelectionIcon.setAlpha(0.5f);
            pageHolder.mDocumentPageSelectionIcon.setColorFilter(null);
            pageHolder.mDocumentPageSelectionIconBackground.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * initializes page list from the current document and appends the add page card.
     */
    private void initializeDocumentPages() {
        // The add page card is appended after the pages so that it always stays last.
        mPages.clear();
        final DSPage[] pages =
                mDocumentProvider.pageListForDocumentWithId(
                        mDocumentProvider.currentDocument().getId());
        mPages.addAll(Arrays.asList(pages));
        mPages.add(mInfoFragment.getAddPageCard());

    }

    private void resetActionMode() {
        mActionMode = null;
    }
}
