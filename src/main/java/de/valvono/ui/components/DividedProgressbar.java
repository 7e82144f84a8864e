/*
 * Horizontal bar split into a given number of step views with thin divider views between them,
 * where steps coloured with the step colour show how many are done. initProgressBar creates the
 * children, adding each to the layout and to one of two lists; setProgress recolours steps through
 * those lists. Width is shared by layout weight, 15 per step against 0.1 per divider, and colours
 * are read from configuration on each call.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import de.valvono.DSConfigurationUtils;
import de.valvono.utils.DSAssetHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.util.ArrayList;
import java.util.List;

public class DividedProgressbar extends LinearLayout {

    /**
     * With 3 steps and 2 dividers the weights add to 45.2, so each step gets 15 / 45.2, about a
     * third, of the width left after the dimension sizes.
     */
    private static final float PROGRESS_BAR_DIVIDER_WEIGHT = 0.1F;
    private static final int PROGRESS_BAR_STEP_WEIGHT = 15;
    /**
     * Step count from the last initProgressBar call; setProgress uses it as the bound of its reset
     * loop.
     */
    private int mProgressBarSteps = 0;
    private List<View> mStepViews = new ArrayList<>();
    private List<View> mDividerViews = new ArrayList<>();

    public DividedProgressbar(Context context) {
        super(context);
        setupDividedProgressbar();
    }

    public DividedProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupDividedProgressbar();
    }

    public DividedProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupDividedProgressbar();
    }

    private void setupDividedProgressbar() {
        setBackgroundColor(DSConfigurationUtils.progressBarBackgroundColor());
    }

    public void initProgressBar(final int steps) {
        mProgressBarSteps = steps;
        // Each call appends; children and list entries from an earlier call are kept.
        for (int currentIndex = 0; currentIndex < mProgressBarSteps; currentIndex++) {
            createProgressBarStepView();

            //always add divider except the last one
            if (currentIndex != mProgressBarSteps - 1) {
                createProgressBarDividerView();
            }
        }
        invalidate();
    }

    private void createProgressBarStepView() {
        View stepView = new View(getContext());
        LayoutParams stepViewLayoutParams = new LayoutParams(
                DSAssetHelper.getDimen(R.dimen.my_documents_progress_bar_step_width),
                DSAssetHelper.getDimen(R.dimen.my_documents_progress_bar_step_height));
        stepViewLayoutParams.weight = PROGRESS_BAR_STEP_WEIGHT;
        stepView.setLayoutParams(stepViewLayoutParams);
        setProgressBarBackgroundColorForStepView(stepView, false);
        addView(stepView);
        mStepViews.add(stepView);
    }

    private void setProgressBarBackgroundColorForStepView(View stepView, boolean colorCurrentStep) {
        if (colorCurrentStep) {
            stepView.setBackgroundColor(DSConfigurationUtils.progressBarStepColor());
        } else {
            stepView.setBackgroundColor(DSConfigurationUtils.progressBarBackgroundColor());
        }
    }

    private void createProgressBarDividerView() {
        View dividerView = new View(getContext());
        LayoutParams dividerViewLayoutParams = new LayoutParams(
                DSAssetHelper.getDimen(R.dimen.my_documents_progress_bar_divider_width),
                DSAssetHelper.getDimen(R.dimen.my_documents_progress_bar_divider_height));
        dividerViewLayoutParams.weight = PROGRESS_BAR_DIVIDER_WEIGHT;
        dividerView.setLayoutParams(dividerViewLayoutParams);
        setProgressBarBackgroundColorForDividerView(dividerView);
        addView(dividerView);
        mDividerViews.add(dividerView);
    }

    private void setProgressBarBackgroundColorForDividerView(View dividerView) {
        // A configured divider colour of 0 counts as unset and falls back to the step colour.
        if (DSConfigurationUtils.progressBarDividerColor() == 0) {
            dividerView.setBackgroundColor(DSConfigurationUtils.progressBarStepColor());
        } else {
            dividerView.setBackgroundColor(DSConfigurationUtils.progressBarDividerColor());
        }
    }

    /**
     * @param currentStep number of steps to mark as done
     */
    public void setProgress(int currentStep) {

        //first reset all progress layers
        for (int currentIndex = 0; currentIndex < mProgressBarSteps; currentIndex++) {
            // The size check keeps a step count larger than the list from failing.
            if (currentIndex < mStepViews.size()) {
                View stepView = mStepViews.get(currentIndex);
                setProgressBarBackgroundColorForStepView(stepView, false);
            }
        }

        //now set the needed layers
        for (int currentIndex = 0; currentIndex < currentStep; currentIndex++) {
            // For example, currentStep 2 colours steps 0 and 1; zero or less leaves every step in
            // the background colour, and values above the number of steps stop at the list size.
            if (currentIndex < mStepViews.size()) {
                View stepView = mStepViews.get(currentIndex);
                setProgressBarBackgroundColorForStepView(stepView, true);
            }
            // Dividers get the same colour whatever the progress, so this only reapplies the
            // configured colour.
            if (currentIndex < mDividerViews.size()) {
                View dividerView = mDividerViews.get(currentIndex);
                setProgressBarBackgroundColorForDividerView(dividerView);
            }
        }
        invalidate();
    }
}
