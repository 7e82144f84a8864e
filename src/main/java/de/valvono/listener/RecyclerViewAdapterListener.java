package de.valvono.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Listener for the AdHoc Recyclerview Adapter to notify about clicks in the recyclerview.
 */
public interface RecyclerViewAdapterListener
{
    /**
     * Called, when an item was selected.
     *
     * @param position   the position of the item for which navigation is requested.
     * @param viewHolder the Recyclerview ViewHolder which use used for list items.
     */
    void didSelectItem(int position, RecyclerView.ViewHolder viewHolder);

    /**
     * Called, when something was clicked on the place holder item to initiate the job.
     */
    void didSelectPlaceHolderItem();
}
