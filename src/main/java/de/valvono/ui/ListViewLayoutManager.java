package de.valvono.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * <p>This class provides a view layout used by the {@link androidx.recyclerview.widget.RecyclerView}
 * which will simulate the {@link android.widget.ListView} behavior by enabling only vertical scrolling.</p>
 */
public class ListViewLayoutManager extends LinearLayoutManager
{
    /**
     * Uses LinearLayoutManager's default vertical orientation, so items scroll like a ListView.
     */
    public ListViewLayoutManager(final Context context)
    {
        super(context);
    }
}
