package de.valvono.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import de.valvono.DSConfigurationUtils;
import de.valvono.domain.DSDocument;
import de.valvono.domain.DSDocumentHistory;
import de.valvono.provider.documentstateprovider.DSDocumentStateProvider;
import de.valvono.provider.documentstateprovider.DSDocumentStateProviderListener;
import de.valvono.singleton.DSLogic;
import de.valvono.ui.components.Label;
import de.valvono.ui.components.MultiLineLabel;
import de.valvono.utils.DSAssetHelper;
import de.valvono.utils.DSUtils;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

/**
 * Document status cells layout.
 */
public class StatusCellLayout extends RelativeLayout implements DSDocumentStateProviderListener {

    /**
     * reference representing the main state
     */
    private static int LAYOUT_MAIN_STATE = 1;
    /**
     * reference representing the sub state
     */
    private static int LAYOUT_SUB_STATE = 2;
    /**
     * reference representing the display of an error state
     */
    private static int LAYOUT_ERROR_STATE = 3;
    /**
     * value representing the current state of the layout
     */
    private int mLayoutState = 0;

    /**
     * progress bar displaying if the document state has already been reached
     */
    private View mStatusProgressView;
    /**
     * time label showing the date and time for the state
     */
    private Label mStatusDateLabel;
    /**
     * status text label
     */
    private MultiLineLabel mStatusTextLabel;
    /**
     * the error image view which will only be visible in an error state
     */
    private ImageView mStatusErrorImageView;

    /**
     * the {@link View} object which will hold every other view
     */
    View view;

    /**
     * the constructor creating the whole layout
     */
    public StatusCellLayout(Context context, DSDocumentHistory documentHistory) {
        // Views are looked up before enteredScreen() because the provider calls back into
        // showText() and the layoutAs...() methods, which use them.
        super(context);

        //initialize state provider
        DSDocumentStateProvider documentStateProvider = new DSDocumentStateProvider(documentHistory, this);

        //get reference and inflate layout
        view = LayoutInflater.from(context).inflate(R.layout.ds_status_cell_layout, this, true);

        //get view references
        mStatusProgressView = findViewById(R.id.status_progress);
        mStatusTextLabel = (MultiLineLabel) findViewById(R.id.status_text_label);
        mStatusDateLabel = (Label) findViewById(R.id.status_date_label);
        mStatusErrorImageView = (ImageView) findViewById(R.id.status_error_image_view);

        //trigger entered screen action on provider
        documentStateProvider.enteredScreen();
    }

    /**
     * sets the layout to the specific main state
     */
    private void setupLayoutAsMainState() {
        // set font size
        mLayoutState = LAYOUT_MAIN_STATE;
        // Sizes are given in raw pixels (COMPLEX_UNIT_PX), so the dimension value is used as is,
        // without any further density scaling.
        mStatusDateLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DSAssetHelper.getDimen(R.dimen.document_status_font_size));
        // In the main state both labels share one font size. Padding, progress bar size and the
        // error icon keep their inflated defaults here.
        mStatusTextLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DSAssetHelper.getDimen(R.dimen.document_status_font_size));
    }

    /**
     * sets the layout to the specific sub state
     */
    private void setupLayoutAsSubState() {
        // Sub steps are indented by 64 px of left padding; setPadding takes pixels.
        mLayoutState = LAYOUT_SUB_STATE;
        // set the design for a sub step
        setPadding(64, 0, 0, 0);

        // set proper height and width depending on state
        ViewGroup.LayoutParams layoutParams = mStatusProgressView.getLayoutParams();
        layoutParams.height = DSAssetHelper.getDimen(R.dimen.document_status_vertical_progress_bar_sub_step_height);
        layoutParams.width = DSAssetHelper.getDimen(R.dimen.document_status_vertical_progress_bar_sub_step_width);
        // The layout params were changed in place, so a new layout pass must be requested before
        // the new size is applied.
        mStatusProgressView.requestLayout();

        // set proper font sizes depending on state
        mStatusTextLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DSAssetHelper.getDimen(R.dimen.document_status_sub_font_size));
        // Sub steps use the smaller sub font for the status text, but keep the regular size for
        // the date.
        mStatusDateLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DSAssetHelper.getDimen(R.dimen.document_status_font_size));
    }

    /**
     * sets the layout to the specific error state
     */
    private void setupLayoutAsErrorState() {
        // The text colour set below is kept by the update methods, which skip the text colour
        // while mLayoutState is the error state.
        mLayoutState = LAYOUT_ERROR_STATE;
        //hide progress
        mStatusProgressView.setVisibility(GONE);
        //show error image view
        mStatusErrorImageView.setVisibility(VISIBLE);
        //set padding
        setPadding(64 - DSAssetHelper.getDimen(R.dimen.document_status_vertical_progress_bar_step_width) / 2, 0, 0, 0);
        //set text color of text label
        mStatusTextLabel.setTextColor(DSAssetHelper.getColor(R.color.status_error));

        // set proper font sizes depending on state
        mStatusTextLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DSAssetHelper.getDimen(R.dimen.document_status_sub_font_size));
        // The left padding above is 64 px minus half the main step bar width. A width of 10 gives
        // 59 px; integer division drops the half for odd widths.
        mStatusDateLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DSAssetHelper.getDimen(R.dimen.document_status_font_size));
    }

    /**
     * update all UI elements for the reached state
     *
     * @param documentHistory document history object which will be displayed
     */
    public void updateElementsForReachedState(final DSDocumentHistory documentHistory) {
        // set reached color for the progress
        mStatusProgressView.setBackgroundColor(DSConfigurationUtils.progressBarStepColor());

        //check if layout is not currently in error state and text color was set
        if (mLayoutState != LAYOUT_ERROR_STATE) {
            // set black color as the status for this item has been reached
            mStatusTextLabel.setTextColor(DSAssetHelper.getColor(R.color.black));
        }

        // set black color because we want to show the date of the status
        mStatusDateLabel.setTextColor(DSAssetHelper.getColor(R.color.black));

        //use the created timestamp by default
        long showTimestamp = documentHistory.getDateCreated();

        // created but not sent documents show their last update time, if there is one
        if (documentHistory.getStatus() == DSDocument.DSDocumentStatus.DSDocumentStatusCreatedNotSend.getValue()
                && documentHistory.getDateLastUpdated() > 0) {
            // A last-update time of 0 counts as "not set", so such documents fall back to the
            // created time.
            showTimestamp = documentHistory.getDateLastUpdated();
        }

        //set time/date label
        mStatusDateLabel.setText(String.format(DSAssetHelper.getString(R.string.document_time), DSUtils.getDateFromTimestampInSeconds(showTimestamp,
                "dd.MM.yy HH:mm")));
    }

    /**
     * update all UI elements for the unreached state
     */
    public void updateElementsForUnreachedState() {
        // if state is unreached e.g. workflow failed, show grey progress
        mStatusProgressView.setBackgroundColor(DSConfigurationUtils.progressBarBackgroundColor());

        // if state is unreached e.g. workflow failed, show grey text
        // check if the text label does not show an error
        if (mLayoutState != LAYOUT_ERROR_STATE) {
            // set grey color as the status for this item has not been reached
            mStatusTextLabel.setTextColor(DSAssetHelper.getColor(R.color.grey));
        }

        // set grey color because we do not want to show any date
        mStatusDateLabel.setTextColor(DSAssetHelper.getColor(R.color.grey));

        //set proper text
        mStatusDateLabel.setText("-");
    }

    /**
     * method to set special accessibility strings
     */
    public void setAccessibility() {
        // "-" is the placeholder written by updateElementsForUnreachedState(). Only a real date is
        // read out, so call this after the update methods.
        if (!mStatusDateLabel.getText().equals("-") && !mStatusDateLabel.getText().equals("")) {
            //provide status and time/date string
            String accesibilityStatus = mStatusTextLabel.getText() + " " + DSAssetHelper.getString(R.string.accessibility_state_common_on) +
                    " " + mStatusDateLabel.getText();
            // The result reads as status text, the "on" string, then the formatted date.
            mStatusTextLabel.setContentDescription(accesibilityStatus);
        } else {
            //provide just status string
            String accesibilityStatus = mStatusTextLabel.getText() + " " + DSAssetHelper.getString(R.string.accessibility_state_text);
            // With no date shown, only the status text and a generic state string are read out.
            mStatusTextLabel.setContentDescription(accesibilityStatus);
        }
    }

    /* implementation of the document state provider listener */

    @Override
    public void showText(String text) {
        // This is the provider callback that sets the status text shown in the cell.
        mStatusTextLabel.setText(text);
    }

    /**
     * Marks the error as resolved: both labels fade to half opacity and the error icon is
     * recoloured, while it stays visible.
     */
    @Override
    public void resolveErrorStatus() {
        //set alpha value of labels
        float alphaValue = 0.5f;
        mStatusTextLabel.setAlpha(alphaValue);
        mStatusDateLabel.setAlpha(alphaValue);

        //tint the error icon with the resolved color
        Drawable errorResolvedDrawable = ContextCompat.getDrawable(DSLogic.getInstance().getCurrentActivity(), R.drawable.ic_status_error);
        // MULTIPLY combines the icon's own colours with the resolved colour, so its shape and
        // transparency are kept. The current activity from DSLogic is used as the context.
        errorResolvedDrawable.setColorFilter(ContextCompat.getColor(DSLogic.getInstance().getCurrentActivity(),
                R.color.status_error_resolved), PorterDuff.Mode.MULTIPLY);
        mStatusErrorImageView.setImageDrawable(errorResolvedDrawable);
    }

    @Override
    public void layoutAsMainState() {
        setupLayoutAsMainState();
    }

    @Override
    public void layoutAsSubState() {
        setupLayoutAsSubState();
    }

    @Override
    public void layoutAsErrorState() {
        setupLayoutAsErrorState();
    }

    //methods which exist only for the document cell layout

    @Override
    public void enableItalicTextStyle() {
        //no functionality here
    }

    @Override
    public void disableItalicTextStyle() {
        //no functionality here
    }

    @Override
    public void showProgressIndicator() {
        //no functionality here
    }

    @Override
    public void hideProgressIndicator() {
        //no functionality here
    }

    @Override
    public void disableCellClick() {
        //no functionality here
    }

    @Override
    public void enableCellClick() {
        //no functionality here
    }

    @Override
    public void disableSendButton() {
        //no functionality here
    }

    @Override
    public void enableSendButton() {
        //no functionality here
    }

    @Override
    public void disableDeleteButton() {
        //no functionality here
    }

    @Override
    public void enableDeleteButton() {
        //no functionality here
    }
}
