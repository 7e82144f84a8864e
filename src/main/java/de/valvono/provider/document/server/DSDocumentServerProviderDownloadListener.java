package de.valvono.provider.document.server;

/**
 * The provider calls these on the main thread for every registered download listener.
 */
public interface DSDocumentServerProviderDownloadListener {

    /***
     * This enum includes available error types
     * DocumentProviderDownloadError during downloading data
     * <list>
     *     <li>DOCUMENT_PROVIDER_DOWNLOAD_ERROR_COMMON is using for a common download error</li>
     *     <li>DOCUMENT_PROVIDER_DOWNLOAD_ERROR_OFFLINE is using a download error while being offline</li>
     * <list/>
     **/

    public enum DocumentProviderDownloadError {
        /**
         * Each value has its own static notify method in the provider.
         */
        DOCUMENT_PROVIDER_DOWNLOAD_ERROR_COMMON, DOCUMENT_PROVIDER_DOWNLOAD_ERROR_OFFLINE
    }

    /**
     * This method is called if downloading documents status list was successful
     */
    void documentProviderDidFinishDownloadingDocumentStatusListSuccessfully();

    /**
     * This method is called if downloading documents status list was no successful
     */
    void documentProviderDidFinishDownloadingDocumentStatusListWithError(final DocumentProviderDownloadError pDocumentProviderDownloadError);
}
