package de.valvono.listener;

/**
 * The interface getting invoked when document upload is progressing.
 */
public interface DocumentUploadListener
{

    /**
     * triggered when the document upload starts.
     *
     * @param indexOfUploadedDocument index of the document in the recyclerview
     */
    void didStartUploadDocument(int indexOfUploadedDocument);


    /**
     * triggered when the upload of one single page has finished.
     *
     * @param indexOfUploadedDocument index of the document in the recyclerview
     * @param uploadedPage            index of page which has been uploaded
     * @param totalPageCount          total page count
     */
    void didUploadPageSuccessfully(int indexOfUploadedDocument, int uploadedPage, int totalPageCount);

    /**
     * triggered when the document was uploaded completely.
     *
     * @param indexOfUploadedDocument index of the document in the recyclerview
     */
    void didUploadDocumentSuccessfully(int indexOfUploadedDocument);

    /**
     * triggered when the document upload failed with an error.
     *
     * @param indexOfUploadedDocument index of the document in the recyclerview
     */
    void didUploadDocumentWithError(int indexOfUploadedDocument);

    /**
     * triggered when the document upload fails due to cellular data blocked.
     *
     * @param indexOfUploadedDocument index of the document in the recyclerview
     */
    void couldNotUploadDocumentCellularError(int indexOfUploadedDocument);

    /**
     * triggered when the document upload fails due to no internet connection.
     *
     * @param indexOfUploadedDocument index of the document in the recyclerview
     */
    void couldNotUploadDocumentOfflineError(int indexOfUploadedDocument);
}
