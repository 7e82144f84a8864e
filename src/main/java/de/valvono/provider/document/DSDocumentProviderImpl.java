/*
 * Backs the document provider with native code. The Java side handles initialization and turns
 * bulk deletes into single native deletes by id. initWithBuilder records this provider in the
 * static sInstance, inherits or sets the listener, and optionally opens a document by id. The
 * static native checks answer upload and save questions without an instance. The two static
 * callbacks report on adding an image to a page, posting to the main thread and throwing if no
 * provider or listener exists.
 */
package de.valvono.provider.document;

import de.valvono.domain.DSDocument;
import de.valvono.domain.DSPage;
import de.valvono.listener.RunnableListener;
import de.valvono.utils.DSThreadHelper;

import org.opencv.core.Mat;

public class DSDocumentProviderImpl implements DSDocumentProvider {

    static{
        initialize();
    }

    private DSDocumentProviderListener mListenerInterface;

    /**
     * Copied from the builder on every initWithBuilder; when true, a builder document id is not
     * applied.
     */
    private boolean _useDocumentIdFromSession = false;

    /**
     * Assigned only from a positive builder id with the session flag off; otherwise it stays 0.
     */
    private int _documentId;

    private static DSDocumentProviderImpl sInstance;
    protected DSDocumentProviderImpl() {

    }

    @Override
    public DSDocumentProvider initWithBuilder(final DSDocumentProviderBuilder builder) {

        // Kept so that its listener can be inherited when the builder provides none.
        DSDocumentProviderImpl previousInstance = sInstance;

        sInstance = this;



        // A listener from the builder wins; otherwise the previous provider's listener is reused,
        // else the field stays null.
        if(builder.getmListenerInterface() != null) {
            this.mListenerInterface = builder.getmListenerInterface();
        }else if(previousInstance != null){
            this.mListenerInterface = previousInstance.mListenerInterface;
        }


        this._useDocumentIdFromSession = builder.isUseDocumentIdFromSession();

        // Id 7 with the flag off stores 7 and passes it to native initWithCurrentDocumentId. Id 7
        // with the flag on, or id 0, leaves _documentId unchanged and calls nothing.
        if(builder.getCurrentDocumentId() > 0 && !this._useDocumentIdFromSession) {
            this._documentId = builder.getCurrentDocumentId();
            this.initWithCurrentDocumentId(this._documentId);
        }

        return this;

    }

    @Override
    public void deleteDocumentList(final DSDocument[] documentList) {

        // Each entry is deleted through the private native deleteDocument(int). A null array or
        // element throws NullPointerException, after earlier entries have already been deleted.
        for (DSDocument document : documentList) {
            this.deleteDocument(document.getId());
        }
    }

    @Override
    public void deleteDocument(final DSDocument document) {

        // Delegates by id to the private native overload of the same name.
        this.deleteDocument(document.getId());
    }

    @Override
    public void deletePageList(final DSPage[] pageList) {

        for (DSPage page : pageList) {
            // Pages are deleted one by one through native code; a null element stops the loop
            // after earlier pages have been removed.
            this.deletePageById(page.getId());
        }
    }

    // native
    private native void initWithCurrentDocumentId(final int documentId);
    public native void addImageToPage(final Mat mat, final DSPage page);
    private native void deletePageById(int pageId);

    /**
     * Static natives answer permission and size questions without a provider instance, either for
     * a given document id or for the current document.
     */
    public static native boolean isDocumentUploadBlockedForDocument(final int documentId);
    public static native boolean isDocumentUploadTooLargeForDocument(final int documentId);
    public static native boolean isAllowedToSaveCurrentDocument();
    public static native boolean isAllowedToSendCurrentDocumentToServer();
    public static native boolean isAllowedToUploadCurrentDocumentToWebdav();
    public static native boolean isAllowedToSendDocumentToServer(final int documentId);


    public native void cancelCurrentDocumentCreation();
    public native void saveDocument(final DSDocument document);
    public native void savePage(final DSPage page);
    public native DSDocument[] documentList();
    public native DSPage[] pageListForDocumentWithId(final int documentId);
    public native DSDocument documentWithId(final int documentId);
    public native void refreshAndValidateDocumentsStatus();
    public native void setThumbnailSize(final float w, final float h);
    public native void setTableThumbnailSize(final float w, final float h);
    public native void setCurrentDocumentId(final int documentId);
    public native void createPage();
    public native void viewLoaded();
    public native void viewAppeared();
    public native void viewDisappeared();
    public native void startEditingForDocument(final int documentId);
    public native void movePageWithIdToTargetIndex(final int pageId, final int targetIndex);
    public native void moveDocumentToTargetIndex(final int sourceIndex, final long targetIndex);
    public native void writeDocument(final DSDocument document);
    public native DSPage currentPage();
    public native DSDocument currentDocument();
    public native DSDocument createDocument();
    public native Mat getImageForPath(final String imagePath);
    public native void deleteDocumentByGlobalId(final String globalId);
    private native void deleteDocument(final int documentId);

    public static void addedImageToPageSuccessfully(final int pageId){

        if(sInstance != null && sInstance.mListenerInterface != null){

            DSThreadHelper.runInMainThread(new RunnableListener() {
                @Override
                public void startRunInThread() {
                    // The listener receives whatever currentPage returns when the runnable runs on
                    // the main thread.
                    sInstance.mListenerInterface.documentProviderDidAddImageToPage(sInstance.currentPage());
                }
            });

        }else{
            // Unlike the contract and crop callbacks, a missing provider or listener is fatal here
            // and throws on the calling thread.
            throw new RuntimeException("addedImageToPageSuccessfully: Fatal error in DSDocumentProviderImpl: sInstance or sInstance.mListenerInterface is null.");
        }
    }

    public static void addedImageToPageWithError(final int pageId){
        if(sInstance != null && sInstance.mListenerInterface != null){

            DSThreadHelper.runInMainThread(new RunnableListener() {
                @Override
                public void startRunInThread() {
                    sInstance.mListenerInterface.documentProviderDidAddImageToPageWithError(sInstance.currentPage());
                }
            });

        }
        else{
            // Same fatal rule as the success callback: throws on the calling thread.
            throw new RuntimeException("addedImageToPageWithError: Fatal error in DSDocumentProviderImpl: sInstance or sInstance.mListenerInterface is null.");
        }
    }
    private static native void initialize();

}
