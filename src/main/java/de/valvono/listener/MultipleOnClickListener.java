package de.valvono.listener;

import android.view.View;

/**
 * Abstract implementation of {@link android.view.View.OnClickListener} that is triggered every nth times.
 */
public abstract class MultipleOnClickListener implements View.OnClickListener
{

    private int numberClicksToTrigger;
    private int currentTriggerCount = 0;

    /**
     * Default constructor of {@link MultipleOnClickListener}
     *
     * @param numberClicksToTrigger is the number of clicks that is needed to invoke {@link #onNthsClick(View)}
     */
    public MultipleOnClickListener(int numberClicksToTrigger)
    {
        // Counts below 1 are refused, so onClick always works with a positive threshold.
        if (numberClicksToTrigger <= 0)
        {
            throw new IllegalArgumentException("The number of clicks to trigger the onclick must be bigger 0");
        }
        this.numberClicksToTrigger = numberClicksToTrigger;
    }

    /**
     * Registering one more click.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view)
    {
        // One counter is shared by every view this listener is attached to. It resets after
        // triggering, so with 3 the callback runs on clicks 3, 6, 9.
        currentTriggerCount++;
        if (currentTriggerCount >= numberClicksToTrigger)
        {
            currentTriggerCount = 0;
            onNthsClick(view);
        }
    }

    /**
     * This is triggered, every nth time a view gets clicked
     *
     * @param view The view that was clicked.
     */
    public abstract void onNthsClick(View view);
}
