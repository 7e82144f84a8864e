package de.valvono.provider.document.server;

/**
 * Called on the main thread for every registered upload listener. Error callbacks are posted with
 * a delay of 500L, the others immediately. pLocalUploadedPages receives the provider's
 * pUploadState value unchanged.
 */
public interface DSDocumentServerProviderUploadListener {

    /***
     * This enum includes available error types when uploading
     * Documents.
     * Error types:
     * <list>
     * <li>DOCUMENT_PROVIDER_UPLOAD_ERROR_COMMON represents a common upload error</li>
     * <li>DOCUMENT_PROVIDER_UPLOAD_ERROR_OFFLINE, while being offline</li>
     * <li>DOCUMENT_PROVIDER_UPLOAD_ERROR_CELLULAR, while on a cellular connection</li>
     * <li>DOCUMENT_PROVIDER_UPLOAD_ERROR_CONFLICT, when there is a conflict on the server</li>
     *
     * </list>
     **/
    enum DocumentProviderUploadError {
        /**
         * Each value has its own static notify method in the provider.
         */
        DOCUMENT_PROVIDER_UPLOAD_ERROR_COMMON, DOCUMENT_PROVIDER_UPLOAD_ERROR_OFFLINE,
        DOCUMENT_PROVIDER_UPLOAD_ERROR_CELLULAR,DOCUMENT_PROVIDER_UPLOAD_ERROR_CONFLICT
    }

    /**
     * This method is called when starting to upload a document
     *
     * @param pDocumentId the id of the document which starts to upload
     */
    void documentProviderDidStartUploadDocument(int pDocumentId);

    /**
     * This method is called if uploading a document was successful
     *
     * @param pDocumentId the id of the document
     */
    void documentProviderDidUploadDocumentSuccessfully(int pDocumentId);

    /**
     * This method is called if uploading a page was successful
     *
     * @param pPageId             the page which was uploaded
     * @param pDocumentServerId   the page located document
     * @param pDocumentLocalId    the local document Id
     * @param pLocalUploadedPages the number of currently uploaded pages in local document
     */
    void documentProviderDidUploadPageWithId(int pPageId, int pDocumentServerId, int pDocumentLocalId, int pLocalUploadedPages);

    /**
     * This method is called if uploading a document was no successful
     *
     * @param pDocumentId the id of the document
     */
    void documentProviderDidUploadDocumentWithIdAndError(int pDocumentId, final DSDocumentServerProviderUploadListener.DocumentProviderUploadError pDocumentProviderUploadError);
}
