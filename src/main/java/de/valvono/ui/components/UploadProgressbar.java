/*
 * Horizontal progress bar made of two plain views stacked in a FrameLayout: a full-width
 * background track and a fill view drawn over it. Both use the configured step height and their
 * own configured colours. Every constructor builds the two views, and setProgressForProgressbar
 * later resizes the fill as a share of the track's measured width.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import de.valvono.DSConfigurationUtils;
import de.valvono.utils.DSAssetHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

public class UploadProgressbar extends FrameLayout {
    private View mBackgroundView;
    /**
     * The fill view is added after the track, so it draws on top; it starts at width 0.
     */
    private View mProgressView;

    public UploadProgressbar(Context context) {
        super(context);
        setupUploadProgressbar();
    }

    public UploadProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUploadProgressbar();
    }

    public UploadProgressbar(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupUploadProgressbar();
    }

    /**
     * method setup the view
     */
    private void setupUploadProgressbar() {
        mBackgroundView = new View(getContext());
        FrameLayout.LayoutParams backgroundParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DSAssetHelper.getDimen(R.dimen.my_documents_progress_bar_step_height));
        mBackgroundView.setLayoutParams(backgroundParams);
        mBackgroundView.setBackgroundColor(DSConfigurationUtils.progressBarBackgroundColor());
        addView(mBackgroundView);

        mProgressView = new View(getContext());
        FrameLayout.LayoutParams progressParams = new LayoutParams(0, DSAssetHelper.getDimen(R.dimen.my_documents_progress_bar_step_height));
        mProgressView.setLayoutParams(progressParams);
        mProgressView.setBackgroundColor(DSConfigurationUtils.progressBarColor());
        addView(mProgressView);
    }

    /**
     * Method to set the view progress
     *
     * @param progress double value between 0.0 and 100.0 percent
     */
    public void setProgressForProgressbar(double progress) {
        // The measured width stays 0 until layout has run, so any progress set before that leaves
        // the fill at width 0.
        double fullWidth = mBackgroundView.getMeasuredWidth();
        // For example, a 400-pixel track at 37.5 gives 150 pixels. The int cast below truncates,
        // so 33.3 gives 133.2 and then 133. Values outside 0 to 100 are not clamped.
        double newWidth = fullWidth * (progress / 100);
        ViewGroup.LayoutParams params = mProgressView.getLayoutParams();
        params.width = (int) newWidth;
        mProgressView.setLayoutParams(params);
    }
}
