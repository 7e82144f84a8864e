package de.valvono.ui;

import android.content.Context;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This class calculates the amount of grid elements of a row. Therefore it's capable of keeping a
 * fixed size of the elements.
 */
public class AdaptiveGridLayoutManager extends GridLayoutManager {

    private int mMinWidth;
    private Context mContext;

    public AdaptiveGridLayoutManager(Context context, int itemMinimumWidth) {
        // One column is only a starting value; the real count is set before every layout pass.
        super(context, 1);
        mMinWidth = itemMinimumWidth;
        mContext = context;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recomputed on each layout, so a width change such as a rotation changes the column
        // count.
        setSpanCount(calculateNumColumns());
        super.onLayoutChildren(recycler, state);
    }

    private int calculateNumColumns() {
        float w = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mMinWidth,
                mContext.getResources().getDisplayMetrics());

        // The minimum width is in dp and is converted to pixels. For example, 1080 px usable width
        // and 160 dp at density 3 (480 px) gives 2 columns. Never fewer than 1 column, even when
        // the width is still 0.
        return Math.max(1, (getWidth() - getPaddingRight() - getPaddingLeft()) / (int) w);
    }
}
