/*
 * Card placed after the real pages of a document, serving as the entry for adding a page. All
 * three constructors run the same setup, which gives the card full-width layout params with a
 * small margin on each side, rounds its corners and inflates its content into itself. As an
 * IDocumentPage it offers no images and a fixed id.
 */
package de.valvono.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import de.valvono.domain.IDocumentPage;
import de.valvono.utils.DSAssetHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

/**
 * This CardView will be visible as last item of a document page for adding an additional page.
 */
public class AddPageCard extends CardView implements IDocumentPage {

    public AddPageCard(Context context) {
        super(context);

        setupCardView();
    }

    public AddPageCard(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupCardView();
    }

    public AddPageCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupCardView();
    }

    private void setupCardView() {
        layoutAddPageCardView();
        // The card is passed as root, so the inflated content is attached to it directly.
        inflate(getContext(), R.layout.ds_fragment_document_info_add_page_card_content, this);
    }

    private void layoutAddPageCardView() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int cardMargin = DSAssetHelper.getDimen(R.dimen.margin_tiny);
        lp.setMargins(cardMargin, cardMargin, cardMargin, cardMargin);
        setLayoutParams(lp);
        setRadius(DSAssetHelper.getDimen(R.dimen.document_card_corners));
    }

    /**
     * This card has no thumbnail or fullscreen image, so both getters return null.
     */
    @Override
    public Bitmap ImageGalleryGetThumbnailImage() {
        return null;
    }

    @Override
    public Bitmap ImageGalleryGetFullscreenImage() {
        return null;
    }

    /**
     * This also overrides View.getId, so the card's view id is always 0 whatever the layout sets.
     */
    @Override
    public int getId() {
        return 0;
    }
}
