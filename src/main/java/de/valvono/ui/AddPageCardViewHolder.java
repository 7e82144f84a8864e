/*
 * View holder for the add-page card: a tap hides the keyboard, saves the current input through the
 * model and adds a page, while a long press disables dragging. setModel and setInfoFragment must
 * both be called before any click, because the handlers use both.
 */
package de.valvono.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.valvono.utils.DSUiUtils;

public class AddPageCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private DocumentFragmentModel mModel;
    private DocumentInfoFragment mInfoFragment;

    public AddPageCardViewHolder(View itemView) {
        super(itemView);
        // Stores the holder on its view, so code that only has the view can get back to it.
        itemView.setTag(this);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public void setModel(DocumentFragmentModel model) {
        mModel = model;
    }

    public void setInfoFragment(DocumentInfoFragment fragment) {
        mInfoFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DSUiUtils.hideSoftKeyboard(mInfoFragment.getView(), mInfoFragment.getActivity());
        mModel.validateAndSaveCurrentInput();
        mModel.addPageToDocument();
    }

    @Override
    public boolean onLongClick(View v) {
        mInfoFragment.disableDrag();
        return false;
    }
}
