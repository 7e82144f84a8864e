/*
 * Backs the contracts provider with native code: nearly every operation is a native method, and
 * the static did* methods are entry points through which download progress is reported to Java.
 * One static sInstance points at the most recently initialized provider; each callback reads that
 * instance's listener and posts the call to the main thread through DSThreadHelper. The static
 * initializer calls the native initialize once, when the class is loaded.
 */
package de.valvono.provider.contracts;

import de.valvono.domain.DSContract;
import de.valvono.listener.RunnableListener;
import de.valvono.utils.DSThreadHelper;

public class DSContractsProviderImpl implements DSContractsProvider{

    static {
        initialize();
    }

    private DSContractsProviderListener mListenerInterface;

    private static DSContractsProviderImpl sInstance;

    protected DSContractsProviderImpl(){

    }

    @Override
    public DSContractsProvider initWithBuilder(final DSContractsProviderBuilder builder) {

        // Captured before sInstance is overwritten so that its listener can be carried over.
        DSContractsProviderImpl previousInstance = sInstance;

        sInstance = this;


        // A listener from the builder wins; otherwise the previous provider's listener is reused,
        // so the same UI keeps receiving callbacks. With neither, the field stays null and
        // callbacks are dropped.
        if(builder.getListenerInterface() != null) {
            this.mListenerInterface = builder.getListenerInterface();
        }else if(previousInstance != null){
            //old instance could have a listener
            this.mListenerInterface = previousInstance.mListenerInterface;
        }

        return this;

    }


    @Override
    public ContractsProviderSaveResult saveContract(DSContract contractObject) {

        // The native save returns an int mapped through valueOf; codes other than 0 and 1 give
        // null.
        return ContractsProviderSaveResult.valueOf(this.saveDBContract(contractObject));
    }

    @Override
    public void deleteContract(final DSContract contract) {

        // Deletion works by id only; a null contract throws NullPointerException here.
        this.deleteContractById(contract.getId());

    }


    private native int saveDBContract(final DSContract contract);

    public native void viewLoaded();

    public native void viewAppeared();

    public native void viewDisappeared();


    public native void doFetchContractList();

    public native void doSelectContractId(final long contractId);


    public native boolean shouldShowSpinner();

    public native boolean shouldShowNoContractsWarning();

    public native boolean shouldShowContractList();

    public native DSContract contractWithId(final long contractId);

    public native DSContract[] contractList();

    private native void deleteContractById(final long contractId);

    public native void importContractList(final DSContract[] contractList);

    public native DSContract getCurrentContract();



    public native boolean shouldNavigateToContractList();

    public native boolean shouldShowTimeoutInfo();

    public native boolean shouldShowErrorMessage();


    public static void didStartDownloadingContracts(){
        // Does nothing when no provider has been initialized or it has no listener.
        if(sInstance != null && sInstance.mListenerInterface != null) {
            DSThreadHelper.runInMainThread(new RunnableListener() {
                @Override
                public void startRunInThread() {
                    // sInstance is read again when the runnable runs, so a provider initialized in
                    // the meantime receives the call.
                    sInstance.mListenerInterface.didStartDownloadingContracts();
                }
            });
        }
    }

    public static void didFinishDownloadingContractsSuccessfully(){
        if(sInstance != null && sInstance.mListenerInterface != null) {
            DSThreadHelper.runInMainThread(new RunnableListener() {
                @Override
                public void startRunInThread() {
                    sInstance.mListenerInterface.didFinishDownloadingContractsSuccessfully();
                }
            });
        }

    }

    public static void didFinishDownloadingContractsWithError(){
        if(sInstance != null && sInstance.mListenerInterface != null) {
            DSThreadHelper.runInMainThread(new RunnableListener() {
                @Override
                public void startRunInThread() {
                    sInstance.mListenerInterface.didFinishDownloadingContractsWithError();
                }
            });
        }
    }


    private static native void initialize();

}
