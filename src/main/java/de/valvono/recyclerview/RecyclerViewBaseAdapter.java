/*
 * Base adapter with an empty data set that carries out drag and dismiss edits for the touch helper
 * callback. It brackets each edit with will/did calls to an optional RecyclerViewEditListener. For
 * a move, the listener returns the list to reorder, and the adapter then notifies the
 * RecyclerView.
 */
package de.valvono.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerViewBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {
    
    /**
     * May be null; in that case moves and dismissals only notify the view.
     */
    protected RecyclerViewEditListener mRecyclerViewEditListener;
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
    
    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    }

    @Override
    public void onItemDismiss(int position) {

        // inform the delegate before the changeing
        if (mRecyclerViewEditListener != null) {
            mRecyclerViewEditListener.willDismissItemFromDatasource(position);
        }

        // The view is told of the removal between the two listener calls, and both calls get the
        // same position.
        notifyItemRemoved(position);

        // inform the delegate after the changeing
        if (mRecyclerViewEditListener != null) {
            mRecyclerViewEditListener.didDismissItemFromDatasource(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        List itemDatasource = new ArrayList();

        // inform the delegate and get as well the newest version of the datasource
        if (mRecyclerViewEditListener != null) {
            itemDatasource = mRecyclerViewEditListener.willMoveItemFromDatasource(fromPosition, toPosition);
        }

        if (mRecyclerViewEditListener == null) {
            // no datasource to reorder
        } else if (fromPosition < toPosition) {
            // Moves the item one step at a time with adjacent swaps, so each item in between
            // shifts by one. For example, moving from 1 to 3 on [0,1,2,3] swaps (1,2) and then
            // (2,3), giving [0,2,3,1].
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(itemDatasource, i, i + 1);
            }
        } else {
            // Mirror case: moving from 3 to 1 swaps (3,2) and then (2,1). Equal positions swap
            // nothing.
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(itemDatasource, i, i - 1);
            }
        }

        notifyItemMoved(fromPosition, toPosition);

        // inform the delegate of the changing
        if (mRecyclerViewEditListener != null) {
            mRecyclerViewEditListener.didMoveItemFromDatasource(fromPosition, toPosition);
        }

        // Always reports the move as handled, even without a listener.
        return true;
    }
}
