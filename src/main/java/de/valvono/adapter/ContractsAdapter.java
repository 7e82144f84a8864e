/*
 * Supplies contract rows to an Android list: the constructor and refreshDataset build a new
 * contracts provider and copy its contract array into a list, and getView inflates or reuses a
 * selection cell and fills it from one contract. Two flags, changed through setters, decide at
 * bind time whether the cell shows a hint line and whether the next button or the edit button is
 * active. Observer registration does nothing, so a list showing this adapter is not told when the
 * data or the flags change.
 */
package de.valvono.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListAdapter;

import de.valvono.DSConfigurationUtils;
import de.valvono.domain.DSContract;
import de.valvono.provider.contracts.DSContractsProvider;
import de.valvono.provider.contracts.DSContractsProviderBuilder;
import de.valvono.singleton.DSLogic;
import de.valvono.ui.components.Label;
import de.valvono.utils.DSLogUtils;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;

public class ContractsAdapter implements ListAdapter {

    protected static final Logger LOG = DSLogUtils.getLogger(ContractsAdapter.class);

    /**
     * Cleared and refilled in place rather than replaced, so the list returned by getContracts
     * sees later refreshes.
     */
    protected ArrayList<DSContract> mContracts = new ArrayList<>();
    protected DSContractsProvider mContractsProvider;

    /**
     * Overwritten on every getView call, so these hold the views of the most recently bound cell
     * only, not of any particular row.
     */
    protected View mTopBorderView;
    protected Label mSelectionControlTextLabel;
    protected Label mSelectionControlHintLabel;
    protected ImageButton mSelectionControlNextButton;
    protected ImageButton mSelectionEditItemButton;

    protected boolean mModeWithHintLabels = true;
    protected boolean mModeEditableItems = false;

    public ContractsAdapter() {
        initializeContracts();
    }

    /**
     * Each call builds a fresh provider; clearing before adding keeps a refresh from doubling the
     * entries, and a null array from the provider would make Collections.addAll throw.
     */
    private void initializeContracts() {
        mContractsProvider = new DSContractsProviderBuilder().createProvider();
        DSContract[] contracts = mContractsProvider.contractList();
        mContracts.clear();
        Collections.addAll(mContracts, contracts);
        LOG.debug("contracts list size is = " + mContracts.size());
    }

    /**
     * Registered observers are ignored, so the caller must make the list redraw after this reload.
     */
    public void refreshDataset() {
        initializeContracts();
    }

    public List<DSContract> getContracts() {
        return mContracts;
    }

    @Override
    public int getCount() {
        return mContracts != null ? mContracts.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing: with 3 contracts, positions -1 and
        // 3 both return null.
        return mContracts != null && 0 <= position && position < mContracts.size() ? mContracts.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, which matches hasStableIds returning false.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;

        // A cell is inflated, without a parent, only when the list offers no recycled view; the
        // inflater comes from the activity held by DSLogic.
        if (convertView == null) {
            Activity activity = DSLogic.getInstance().getCurrentActivity();
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            convertView = layoutInflater.inflate(R.layout.ds_cell_selection_control, null);
            view = convertView;
        } else {
            view = convertView;
        }

        // Lookups and colours run on every bind, so a recycled cell is fully restyled from the
        // current configuration.
        mTopBorderView = view.findViewById(R.id.top_border);
        mSelectionControlTextLabel = view.findViewById(R.id.selection_title_text_view);
        mSelectionControlHintLabel = view.findViewById(R.id.selection_hint_text_view);
        mSelectionControlNextButton = view.findViewById(R.id.selection_action_button);
        mSelectionEditItemButton = view.findViewById(R.id.selection_action_button_edit_mode);
        mSelectionControlTextLabel.setGravity(Gravity.CENTER_VERTICAL);

        mSelectionControlHintLabel.setTextColor(DSConfigurationUtils.settingsEntryHintLabelTextColor());
        mSelectionControlNextButton.setColorFilter(DSConfigurationUtils.contractListNextButton());
        mSelectionEditItemButton.setColorFilter(DSConfigurationUtils.contractListNextButton());

        int lineColor = DSConfigurationUtils.contractListHorizontalLine();
        mTopBorderView.setBackgroundColor(lineColor);

        // Unlike getItem, an invalid position throws here.
        DSContract contract = mContracts.get(position);

        // LabelStyleConfiguration Start

        if (mModeWithHintLabels) {
            // The hint shows the contract's ipnr unless the subtitle is non-empty: name "A", ipnr
            // "123" and subtitle "" give hint "123", while subtitle "X" gives hint "X".
            mSelectionControlTextLabel.setText(contract.getName());
            mSelectionControlHintLabel.setText(contract.getIpnr());
            mSelectionControlHintLabel.setVisibility(View.VISIBLE);
            if (contract.getSubtitle() != null && !contract.getSubtitle().isEmpty()) {
                mSelectionControlHintLabel.setText(contract.getSubtitle());
            }

        } else {
            // A name that is blank after trimming, such as "  ", falls back to the ipnr, and the
            // hint line is removed from the layout.
            if (contract.getName() != null && !contract.getName().trim().isEmpty()) {
                mSelectionControlTextLabel.setText(contract.getName());
            } else {
                mSelectionControlTextLabel.setText(contract.getIpnr());
            }

            mSelectionControlHintLabel.setVisibility(View.GONE);
        }

        // LabelStyleConfiguration End

        // Button Edit mode Start

        if (mModeEditableItems) {
            // INVISIBLE keeps the hidden button's space, so switching modes does not shift the
            // cell's layout; disabling it also stops clicks.
            mSelectionControlNextButton.setVisibility(View.INVISIBLE);
            mSelectionControlNextButton.setEnabled(false);

            mSelectionEditItemButton.setVisibility(View.VISIBLE);
            mSelectionEditItemButton.setEnabled(true);
        } else {
            mSelectionEditItemButton.setVisibility(View.INVISIBLE);
            mSelectionEditItemButton.setEnabled(false);

            mSelectionControlNextButton.setVisibility(View.VISIBLE);
            mSelectionControlNextButton.setEnabled(true);
        }

        // Button Edit mode End

        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // A single view type means any recycled cell can be reused for any row.
        return 1;
    }

    @Override
    public boolean isEmpty() {
        // Returns true when getCount is 0.
        return getCount() == 0;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * Takes effect only when cells are next bound; nothing notifies the list.
     */
    public void setModeEditableItems(boolean modeEditableItems) {
        mModeEditableItems = modeEditableItems;
    }

    public void setModeWithHintLabels(boolean modeWithHintLabels) {
        mModeWithHintLabels = modeWithHintLabels;
    }
}
