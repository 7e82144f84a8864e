/*
 * Shows the status tab for the document currently selected in the session. The tab holds a list of
 * the document's status entries and its creation date, and sits inside a parent DocumentFragment.
 * The constructor resolves the document through a provider built to use the session's document id.
 * It then runs a DSDocumentStateProvider over the document's current history, with this fragment
 * as listener. Only the delete callbacks do anything here: they show or hide the toolbar delete
 * item and remember the choice, so a menu built later applies it. Menu actions and hardware back
 * go to the parent fragment, which must be a DocumentFragment or the casts fail.
 */
package de.valvono.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import de.valvono.DSConfigurationUtils;
import de.valvono.adapter.DocumentStatusAdapter;
import de.valvono.app.DSTabbarFragment;
import de.valvono.domain.DSDocument;
import de.valvono.provider.document.DSDocumentProvider;
import de.valvono.provider.document.DSDocumentProviderBuilder;
import de.valvono.provider.documentstateprovider.DSDocumentStateProvider;
import de.valvono.provider.documentstateprovider.DSDocumentStateProviderListener;
import de.valvono.utils.DSAssetHelper;
import de.valvono.utils.DSToolbarHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.text.DateFormat;
import java.util.Date;

/**
 * A {@link Fragment} subclass.
 */
public class DocumentStatusFragment extends DSTabbarFragment implements DSDocumentStateProviderListener {

    /**
     * Resolved once in the constructor; the list adapter, the creation date text and the tab title
     * all read this same instance.
     */
    public DSDocument mCurrentDocument;
    public DocumentStatusAdapter mDocumentStatusAdapter;
    public ListView mDocumentStatusListView;
    public DSDocumentProvider mDocumentProvider;
    public TextView mDocumentStatusCreationDateTextView;
    /**
     * Null until onCreateOptionsMenu runs, so a delete callback that arrives earlier has no item
     * to act on.
     */
    private MenuItem mMenuItemDeleteDocument;
    /**
     * Last delete state reported by the state provider; it starts true so the item shows when no
     * callback has disabled it.
     */
    private boolean mDeleteButtonEnabled = true;

    public DocumentStatusFragment() {
        DSDocumentProviderBuilder documentProviderBuilder = new DSDocumentProviderBuilder();
        documentProviderBuilder.withUseDocumentIdFromSession(true);
        mDocumentProvider = documentProviderBuilder.createProvider();
        mCurrentDocument = mDocumentProvider.currentDocument();
        // Any delete callback fired here comes before the menu exists, so mDeleteButtonEnabled
        // keeps the result for onCreateOptionsMenu to apply.
        new DSDocumentStateProvider(mCurrentDocument.getCurrentDocumentHistory(), this).enteredScreen();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.ds_fragment_document_status, container, false);
        view.setBackgroundColor(DSConfigurationUtils.commonViewBackgroundColor());

        // We are in a Fragment that is nested into the DocumentFragment.
        // The options menu of this nested fragment is also being shown
        // in the ActionBar of the parent Activity
        // If set to true, we must explicitly hide the menu items of this fragment in the Activity
        // which are not relevant in the context of this Fragment.
        setHasOptionsMenu(true);

        mDocumentStatusAdapter = new DocumentStatusAdapter(mCurrentDocument);
        mDocumentStatusListView = (ListView) view.findViewById(R.id.document_status_vertical_list_view);
        mDocumentStatusListView.setAdapter(mDocumentStatusAdapter);
        mDocumentStatusListView.setClickable(false);

        mDocumentStatusCreationDateTextView = (TextView) view.findViewById(R.id.document_status_creation_date);
        mDocumentStatusCreationDateTextView.setTextColor(DSConfigurationUtils.documentStatusPageHintColor());
        // getDateCreated is in seconds; multiplying by 1000L gives milliseconds in long
        // arithmetic, so 1,500 seconds becomes 1,500,000 ms and large values cannot overflow int.
        // The result is formatted as a medium date with short time inside the localized label
        // string.
        mDocumentStatusCreationDateTextView.setText(
                String.format(DSAssetHelper.getString(R.string.document_status_creation_date),
                        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(mCurrentDocument.getDateCreated()*1000L))));

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        menuInflater.inflate(R.menu.ds_document_menu, menu);

        mMenuItemDeleteDocument       = menu.findItem(R.id.navbar_document_delete);
        // The delete item's text takes the shared toolbar tint before its visibility is set.
        DSToolbarHelper.getInstance().setTintColorForMenuItemText(mMenuItemDeleteDocument);

        // Delete follows the last state reported by disableDeleteButton and enableDeleteButton.
        if (mDeleteButtonEnabled) {
            showMenuItem(mMenuItemDeleteDocument);
        } else {
            hideMenuItem(mMenuItemDeleteDocument);
        }

        // ds_document_menu also carries a confirm item, which this tab hides after inflation.
        hideIrrelevantMenuItems(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delete and unrecognized items fall through to invalidateOptionsMenu, which rebuilds the
        // menu through onCreateOptionsMenu; home returns false first and skips that rebuild.
        int id = item.getItemId();
        if (id == R.id.navbar_document_delete) {
            ((DocumentFragment) getParentFragment()).onDeleteDocument();
        } else if (id == android.R.id.home) {
            LOG.debug("Go back");
            ((DocumentFragment) getParentFragment()).onBackPressed();
            return false;
        } else {
            LOG.debug("default");
        }
        getActivity().invalidateOptionsMenu();
        return true;
    }

    @Override
    public void onHardwareBackPressed() {
        ((DocumentFragment) getParentFragment()).onBackPressed();
    }

    /**
     * A null menu is ignored; otherwise only the confirm item is hidden.
     */
    private void hideIrrelevantMenuItems(Menu menu) {
        if (menu == null) {
            return;
        }

        MenuItem menuItemConfirm = menu.findItem(R.id.navbar_document_confirm);
        hideMenuItem(menuItemConfirm);
    }

    /**
     * The flag is stored before touching the item, so a later menu rebuild keeps delete hidden.
     */
    @Override
    public void disableDeleteButton() {
        mDeleteButtonEnabled = false;
        hideMenuItem(mMenuItemDeleteDocument);
    }

    @Override
    public void enableDeleteButton() {
        mDeleteButtonEnabled = true;
        showMenuItem(mMenuItemDeleteDocument);
    }

    /**
     * This screen ignores the send, cell-click, progress, text, italic, layout and
     * error-resolution callbacks; only the delete pair above changes anything.
     */
    @Override
    public void disableSendButton() {
        // do nothing
    }

    @Override
    public void enableSendButton() {
        // do nothing
    }

    @Override
    public void disableCellClick() {
        // do nothing
    }

    @Override
    public void enableCellClick() {
        // do nothing
    }

    @Override
    public void showProgressIndicator() {
        // do nothing
    }

    @Override
    public void hideProgressIndicator() {
        // do nothing
    }

    @Override
    public void showText(String text) {
        // do nothing
    }

    @Override
    public void disableItalicTextStyle() {
        // do nothing
    }

    @Override
    public void enableItalicTextStyle() {
        // do nothing
    }

    @Override
    public void layoutAsMainState() {
        // do nothing
    }

    @Override
    public void layoutAsSubState() {
        // do nothing
    }

    @Override
    public void layoutAsErrorState() {
        // do nothing
    }

    @Override
    public void resolveErrorStatus() {
        // do nothing
    }

    /**
     * While the document is in error state the tab gets the error icon as a badge, otherwise a
     * plain title; both title types upper-case the text in their constructors.
     */
    @Override
    public DocumentTabTitleInterface getTabTitle() {
        return mCurrentDocument.isInErrorState() ? new DocumentTabTitleWithBadge(DSAssetHelper.getString(R.string.document_tabbar_item_status), R.drawable.error_icon) : new DocumentTabTitle(DSAssetHelper.getString(R.string.document_tabbar_item_status));
    }

    /**
     * Returns true for every document, with no state checked.
     */
    @Override
    public boolean shouldShowMyDocumentsOnBackPressed() {
        return true;
    }

}
