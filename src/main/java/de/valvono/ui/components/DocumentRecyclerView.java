/*
 * Saves instance state as a Bundle holding the base view's state and, when a layout manager is
 * present, the layout manager's state. On restore the base state is unwrapped and passed on, while
 * the layout manager state is held in a field and applied on the next setAdapter call, then
 * cleared so it is used at most once.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import de.valvono.recyclerview.BaseRecyclerView;

/**
 * Recycler view that keeps the layout manager state (e.g. scroll position) across instance state restores.
 */
public class DocumentRecyclerView extends BaseRecyclerView {

    private static final String SAVED_LAYOUT_MANAGER = "layout-manager-state";
    private static final String SAVED_SUPER_STATE = "super-state";

    private Parcelable mLayoutManagerSavedState;

    public DocumentRecyclerView(Context context) {
        super(context);
        setupRecyclerView();
    }

    public DocumentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupRecyclerView();
    }

    public DocumentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        setVerticalScrollBarEnabled(true);
        // Tells the view that adapter changes do not alter its own size.
        setHasFixedSize(true);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SAVED_SUPER_STATE, super.onSaveInstanceState());
        if (getLayoutManager() != null) {
            bundle.putParcelable(SAVED_LAYOUT_MANAGER, getLayoutManager().onSaveInstanceState());
        }
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state that is not a Bundle is passed to the base class unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mLayoutManagerSavedState = bundle.getParcelable(SAVED_LAYOUT_MANAGER);
            state = bundle.getParcelable(SAVED_SUPER_STATE);
        }
        // The base class gets its own state, never the wrapping bundle.
        super.onRestoreInstanceState(state);
    }

    private void restorePosition() {
        if (mLayoutManagerSavedState != null) {
            // With no layout manager yet, the state stays stored for a later setAdapter call.
            if (getLayoutManager() != null) {
                getLayoutManager().onRestoreInstanceState(mLayoutManagerSavedState);
                mLayoutManagerSavedState = null;
            }
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        // Runs after the adapter is attached, so the layout manager applies the saved position to
        // the new adapter's items.
        restorePosition();
    }
}
