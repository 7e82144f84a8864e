/*
 * A RecyclerView that builds a new SimpleItemTouchHelperCallback and attaches a fresh
 * ItemTouchHelper whenever an adapter is set. Drag and swipe gestures then reach the adapter's
 * onItemMove and onItemDismiss.
 */
package de.valvono.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import de.valvono.utils.DSLogUtils;

import org.slf4j.Logger;

public class BaseRecyclerView extends RecyclerView {
    protected static final Logger LOG = DSLogUtils.getLogger(BaseRecyclerView.class);

    /**
     * Visible to subclasses so that they can change the swipe or long-press settings after
     * setAdapter.
     */
    protected SimpleItemTouchHelperCallback mSimpleItemTouchHelperCallback;

    private ItemTouchHelper mItemTouchHelper;

    public BaseRecyclerView(Context context) {
        super(context);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Turns long-press dragging off, so drags can only be started manually. Swiping stays off
     * until setIsSwipeEnabled(true) is called on the callback.
     */
    private void initializeRecyclerView(@Nullable final Adapter adapter) {
        // The adapter is expected to be a RecyclerViewBaseAdapter, which supplies onItemMove and
        // onItemDismiss.
        final RecyclerViewBaseAdapter recyclerViewAdapter = (RecyclerViewBaseAdapter) adapter;

        // setup item touch helper callback
        mSimpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(recyclerViewAdapter);

        // set on whether it supports long press
        mSimpleItemTouchHelperCallback.setIsLongPressEnabled(false);
        // configure long press and swiping
        // NOTE: setIsLongPressEnabled(false) allows us to start dragging manually

        // attach to recycler view
        if (mItemTouchHelper != null) {
            // Detaches the previous helper first, so that after repeated setAdapter calls only one
            // helper handles touches.
            mItemTouchHelper.attachToRecyclerView(null);
        }
        mItemTouchHelper = new ItemTouchHelper(mSimpleItemTouchHelperCallback);
        mItemTouchHelper.attachToRecyclerView(BaseRecyclerView.this);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {

        // The touch helper is set up before the adapter is handed to the base class.
        initializeRecyclerView(adapter);

        super.setAdapter(adapter);
    }
}
