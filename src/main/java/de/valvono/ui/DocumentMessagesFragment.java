/*
 * Shows the messages tab as an inflated layout and supplies its localized tab title.
 */
package de.valvono.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import de.valvono.app.DSTabbarFragment;
import de.valvono.utils.DSAssetHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

public class DocumentMessagesFragment extends DSTabbarFragment
{
    @Override
    @Nullable public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.ds_fragment_document_messages, container, false);
        return rootView;
    }


    /**
     * The title is built again from the localized string on each call.
     */
    @Override public DocumentTabTitleInterface getTabTitle()
    {
        return new DocumentTabTitle(DSAssetHelper.getString(R.string.document_tabbar_item_messages));
    }
}
