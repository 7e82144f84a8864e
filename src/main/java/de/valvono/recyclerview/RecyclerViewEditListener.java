package de.valvono.recyclerview;

import java.util.List;

/**
 * willMove must return the list backing the adapter, because the adapter swaps items in it
 * directly. The will callbacks come before RecyclerView is notified, and the did callbacks after.
 */
public interface RecyclerViewEditListener {

    /**
     * RecyclerViewEditListener need to be informed
     * because otherwise the datasource is corrupted.
     *
     * @param fromPosition
     * @param toPosition
     * @return itemDatasource
     */
    List<? extends Object> willMoveItemFromDatasource(int fromPosition, int toPosition);

    /**
     * RecyclerViewEditListener need to be informed
     * because otherwise the datasource is corrupted.
     *
     * @param fromPosition
     * @param toPosition
     */
    void didMoveItemFromDatasource(int fromPosition, int toPosition);

    /**
     * RecyclerViewEditListener need to be informed
     * because otherwise the datasource is corrupted.
     *
     * @param position
     */
    void willDismissItemFromDatasource(int position);

    /**
     * RecyclerViewEditListener need to be informed
     * because otherwise the datasource is corrupted.
     *
     * @param position
     */
    void didDismissItemFromDatasource(int position);
}
