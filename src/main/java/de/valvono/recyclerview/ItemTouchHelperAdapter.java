package de.valvono.recyclerview;

/**
 Interface needed for ItemTouchHelper Callback
 */
public interface ItemTouchHelperAdapter {

    /**
     * Positions are adapter positions taken from the swiped or dragged holder.
     */
    void onItemDismiss(int position);
    boolean onItemMove(int fromPosition, int toPosition);

}
