package de.valvono.provider.document.server;

/**
 * Holds at most one listener of each kind; calling a with... method again replaces the earlier
 * one. Listeners never set stay null and are skipped by the provider.
 */
public class DSDocumentServerProviderBuilder {


    private DSDocumentServerProviderDownloadListener mDownloadListener;
    private DSDocumentServerProviderUploadListener mUploadListener;
    private DSDocumentServerProviderSyncListener mSyncListener;

    /**
     * Starts the creation of a new Provider object
     *
     * @return the created document server provider
     */
    public DSDocumentServerProvider createProvider() {

        // Each call creates a new provider that becomes the current instance for all native
        // callbacks. It takes over the listeners of the previous instance, so the builder's
        // listeners are added to those already registered.
        DSDocumentServerProviderImpl provider = new DSDocumentServerProviderImpl();
        provider.initWithBuilder(this);
        return provider;
    }

    /**
     * This method adds a DocumentProviderDownloadDelegate to the provider
     *
     * @param pDownloadListener the delegate which should be added to the provider
     * @return this provider builder object
     */
    public DSDocumentServerProviderBuilder withServerProviderDownloadDelegate(DSDocumentServerProviderDownloadListener pDownloadListener) {
        this.mDownloadListener = pDownloadListener;
        return this;
    }

    /**
     * This method adds a DSDocumentServerProviderSyncListener to the provider
     *
     * @param pSyncListener the delegate which should be added to the provider
     * @return this provider builder object
     */
    public DSDocumentServerProviderBuilder withServerProviderSyncDelegate(DSDocumentServerProviderSyncListener pSyncListener) {
        this.mSyncListener = pSyncListener;
        return this;
    }

    /**
     * This method adds a DocumentProviderUploadDelegate to the provider
     *
     * @param pUploadListener the delegate which should be added to the provider
     * @return this provider builder object
     */
    public DSDocumentServerProviderBuilder withServerProviderUploadDelegate(DSDocumentServerProviderUploadListener pUploadListener) {
        this.mUploadListener = pUploadListener;
        return this;
    }

    /**
     * returns the DocumentProviderUploadDelegate of the builder
     *
     * @return the upload delegate
     */
    protected DSDocumentServerProviderUploadListener getmUploadListener() {
        // Read by initWithBuilder. It is null when withServerProviderUploadDelegate was never
        // called; the same holds for the other getters.
        return mUploadListener;
    }

    /**
     * returns the DSDocumentServerProviderSyncListener of the builder
     *
     * @return the sync listener
     */
    protected DSDocumentServerProviderSyncListener getmSyncListener() {
        return mSyncListener;
    }

    /***
     * returns the DSDocumentServerProviderDownloadListener of the builder
     * @return the download delegate
     */
    protected DSDocumentServerProviderDownloadListener getmDownloadListener() {
        return mDownloadListener;
    }
}
