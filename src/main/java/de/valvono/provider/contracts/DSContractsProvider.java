/*
 * Declares the contract operations a view calls on its provider: fetching and selecting contracts,
 * reading boolean state flags that decide which screen element to show, and saving, deleting or
 * importing DSContract objects. Instances are made by DSContractsProviderBuilder, which runs
 * initWithBuilder once before handing the provider out. A save reports its outcome as an integer
 * code, which ContractsProviderSaveResult maps to a named result.
 */
package de.valvono.provider.contracts;

import de.valvono.domain.DSContract;
import de.valvono.provider.DSBaseProvider;

public interface DSContractsProvider extends DSBaseProvider{

    public enum ContractsProviderSaveResult {

        CONTRACTS_PROVIDER_SAVE_SUCCESS(0),
        CONTRACTS_PROVIDER_SAVE_INVALID_IPNR(1);

        /**
         * Integer code matched against the value the save operation reports.
         */
        private final int mValue;

        ContractsProviderSaveResult(final int newValue){
            this.mValue = newValue;
        }


        /**
         * Linear search over the constants comparing the stored code, so 1 yields
         * CONTRACTS_PROVIDER_SAVE_INVALID_IPNR. Taking an int keeps this overload apart from the
         * enum's built-in valueOf(String).
         */
        public static ContractsProviderSaveResult valueOf(final int value){
            final ContractsProviderSaveResult[] values = ContractsProviderSaveResult.values();

            for(ContractsProviderSaveResult contractsProviderSaveResult : values){
                if(value == contractsProviderSaveResult.mValue){
                    return contractsProviderSaveResult;
                }
            }
            // Any code other than 0 or 1 ends here, so saveContract callers can receive null.
            return null;
        }

    }


    public void doFetchContractList();

    public void doSelectContractId(final long contractId);

    public boolean shouldShowSpinner();

    public boolean shouldShowNoContractsWarning();

    public boolean shouldNavigateToContractList();

    public boolean shouldShowContractList();

    public boolean shouldShowTimeoutInfo();

    public boolean shouldShowErrorMessage();

    public DSContract contractWithId(final long contractId);

    public DSContract[] contractList();

    public void deleteContract(final DSContract contract);

    public void importContractList(final DSContract[] contractList);

    public ContractsProviderSaveResult saveContract(final DSContract contractObject);

    public DSContractsProvider initWithBuilder(final DSContractsProviderBuilder builder);

    public DSContract getCurrentContract();

}
