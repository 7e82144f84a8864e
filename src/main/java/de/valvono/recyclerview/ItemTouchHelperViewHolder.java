package de.valvono.recyclerview;

/**
 Interface needed for ItemTouchHelper Callback
 */
public interface ItemTouchHelperViewHolder {

    /**
     * onItemSelected runs when a drag or swipe starts, and onItemClear when it ends.
     */
    void onItemSelected();

    void onItemClear();

}
