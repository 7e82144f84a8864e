/*
 * View holder for the add-document tile. Tapping it drops any document still being created, makes
 * a freshly created document the current one, and then opens either the contract list or the live
 * scan.
 */
package de.valvono.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.valvono.provider.contracts.DSContractsProvider;
import de.valvono.provider.contracts.DSContractsProviderBuilder;
import de.valvono.provider.document.DSDocumentProvider;
import de.valvono.provider.document.DSDocumentProviderBuilder;
import de.valvono.singleton.DSWorkflow;
import de.valvono.ui.components.MultiLineLabel;
import de.valvono.utils.DSAssetHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

public class AddDocumentViewHolder extends RecyclerView.ViewHolder {

    public AddDocumentViewHolder(View itemView) {
        super(itemView);
        MultiLineLabel addNewItemView = (MultiLineLabel) itemView.findViewById(R.id.add_new_item_view_text);
        addNewItemView.setTextColor(DSAssetHelper.getColor(R.color.my_documents_status_color));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creation runs before navigation, so the new document is already the current one
                // when the next screen opens.
                createNewDocument();
                onNavigateToStartScan();
            }
        });
    }

    private void createNewDocument() {
        DSDocumentProvider documentProvider = new DSDocumentProviderBuilder().createProvider();
        // Any unfinished document creation is cancelled first; only then is the new document
        // created and its id stored as current.
        documentProvider.cancelCurrentDocumentCreation();
        documentProvider.setCurrentDocumentId(documentProvider.createDocument().getId());
    }

    private void onNavigateToStartScan() {
        DSContractsProvider contractsProvider = new DSContractsProviderBuilder().createProvider();
        // When the provider says a contract should be chosen first, the contract list opens;
        // otherwise scanning starts straight away.
        if (contractsProvider.shouldNavigateToContractList()) {
            DSWorkflow.getInstance().showContracts();
        } else {
            DSWorkflow.getInstance().showLiveScan();
        }
    }
}
