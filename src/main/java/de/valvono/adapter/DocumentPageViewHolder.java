package de.valvono.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import de.valvono.DSConfigurationUtils;
import de.valvono.domain.IDocumentPage;
import de.valvono.recyclerview.ItemTouchHelperViewHolder;
import de.valvono.singleton.DSLogic;
import de.valvono.ui.imagegallery.service.ImageGalleryService;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * class holds a item of the recycler view
 * <p>
 * has to extend RecyclerView.ViewHolder to bind views to the needed items. Also extends
 * {@link ItemTouchHelperViewHolder } to make dragging possible. onItemSelected changes the views
 * for better user experience onItemClear() puts the view in normal position
 */
class DocumentPageViewHolder extends RecyclerView.ViewHolder
        implements ItemTouchHelperViewHolder, View.OnLongClickListener, View.OnClickListener {

    private DocumentPageAdapter mDocumentPageAdapter;
    ImageView mDocumentPageImageView;
    ImageView mDocumentPageSelectionIcon;
    ImageView mDocumentPageSelectionIconBackground;

    /**
     * binds views for this viewholder
     */
    DocumentPageViewHolder(DocumentPageAdapter pageAdapter, View itemView) {
        super(itemView);
        mDocumentPageAdapter = pageAdapter;
        mDocumentPageImageView =
                (ImageView) itemView.findViewById(R.id.document_page_image_view);
        mDocumentPageSelectionIcon =
                (ImageView) itemView.findViewById(R.id.document_page_selection_icon);
        mDocumentPageSelectionIconBackground =
                (ImageView) itemView.findViewById(R.id.document_page_selection_icon_background);
        // Stores the holder as the tag, so code holding only the item view can get back to it.
        itemView.setTag(this);
        itemView.setOnLongClickListener(this);
        itemView.setOnClickListener(this);
    }

    /**
     * item is selected for moving. Padding to the image results in an smaller image
     */
    @Override
    public void onItemSelected() {
        // 10 raw pixels, not dp, so the shrink looks smaller on denser screens.
        int borderSize = 10;
        mDocumentPageImageView.setPadding(borderSize, borderSize, borderSize, borderSize);
    }

    /**
     * when moving has finished the padding is removed to set default size of image
     */
    @Override
    public void onItemClear() {
        mDocumentPageImageView.setPadding(0, 0, 0, 0);
        // After a drag, dragging is re-evaluated only outside selection mode; inside it, dragging
        // stays off.
        disableDragInActionMode();
    }

    private void disableDragInActionMode() {
        if (mDocumentPageAdapter.mActionMode == null) {
            mDocumentPageAdapter.mInfoFragment.recalculateDragEnabling();
        } else {
            mDocumentPageAdapter.mInfoFragment.disableDrag();
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Selection mode only starts when none is active and the document is neither sent nor in
        // an error state. Otherwise the long click is not consumed.
        if (mDocumentPageAdapter.mActionMode == null
                && !mDocumentPageAdapter.mDocumentProvider.currentDocument().isInSentState()
                && !mDocumentPageAdapter.mDocumentProvider.currentDocument().isInErrorState()) {
            // Start a new CAB
            mDocumentPageAdapter.startEditActionMode(getAdapterPosition());
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        if (mDocumentPageAdapter.mActionMode == null) {
            // Outside selection mode a tap opens the gallery; inside it, a tap toggles the page's
            // selection.
            initializeAndStartImageGallery(getAdapterPosition());

        } else {
            mDocumentPageAdapter.toggleSelection(getAdapterPosition());
        }
    }

    /**
     * initializes ImageGalleryService with all pages of current document except the add page card
     * at last position. Starts the image gallery showing the page the user tapped
     *
     * @param position current page in recycler view
     */
    private void initializeAndStartImageGallery(int position) {
        // Works on a copy, so removing the card does not change the adapter's list. The card is
        // removed by index, and because it is the last entry, gallery indices match adapter
        // positions.
        List<IDocumentPage> galleryPages =
                new ArrayList<>(mDocumentPageAdapter.getPages());
        galleryPages.remove(getAddPageCardIndex());

        ImageGalleryService.getInstance().initImageGalleryWithProvider(galleryPages);

        Resources res = DSLogic.getInstance().getCurrentContext().getResources();
        ImageGalleryService.getInstance()
                .setThumbnailWidth(res.getDimensionPixelOffset(R.dimen.image_gallery_custom_thumbnail_size));
        ImageGalleryService.getInstance()
                .setThumbnailHeight(res.getDimensionPixelOffset(R.dimen.image_gallery_custom_thumbnail_size));
        ImageGalleryService.getInstance().setAlignThumbnailBottom(true);
        ImageGalleryService.getInstance().setThumbnailBackgroundColor(DSConfigurationUtils.infoOverlayBackgroundColor());
        ImageGalleryService.getInstance().showImageGallery(position);
    }

    /**
     * Relies on the add page card being the last entry of the page list.
     */
    private int getAddPageCardIndex() {
        return mDocumentPageAdapter.mPages.size() - 1;
    }
}
