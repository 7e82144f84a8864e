/*
 * Recycler view for document pages that adds nothing to BaseRecyclerView: each of the three
 * constructors runs an empty setup method after the base constructor.
 */
package de.valvono.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import de.valvono.recyclerview.BaseRecyclerView;

public class DocumentPagesRecyclerView extends BaseRecyclerView {

    public DocumentPagesRecyclerView(Context context) {
        super(context);
        setupRecyclerView();
    }

    public DocumentPagesRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupRecyclerView();
    }

    public DocumentPagesRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
    }
}
