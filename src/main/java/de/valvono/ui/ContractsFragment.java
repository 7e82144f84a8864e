/*
 * Screen where the user picks a contract. onCreate builds a contracts provider with this fragment
 * as its listener, optionally imports sample contracts and creates the adapter, and onCreateView
 * wires up the list and labels. onResume and every download callback end in
 * adjustViewsForUpdatedContractData, which asks the provider which state applies and shows the
 * spinner, an error, a no-contracts warning, a timeout warning or the list. Tapping a row selects
 * that contract in the provider and moves the workflow on, and tapping the timeout warning retries
 * the download.
 */
package de.valvono.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import de.valvono.DSConfigurationUtils;
import de.valvono.actionhandler.DSActionManager;
import de.valvono.actionhandler.DSActionState;
import de.valvono.adapter.ContractsAdapter;
import de.valvono.app.DSBaseFragment;
import de.valvono.domain.DSContract;
import de.valvono.provider.contracts.DSContractsProvider;
import de.valvono.provider.contracts.DSContractsProviderBuilder;
import de.valvono.provider.contracts.DSContractsProviderListener;
import de.valvono.singleton.DSLogic;
import de.valvono.singleton.DSWorkflow;
import de.valvono.ui.components.MultiLineLabel;
import de.valvono.ui.components.circularProgressViewDialog.CircularProgressDialogHelper;
import de.valvono.utils.DSAssetHelper;
import de.valvono.utils.DSToolbarHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.util.ArrayList;

public class ContractsFragment extends DSBaseFragment implements DSContractsProviderListener {

    /**
     * Provider that supplies the contracts, keeps the selected id and reports download progress to
     * this fragment's callbacks.
     */
    public DSContractsProvider mContractsProvider;
    public ContractsAdapter mContractsAdapter;
    /**
     * The view fields below are assigned only in onCreateView, so they are null before it runs.
     */
    public ListView mContractsListView;
    public MultiLineLabel mContractSelectionInfoLabel;
    public MultiLineLabel mContractRequestTimeoutWarningLabel;
    public MultiLineLabel mNoContractsWarningLabel;
    public MultiLineLabel mErrorMessageLabel;
    /**
     * Looks up the tapped row's contract in the adapter by position, stores its id as the
     * selection and then lets the workflow continue.
     */
    protected AdapterView.OnItemClickListener mOnContractClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            DSContract selectedContract = (DSContract) mContractsAdapter.getItem(position);
            mContractsProvider.doSelectContractId(selectedContract.getId());
            LOG.debug("selected contract with id=" + selectedContract.getId());
            DSWorkflow.getInstance().onContractSelected();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting an options menu makes onCreateOptionsMenu run, where the menu is emptied.
        setHasOptionsMenu(true);
        DSContractsProviderBuilder builder = new DSContractsProviderBuilder();
        // Passing this fragment as delegate is how the download callbacks below reach this screen.
        builder.withProviderDelegate(this);
        mContractsProvider = builder.createProvider();
        // When the configuration enables a default list, three fixed sample contracts are imported
        // into the provider before its list is read back below.
        if (DSConfigurationUtils.isContractDefaultDataListEnabled()) {
            LOG.debug("contract default data list is enabled, importing contracts");
            // dummy data entries if the contract default data list is enabled in config
            DSContract[] dummyContractList = new DSContract[]{
                    new DSContract("Haftpflicht", "Vers-Nr.: 854321649", "1"),
                    new DSContract("Lebensversicherung", "Vers-Nr.: 672984922", "2"),
                    new DSContract("Private Krankenversicherung", "Vers-Nr.: 475321694", "3"),
            };
            mContractsProvider.importContractList(dummyContractList);
        }

        // init adapter
        DSContract[] contractsArray = mContractsProvider.contractList();
        ArrayList<DSContract> contractsList = new ArrayList<DSContract>();
        for (DSContract contract : contractsArray) {
            contractsList.add(contract);
        }
        // Created before onCreateView, which attaches it to the list view.
        mContractsAdapter = new ContractsAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the adapter and re-picks the shown state each time the screen returns.
        refreshContractsData();
        // Up navigation is hidden here; back is handled in onHardwareBackPressed.
        DSLogic.getInstance().getCurrentActivity().hideHomeButton();
        DSToolbarHelper.getInstance().setCurrentToolbarTitle(DSAssetHelper.getString(R.string.title_contracts));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item, so this screen shows no toolbar actions.
        menu.clear();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragmentView = inflater.inflate(R.layout.ds_fragment_contracts, container, false);
        mContractsListView = (ListView) fragmentView.findViewById(R.id.contracts_list_view);
        mContractSelectionInfoLabel = (MultiLineLabel) fragmentView.findViewById(R.id.contracts_info_label);
        mNoContractsWarningLabel = (MultiLineLabel) fragmentView.findViewById(R.id.contracts_list_no_contracts_warning);
        mErrorMessageLabel = (MultiLineLabel) fragmentView.findViewById(R.id.contracts_list_error_message);
        mContractRequestTimeoutWarningLabel = (MultiLineLabel) fragmentView.findViewById(R.id.contracts_list_no_timeout_warning);
        mContractsListView.setAdapter(mContractsAdapter);
        mContractsListView.setClickable(true);
        mContractsListView.setOnItemClickListener(mOnContractClickListener);
        mContractRequestTimeoutWarningLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the timeout warning starts a new download, and the provider's callbacks
                // then refresh the screen.
                mContractsProvider.doFetchContractList();
            }
        });

        return fragmentView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void didFinishDownloadingContractsSuccessfully() {
        // Success and error refresh the same way; which view appears is decided by the provider's
        // flags in adjustViewsForUpdatedContractData.
        refreshContractsData();
    }

    @Override
    public void didFinishDownloadingContractsWithError() {
        refreshContractsData();
    }

    @Override
    public void didStartDownloadingContracts() {
        // The adapter is not reloaded here; only the shown state is picked again.
        adjustViewsForUpdatedContractData();
    }

    protected void refreshContractsData() {
        // Reloads the adapter, makes the list redraw its rows, then picks the state using the new
        // row count.
        mContractsAdapter.refreshDataset();
        mContractsListView.invalidateViews();
        adjustViewsForUpdatedContractData();
    }

    private void adjustViewsForUpdatedContractData() {
        // Checks run in priority order and the first true flag wins. While the spinner flag is
        // set, rows already loaded stay visible and the spinner appears only when the adapter is
        // empty. Example: a refresh with three contracts already loaded shows the list, while a
        // first load with none shows the spinner.
        if (mContractsProvider.shouldShowSpinner()) {
            if (mContractsAdapter.getCount() > 0) {
                showContractsList();
            } else {
                showLoadingSpinner();
            }
        } else if (mContractsProvider.shouldShowErrorMessage()) {
            showContractsDownloadErrorMessage();
        } else if (mContractsProvider.shouldShowNoContractsWarning()) {
            showNoContractsWarning();
        } else if (mContractsProvider.shouldShowTimeoutInfo()) {
            showTimeoutWarning();
        } else if (mContractsProvider.shouldShowContractList()) {
            showContractsList();
        } else { // should not be reached
            LOG.warn("neither loading spinner, no contracts warning, timeout info nor contracts list has been shown!");
        }
    }

    private void showLoadingSpinner() {
        // The spinner runs as a separate dialog, so all five views of this layout are hidden while
        // it shows.
        LOG.debug("showing loading spinner for contracts request");
        CircularProgressDialogHelper.showProgressSpinnerDialog(
                DSAssetHelper.getString(R.string.title_loading_spinner),
                DSAssetHelper.getString(R.string.contracts_list_downloading_info));
        mContractsListView.setVisibility(View.GONE);
        mContractSelectionInfoLabel.setVisibility(View.GONE);
        mContractRequestTimeoutWarningLabel.setVisibility(View.GONE);
        mNoContractsWarningLabel.setVisibility(View.GONE);
        mErrorMessageLabel.setVisibility(View.GONE);
    }

    private void showNoContractsWarning() {
        LOG.debug("showing no contracts warning for empty contracts list");
        // Each state other than loading first dismisses the progress dialog, then shows only its
        // own view.
        CircularProgressDialogHelper.hideProgressSpinnerDialog();
        mContractsListView.setVisibility(View.GONE);
        mContractSelectionInfoLabel.setVisibility(View.GONE);
        mContractRequestTimeoutWarningLabel.setVisibility(View.GONE);
        mNoContractsWarningLabel.setVisibility(View.VISIBLE);
        mErrorMessageLabel.setVisibility(View.GONE);
    }

    private void showTimeoutWarning() {
        LOG.debug("showing timeout warning for contracts request");
        CircularProgressDialogHelper.hideProgressSpinnerDialog();
        mContractsListView.setVisibility(View.GONE);
        mContractSelectionInfoLabel.setVisibility(View.GONE);
        mContractRequestTimeoutWarningLabel.setVisibility(View.VISIBLE);
        mNoContractsWarningLabel.setVisibility(View.GONE);
        mErrorMessageLabel.setVisibility(View.GONE);
    }

    private void showContractsList() {
        LOG.debug("showing contracts list");
        CircularProgressDialogHelper.hideProgressSpinnerDialog();
        mContractsListView.setVisibility(View.VISIBLE);
        // The list is the only state that shows two views: the list itself and the selection info
        // label.
        mContractSelectionInfoLabel.setVisibility(View.VISIBLE);
        mContractRequestTimeoutWarningLabel.setVisibility(View.GONE);
        mNoContractsWarningLabel.setVisibility(View.GONE);
        mErrorMessageLabel.setVisibility(View.GONE);
    }

    private void showContractsDownloadErrorMessage() {
        LOG.debug("showing contracts list");
        CircularProgressDialogHelper.hideProgressSpinnerDialog();
        mContractsListView.setVisibility(View.GONE);
        mContractSelectionInfoLabel.setVisibility(View.GONE);
        mContractRequestTimeoutWarningLabel.setVisibility(View.GONE);
        mNoContractsWarningLabel.setVisibility(View.GONE);
        mErrorMessageLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHardwareBackPressed() {
        // Records that contract selection was cancelled before the base class handles back.
        DSActionManager.createActionForState(DSActionState.ACTION_STATE_CONTRACT_SELECTION_CANCELED);
        super.onHardwareBackPressed();
    }

}
