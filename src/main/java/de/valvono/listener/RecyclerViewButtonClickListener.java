package de.valvono.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Special listener for RecycleViews with Button Actions.
 */
public interface RecyclerViewButtonClickListener
{

    /**
     * Send button was pressed.
     *
     * @param position The postion of the button in the RecycleView
     * @param holder   The holder that hosts the button.
     */
    void didPressSendButton(int position, RecyclerView.ViewHolder holder);

    /**
     * Delete button was pressed.
     *
     * @param position The postion of the button in the RecycleView
     * @param holder   The holder that hosts the button.
     */
    void didPressDeleteButton(int position, RecyclerView.ViewHolder holder);
}
