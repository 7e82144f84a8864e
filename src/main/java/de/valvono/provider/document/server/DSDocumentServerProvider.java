package de.valvono.provider.document.server;

import de.valvono.domain.DSDocument;
import de.valvono.provider.DSBaseProvider;

/**
 * Implemented by DSDocumentServerProviderImpl, which is obtained through
 * DSDocumentServerProviderBuilder.createProvider().
 */
public interface DSDocumentServerProvider extends DSBaseProvider {

    /***
     * This enum includes available types for uploading a document
     * to a document server.
     * Use
     * <list>
     * <li>DOCUMENT_SERVER_PROVIDER_UPLOAD_TYPE_BACKEND for documentlocker</li>
     * <li>DOCUMENT_SERVER_PROVIDER_UPLOAD_TYPE_WEBDAV for example owncloud</li>
     * </list>
     **/

    public enum DocumentServerProviderUploadTypes {
        /**
         * valueOf(int) matches on these numbers, so changing one changes which type a stored or
         * passed int maps to.
         */
        DOCUMENT_SERVER_PROVIDER_UPLOAD_TYPE_BACKEND(0),
        DOCUMENT_SERVER_PROVIDER_UPLOAD_TYPE_WEBDAV(1);

        private final int mValue;

        DocumentServerProviderUploadTypes(int pUploadTypeValue) {
            mValue = pUploadTypeValue;
        }

        /**
         * Overloads the generated valueOf(String). It returns null when no constant carries the
         * value, e.g. valueOf(2), and the upload then starts nothing.
         */
        public static DocumentServerProviderUploadTypes valueOf(int pUploadTypeValue) {
            DocumentServerProviderUploadTypes vUploadTypeElement = null;
            for (DocumentServerProviderUploadTypes vDocumentType : values()) {
                if (vDocumentType.mValue == pUploadTypeValue) {
                    vUploadTypeElement = vDocumentType;
                    break;
                }
            }
            return vUploadTypeElement;
        }
    }

    void registerUploadListener(DSDocumentServerProviderUploadListener pUploadListener);

    void unRegisterUploadListener(DSDocumentServerProviderUploadListener pUploadListener);

    void registerDownloadListener(DSDocumentServerProviderDownloadListener pDownloadListener);

    /**
     * Removes every download listener at once, including those taken over from earlier instances.
     */
    void unRegisterDownloadListener();

    void registerSyncListener(DSDocumentServerProviderSyncListener pSyncListener);

    void unRegisterSyncListener();

    DSDocumentServerProvider initWithBuilder(DSDocumentServerProviderBuilder pBuilder);

    /**
     * Start upload for the given document
     *
     * @param pDocument the document which should be uploaded
     */
    void doUploadDocumentWithUploadType(DSDocument pDocument, DocumentServerProviderUploadTypes pUploadType);

    /**
     * Start fetching documents status list update via @link(DSDocumentServerProviderDownloadListener)
     */
    void doFetchDocumentsStatusList();

    boolean isUploadInProgressForDocument(DSDocument pDocument);
}
