package de.valvono.provider.document.server;

/**
 * Called on the main thread for every registered sync listener; no document id is passed.
 */
public interface DSDocumentServerProviderSyncListener {

    /**
     * This method is called if syncing documents was successful
     */
    void documentProviderDidSyncDocumentsWithSuccess();

    /**
     * This method is called if syncing documents was no successful
     */
    void documentProviderDidSyncDocumentsWithError(DocumentProviderSyncError documentProviderSyncError);

    /***
     * This enum includes available error types for the sync
     * <list>
     *     <li>DOCUMENT_PROVIDER_SYNC_ERROR_COMMON represents a common error during sync</li>
     * </list>
     **/
    enum DocumentProviderSyncError {
        /**
         * The only value, so the provider always reports it on sync failure.
         */
        DOCUMENT_PROVIDER_SYNC_ERROR_COMMON;
    }
}
