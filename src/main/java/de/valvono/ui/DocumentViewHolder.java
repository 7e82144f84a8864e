/*
 * Binds one document card in a RecyclerView list and keeps it in step with two event sources. The
 * document state provider drives the buttons, status text and layout, while the server provider's
 * upload callbacks drive the progress bars. Callers bind with setupSharedUIElements and
 * setupCardView, and must set both click listeners and mDocumentId: upload callbacks are matched
 * against mDocumentId, and button clicks go straight to the button listener. With server
 * communication disabled, the send button, status label and both progress bars are hidden and this
 * class never shows them again.
 */
package de.valvono.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.valvono.DSConfigurationUtils;
import de.valvono.domain.DSDocument;
import de.valvono.domain.DSDocumentHistory;
import de.valvono.domain.DSPage;
import de.valvono.listener.RecyclerViewAdapterListener;
import de.valvono.listener.RecyclerViewButtonClickListener;
import de.valvono.provider.document.server.DSDocumentServerProvider;
import de.valvono.provider.document.server.DSDocumentServerProviderUploadListener;
import de.valvono.provider.documentstateprovider.DSDocumentStateProvider;
import de.valvono.provider.documentstateprovider.DSDocumentStateProviderListener;
import de.valvono.services.DSDocumentService;
import de.valvono.ui.components.DividedProgressbar;
import de.valvono.ui.components.Label;
import de.valvono.ui.components.UploadProgressbar;
import de.valvono.utils.DSAssetHelper;
import de.valvono.utils.DSConstants;
import de.valvono.utils.DSLogUtils;
import de.valvono.utils.DSUtils;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import org.slf4j.Logger;

/**
 * This class is an view holder for adapters in lists
 */
public class DocumentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, DSDocumentServerProviderUploadListener, DSDocumentStateProviderListener {

    /**
     * Page counts from this value up get the smaller normal text size, so 9 pages uses the tall
     * size and 10 uses normal.
     */
    private static final int MIN_PAGE_COUNTER_FOR_SMALLER_SIZE = 10;
    private static final int DOCUMENT_STATUS_MAX_LINES = 2;
    /**
     * Turns the uploaded fraction into a percentage for the upload bar.
     */
    private static final int PERCENTAGE_MULTIPLICATION = 100;
    /**
     * The Logger.
     */
    protected Logger LOG = DSLogUtils.getLogger(DocumentViewHolder.class);
    private ImageView mDocumentImageView;
    private Label mDocumentStatusLabel;
    private Label mDocumentHeadlineDateLabel;
    /**
     * Id of the bound document, compared against every upload callback; nothing in this class
     * assigns it.
     */
    public int mDocumentId;
    private TextView mBadgeTextView;
    private RecyclerViewAdapterListener mRecyclerViewAdapterListener;
    private RecyclerViewButtonClickListener mRecyclerViewButtonClickListener;
    /**
     * This counter and the next show the same page count; one is tinted with the main color and
     * the other white.
     */
    private AppCompatTextView mDocumentPageCounterColor;
    private AppCompatTextView mDocumentPageCounterWhite;
    private DividedProgressbar mDividedProgressBar;
    private UploadProgressbar mUploadedProgressBar;
    private Button mDeleteDocumentButton;
    private Button mSendDocumentButton;
    private Label mDocumentCommentLabel;
    private FrameLayout mProgressBarLayout;

    public DocumentViewHolder(View itemView) {
        super(itemView);
        mDocumentImageView = (ImageView) itemView.findViewById(R.id.document_image_view);
        mDocumentStatusLabel = (Label) itemView.findViewById(R.id.document_status_label);
        mDocumentHeadlineDateLabel = (Label) itemView.findViewById(R.id.document_headline_date_label);
        mDocumentCommentLabel = (Label) itemView.findViewById(R.id.document_comments_label);
        mDocumentPageCounterColor = (AppCompatTextView) itemView.findViewById(R.id.document_page_counter_color);
        mDocumentPageCounterWhite = (AppCompatTextView) itemView.findViewById(R.id.document_page_counter_white);
        mProgressBarLayout = (FrameLayout) itemView.findViewById(R.id.progress_bar_layout);
        mDividedProgressBar = (DividedProgressbar) itemView.findViewById(R.id.divided_progress_bar);
        mUploadedProgressBar = (UploadProgressbar) itemView.findViewById(R.id.upload_progress_bar);
        mBadgeTextView = (TextView) itemView.findViewById(R.id.document_badge_label);
        mDeleteDocumentButton = (Button) itemView.findViewById(R.id.document_button_delete);
        mSendDocumentButton = (Button) itemView.findViewById(R.id.document_button_send);

        // Without server communication the send button gets no click listener and stays gone,
        // along with the status label.
        if (!DSConfigurationUtils.isServerCommunicationEnabled()) {
            mSendDocumentButton.setVisibility(View.GONE);
            mDocumentStatusLabel.setVisibility(View.GONE);
        } else {
            mSendDocumentButton.setOnClickListener(this);
        }

        mDeleteDocumentButton.setOnClickListener(this);
        // The tag lets onClick recover this holder from the clicked card view.
        itemView.setTag(this);
        itemView.setOnClickListener(this);

        if (!DSConfigurationUtils.isServerCommunicationEnabled()) {
            mDividedProgressBar.setVisibility(View.GONE);
            mUploadedProgressBar.setVisibility(View.GONE);
        } else {
            // The divided bar is split into the configured number of steps; the upload bar starts
            // INVISIBLE, so it keeps its space in the layout.
            mDividedProgressBar.initProgressBar(DSConstants.getProgressBarSteps());
            mUploadedProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    public void setupSharedUIElements(DSDocument pDocument, DSDocumentServerProvider documentServerProvider) {

        pDocument.thumbnail();

        // The title image loads asynchronously into the image view, so it may appear after this
        // method returns.
        DSDocumentService.loadTitleImageAsyncForImageViewWithSize(DSPage.PageImageSize.PAGE_IMAGE_THUMB_LARGE, pDocument, mDocumentImageView);

        configurePageCounter(pDocument.getPagesCount());
        DSDocumentHistory documentHistory = pDocument.getCurrentDocumentHistory();

        // Replays the document's history through this holder's listener methods, which set
        // buttons, clickability, status text and layout.
        new DSDocumentStateProvider(documentHistory, this).enteredScreen();

        // Set progress of the progress bar.
        mDividedProgressBar.setProgress(pDocument.getProgressStep() + 1);

        // The holder hears uploads of every document; each callback filters on mDocumentId.
        documentServerProvider.registerUploadListener(this);

        initDocumentUnreadBadge(pDocument);
    }

    private void configurePageCounter(int pagesCount) {
        // Layouts without counter views skip this method entirely.
        if ((mDocumentPageCounterColor == null) || (mDocumentPageCounterWhite == null)) {
            return;
        }

        final String pagesText = Integer.toString(pagesCount);
        mDocumentPageCounterColor.setText(pagesText);
        mDocumentPageCounterWhite.setText(pagesText);
        ViewCompat.setBackgroundTintList(mDocumentPageCounterColor,
                ColorStateList.valueOf(DSConfigurationUtils.mainColor()));
        ViewCompat.setBackgroundTintList(mDocumentPageCounterWhite,
                ColorStateList.valueOf(DSAssetHelper.getColor(R.color.white)));

        if (pagesCount >= MIN_PAGE_COUNTER_FOR_SMALLER_SIZE) {
            mDocumentPageCounterColor.setTextSize(TypedValue.COMPLEX_UNIT_PX, DSAssetHelper.getDimen(R.dimen.document_card_page_counter_text_size_normal));
            mDocumentPageCounterWhite.setTextSize(TypedValue.COMPLEX_UNIT_PX, DSAssetHelper.getDimen(R.dimen.document_card_page_counter_text_size_normal));
        } else {
            mDocumentPageCounterColor.setTextSize(TypedValue.COMPLEX_UNIT_PX, DSAssetHelper.getDimen(R.dimen.document_card_page_counter_text_size_tall));
            mDocumentPageCounterWhite.setTextSize(TypedValue.COMPLEX_UNIT_PX, DSAssetHelper.getDimen(R.dimen.document_card_page_counter_text_size_tall));
        }
    }

    private void initDocumentUnreadBadge(DSDocument pDocument) {

        int unreadCount = pDocument.getUnreadCount();
        LOG.debug("Document UnreadCount: " + unreadCount + " for Document " + pDocument.getId());
        if (unreadCount > 0) {
            mBadgeTextView.setVisibility(View.VISIBLE);
            mBadgeTextView.setText(String.valueOf(unreadCount));
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the card does not shift when
            // the count drops to zero.
            mBadgeTextView.setVisibility(View.INVISIBLE);
        }
    }

    public void setupCardView(DSDocument document) {

        // headline
        configureHeadlineDate(DSUtils.getDateFromTimestampInSeconds(document.getDateCreated(), "dd.MM.yy HH:mm"));

        // status
        configureStatusLabel(document);

        // comment
        configureCommentArea(document.getRemark1());

        configureBackground(document);
    }

    private void configureHeadlineDate(String formattedDate) {
        String date = DSAssetHelper.getString(R.string.document_time, formattedDate);
        mDocumentHeadlineDateLabel.setText(date);
        mDocumentHeadlineDateLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DSAssetHelper.getDimen(R.dimen.my_documents_headline_font_size));
    }

    private void configureStatusLabel(DSDocument document) {
        mDocumentStatusLabel.setTextColor(DSAssetHelper.getColor(R.color.my_documents_status_color));
        mDocumentStatusLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DSAssetHelper.getDimen(R.dimen.my_documents_status_font_size));
        // Drafts start italic; enableItalicTextStyle and disableItalicTextStyle can switch the
        // style later.
        if (document.isInDraftState()) {
            mDocumentStatusLabel.setTypeface(null, Typeface.ITALIC);
        } else {
            mDocumentStatusLabel.setTypeface(null, Typeface.NORMAL);
        }
        // Reads the label's current text, so any status text set through showText must already be
        // there for the description to match it.
        mDocumentStatusLabel.setContentDescription(DSAssetHelper.getString(R.string.accessibility_document_view_holder_progress) + mDocumentStatusLabel.getText());
    }

    private void configureCommentArea(String comment) {
        configureCommentIcon(comment);
        configureCommentLabel(comment);
    }

    private void configureCommentIcon(String comment) {
        // The comment must be non-null. An empty string removes the icon and hides the label; any
        // other text shows an icon tinted with the main color.
        if (comment.isEmpty()) {
            mDocumentCommentLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable drawable = DSAssetHelper.getDrawable(R.drawable.ic_comment_24dp);
            drawable.setColorFilter(DSConfigurationUtils.mainColor(), PorterDuff.Mode.SRC_IN);
            mDocumentCommentLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    private void configureCommentLabel(String comment) {
        int visibility = comment.isEmpty() ? View.GONE : View.VISIBLE;
        mDocumentCommentLabel.setVisibility(visibility);
        mDocumentCommentLabel.setText(comment);
        mDocumentCommentLabel.setTextColor(DSAssetHelper.getColor(R.color.my_documents_status_color));
        mDocumentCommentLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DSAssetHelper.getDimen(R.dimen.my_documents_status_font_size));
    }

    /**
     * Upload callbacks can later turn the background white regardless of editability.
     */
    private void configureBackground(DSDocument document) {
        // Non-editable documents get the disabled color. Editable ones get a white background.
        if (!document.isEditable()) {
            itemView.setBackgroundColor(DSAssetHelper.getColor(R.color.disabled_cell_color));
        } else {
            itemView.setBackgroundColor(DSAssetHelper.getColor(R.color.white));
        }
    }

    @Override
    public void onClick(View view) {
        // RecyclerView.NO_POSITION is -1, so a card clicked while its position is pending is
        // ignored below.
        int currentPosition = getAdapterPosition();
        // Button ids are checked first. The button listener must be set or these calls throw,
        // whereas a missing adapter listener only logs an error.
        if (view.getId() == mSendDocumentButton.getId()) {
            mRecyclerViewButtonClickListener.didPressSendButton(currentPosition, this);
        } else if (view.getId() == mDeleteDocumentButton.getId()) {
            mRecyclerViewButtonClickListener.didPressDeleteButton(currentPosition, this);
        } else {
            if (mRecyclerViewAdapterListener == null) {
                LOG.error("mRecyclerViewAdapterListener is null");
                return;
            }

            // Only the card view itself triggers selection; the holder passed on is read back from
            // the tag set in the constructor.
            if (view.getId() == R.id.card_view) {
                if (currentPosition > -1) {
                    mRecyclerViewAdapterListener.didSelectItem(currentPosition, (DocumentViewHolder) view.getTag());
                }

            }
        }
    }

    public void setRecyclerViewButtonClickListener(RecyclerViewButtonClickListener recyclerViewButtonClickListener) {
        mRecyclerViewButtonClickListener = recyclerViewButtonClickListener;
    }

    public void setRecyclerViewAdapterListener(RecyclerViewAdapterListener recyclerViewAdapterListener) {
        mRecyclerViewAdapterListener = recyclerViewAdapterListener;
    }

    /**
     * Switches to the upload bar. The divided bar is always hidden, but the upload bar is shown
     * only when server communication is enabled.
     */
    void showUploadedProgressBar() {
        mProgressBarLayout.setVisibility(View.VISIBLE);
        mDividedProgressBar.setVisibility(View.INVISIBLE);

        if (DSConfigurationUtils.isServerCommunicationEnabled()) {
            mUploadedProgressBar.setVisibility(View.VISIBLE);
        }
        mUploadedProgressBar.invalidate();
    }

    /**
     * Switches back to the divided bar, again showing it only when server communication is
     * enabled.
     */
    void showDividedProgressBar() {
        mProgressBarLayout.setVisibility(View.VISIBLE);

        if (DSConfigurationUtils.isServerCommunicationEnabled()) {
            mDividedProgressBar.setVisibility(View.VISIBLE);
        }
        mUploadedProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void documentProviderDidUploadPageWithId(int pagePosition, int documentPositionIndex,
                                                    int documentId, int pagesUploaded) {
        if (mDocumentId == documentId && DSConfigurationUtils.isServerCommunicationEnabled()) {
            showUploadedProgressBar();
            // Percentage of pages uploaded: 3 of 4 gives 3 / 4 * 100 = 75. Casting to double keeps
            // the fraction from truncating to 0.
            mUploadedProgressBar.setProgressForProgressbar((double) pagesUploaded
                    / documentPositionIndex * (double) PERCENTAGE_MULTIPLICATION);

            // When the count reaches documentPositionIndex, the card turns white.
            if (pagesUploaded == documentPositionIndex) {
                itemView.setBackgroundColor(DSAssetHelper.getColor(R.color.white));
            }
        }
    }

    @Override
    public void documentProviderDidStartUploadDocument(int documentId) {
        if (mDocumentId == documentId && DSConfigurationUtils.isServerCommunicationEnabled()) {
            showUploadedProgressBar();
        }
    }

    @Override
    public void documentProviderDidUploadDocumentSuccessfully(int documentId) {
        if (mDocumentId == documentId && DSConfigurationUtils.isServerCommunicationEnabled()) {
            showDividedProgressBar();
        }
    }

    @Override
    public void documentProviderDidUploadDocumentWithIdAndError(int documentId, DocumentProviderUploadError uploadError) {
        // The background turns white on an upload error of this holder's document only.
        if (mDocumentId == documentId) {
            itemView.setBackgroundColor(DSAssetHelper.getColor(R.color.white));
        }
        // The bar swap still needs server communication; the background change above does not.
        if (mDocumentId == documentId && DSConfigurationUtils.isServerCommunicationEnabled()) {
            showDividedProgressBar();
        }
    }

    /**
     * State provider callbacks from here down map directly onto the card's buttons, click
     * handling, status label and bars.
     */
    @Override
    public void disableSendButton() {
        mSendDocumentButton.setEnabled(false);
    }

    @Override
    public void enableSendButton() {
        mSendDocumentButton.setEnabled(true);
    }

    @Override
    public void disableDeleteButton() {
        mDeleteDocumentButton.setEnabled(false);
    }

    @Override
    public void enableDeleteButton() {
        mDeleteDocumentButton.setEnabled(true);
    }

    @Override
    public void disableCellClick() {
        itemView.setClickable(false);
    }

    @Override
    public void enableCellClick() {
        itemView.setClickable(true);
    }

    /**
     * The state provider's progress indicator is the upload bar; hiding it returns to the divided
     * bar.
     */
    @Override
    public void showProgressIndicator() {
        showUploadedProgressBar();
    }

    @Override
    public void hideProgressIndicator() {
        showDividedProgressBar();
    }

    /**
     * Size and line cap are reset on each call, because a recycled card may carry settings from
     * another document.
     */
    @Override
    public void showText(String text) {
        mDocumentStatusLabel.setText(text);
        mDocumentStatusLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DSAssetHelper.getDimen(R.dimen.my_documents_status_font_size));
        mDocumentStatusLabel.setMaxLines(DOCUMENT_STATUS_MAX_LINES);
    }

    @Override
    public void disableItalicTextStyle() {
        mDocumentStatusLabel.setTypeface(null, Typeface.NORMAL);
    }

    @Override
    public void enableItalicTextStyle() {
        mDocumentStatusLabel.setTypeface(null, Typeface.ITALIC);
    }

    @Override
    public void layoutAsMainState() {
        // Clears the error color and icon that layoutAsErrorState sets, then returns to the
        // divided bar.
        mDocumentStatusLabel.setTextColor(DSAssetHelper.getColor(R.color.my_documents_status_color));
        mDocumentStatusLabel.setCompoundDrawables(null, null, null, null);
        showDividedProgressBar();
    }

    @Override
    public void layoutAsSubState() {
        // Sub-states use the same layout as the main state.
        layoutAsMainState();
    }

    @Override
    public void layoutAsErrorState() {
        // The error layout changes only the status label; the progress bars are left as they are.
        mDocumentStatusLabel.setTextColor(DSAssetHelper.getColor(R.color.status_error));
        Drawable drawable = DSAssetHelper.getDrawable(R.drawable.ic_status_error);
        mDocumentStatusLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void resolveErrorStatus() {
    }
}
