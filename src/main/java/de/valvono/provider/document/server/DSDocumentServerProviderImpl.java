package de.valvono.provider.document.server;

import de.valvono.domain.DSDocument;
import de.valvono.listener.RunnableListener;
import de.valvono.ui.DocumentViewHolder;
import de.valvono.ui.MyDocumentsFragment;
import de.valvono.utils.DSThreadHelper;

import java.util.ArrayList;

/**
 * The work is done natively. The native side reports back through the public static methods, which
 * notify the listeners of the most recently initialized instance.
 */
public class DSDocumentServerProviderImpl implements DSDocumentServerProvider {

    /**
     * Set by initWithBuilder. The static callbacks read it when their runnable runs rather than
     * when it is posted, so a callback can reach a newer instance's listeners.
     */
    private static DSDocumentServerProviderImpl sInstance;

    static {
        // Runs once when the class is loaded, before any instance exists.
        initialize();
    }

    private ArrayList<DSDocumentServerProviderDownloadListener> mDownloadListener = new ArrayList<>();
    private ArrayList<DSDocumentServerProviderSyncListener> mSyncListener = new ArrayList<>();
    private ArrayList<DSDocumentServerProviderUploadListener> mUploadListener = new ArrayList<>();

    /**
     * Instances come from the builder, which also calls initWithBuilder on them.
     */
    protected DSDocumentServerProviderImpl() {
    }

    /**
     * Null and already registered listeners are ignored. Certain listeners replace earlier ones of
     * the same kind instead of adding to them.
     */
    @Override
    public void registerUploadListener(DSDocumentServerProviderUploadListener pUploadListener) {
        if ((pUploadListener != null) && (!mUploadListener.contains(pUploadListener))) {
            ArrayList<DSDocumentServerProviderUploadListener> vDSDocumentServerProviderUploadListeners = new ArrayList<>();
            // The simple name is matched with contains against the full class name, so inner or
            // anonymous classes such as MyDocumentsFragment$1 also match.
            String vMyDocumentsFragmentSimpleName = MyDocumentsFragment.class.getSimpleName();
            // Only one listener whose class name contains MyDocumentsFragment is kept; registering
            // a new one drops the earlier ones.
            if (pUploadListener.getClass().getName().contains(vMyDocumentsFragmentSimpleName)) {
                for (DSDocumentServerProviderUploadListener vDSDocumentServerProviderUploadListener : mUploadListener) {
                    if (vDSDocumentServerProviderUploadListener.getClass().getName().contains(vMyDocumentsFragmentSimpleName)) {
                        vDSDocumentServerProviderUploadListeners.add(vDSDocumentServerProviderUploadListener);
                    }
                }
            } else if (pUploadListener.getClass() == DocumentViewHolder.class) {
                for (DSDocumentServerProviderUploadListener vDSDocumentServerProviderUploadListener : mUploadListener) {
                    if (vDSDocumentServerProviderUploadListener.getClass() == DocumentViewHolder.class) {
                        if (((DocumentViewHolder) vDSDocumentServerProviderUploadListener).mDocumentId == ((DocumentViewHolder) pUploadListener).mDocumentId) {
                            vDSDocumentServerProviderUploadListeners.add(vDSDocumentServerProviderUploadListener);
                        }
                    }
                }
            }

            // Removal happens after the scan because removing from mUploadListener while iterating
            // it would throw ConcurrentModificationException.
            for (DSDocumentServerProviderUploadListener vDSDocumentServerProviderUploadListener : vDSDocumentServerProviderUploadListeners) {
                unRegisterUploadListener(vDSDocumentServerProviderUploadListener);
            }
            // Appended last, so it is notified after the listeners already present.
            mUploadListener.add(pUploadListener);
        }
    }

    @Override
    public void unRegisterUploadListener(DSDocumentServerProviderUploadListener pUploadListener) {
        // Removes the first equal entry; an unknown listener is a no-op.
        mUploadListener.remove(pUploadListener);
    }

    @Override
    public void registerDownloadListener(DSDocumentServerProviderDownloadListener pDownloadListener) {
        // Only duplicates are filtered here; null is not checked.
        if ((!mDownloadListener.contains(pDownloadListener))) {
            mDownloadListener.add(pDownloadListener);
        }
    }

    @Override
    public void unRegisterDownloadListener() {
        mDownloadListener.clear();
    }

    @Override
    public void registerSyncListener(DSDocumentServerProviderSyncListener pSyncListener) {
        if ((pSyncListener != null) && (!mSyncListener.contains(pSyncListener))) {
            mSyncListener.add(pSyncListener);
        }
    }

    @Override
    public void unRegisterSyncListener() {
        mSyncListener.clear();
    }

    /**
     * Makes this provider the current instance, registers the builder's listeners
     * and takes over the listeners of the previous instance.
     *
     * @param pBuilder the builder of the document server provider
     * @return the built document server provider
     */
    @Override
    public DSDocumentServerProvider initWithBuilder(DSDocumentServerProviderBuilder pBuilder) {

        // The previous instance is kept only to copy its listeners. From the next line on, the
        // static callbacks reach this instance only.
        DSDocumentServerProviderImpl vOldInstanceImpl = sInstance;
        sInstance = this;

        DSDocumentServerProviderDownloadListener vDownloadListener = pBuilder.getmDownloadListener();
        DSDocumentServerProviderUploadListener vUploadListener = pBuilder.getmUploadListener();
        DSDocumentServerProviderSyncListener vSyncListener = pBuilder.getmSyncListener();

        // Order matters for upload listeners. The builder's one is registered after the old
        // instance's, so it replaces an old MyDocumentsFragment listener or an old holder with the
        // same mDocumentId.
        if (vDownloadListener != null) {
            registerDownloadListener(vDownloadListener);
        }

        if (vOldInstanceImpl != null) {
            if (vOldInstanceImpl.mDownloadListener != null) {
                for (DSDocumentServerProviderDownloadListener vOldDownloadListener : vOldInstanceImpl.mDownloadListener) {
                    // sInstance is this at this point.
                    sInstance.registerDownloadListener(vOldDownloadListener);
                }
            }
        }

        if (vOldInstanceImpl != null) {
            if (vOldInstanceImpl.mUploadListener != null) {
                for (DSDocumentServerProviderUploadListener vOldUploadListener : vOldInstanceImpl.mUploadListener) {
                    sInstance.registerUploadListener(vOldUploadListener);
                }
            }
        }

        if (vUploadListener != null) {
            registerUploadListener(vUploadListener);
        }

        if (vSyncListener != null) {
            registerSyncListener(vSyncListener);
        }

        if (vOldInstanceImpl != null) {
            if (vOldInstanceImpl.mSyncListener != null) {
                for (DSDocumentServerProviderSyncListener vOldSyncListener : vOldInstanceImpl.mSyncListener) {
                    sInstance.registerSyncListener(vOldSyncListener);
                }
            }
        }

        return this;
    }

    /**
     * This native method should initialize the c++ part of the document server provider
     */
    private static native void initialize();

    /**
     * Start fetching documents status list update via @link(DSDocumentServerProviderDownloadListener)
     */
    @Override
    public native void doFetchDocumentsStatusList();

    /**
     * Start upload for the given document
     *
     * @param pDocument the document which should be uploaded
     */
    public void doUploadDocumentWithUploadType(DSDocument pDocument, DocumentServerProviderUploadTypes pUploadType) {
        // Any other value, including null from valueOf(int), starts no upload and notifies nobody.
        if (pUploadType == DocumentServerProviderUploadTypes.DOCUMENT_SERVER_PROVIDER_UPLOAD_TYPE_BACKEND) {
            startDocumentUploadToBackend(pDocument);
        } else if (pUploadType == DocumentServerProviderUploadTypes.DOCUMENT_SERVER_PROVIDER_UPLOAD_TYPE_WEBDAV) {
            startDocumentUploadToWebdav(pDocument);
        }
    }

    /**
     * This method should call a c++ method which starts the upload for the given document
     *
     * @param pDocument the document which should be uploaded
     */
    private native void startDocumentUploadToBackend(DSDocument pDocument);

    /**
     * This method should call a c++ method which starts the upload for the given document
     *
     * @param pDocument the document which should be uploaded
     */
    private native void startDocumentUploadToWebdav(DSDocument pDocument);

    /**
     * Notifies the download listeners that the documents status list was downloaded successfully
     */
    public static void documentProviderDidDownloadDocumentStatusList() {
        // Nothing happens before any instance was initialized. Listeners run on the main thread.
        if ((sInstance != null) && (sInstance.mDownloadListener != null)) {
            DSThreadHelper.runInMainThread(new RunnableListener() {
                @Override
                public void startRunInThread() {
                    // A listener must not register or unregister download listeners from inside
                    // this callback: the list is iterated directly and would throw
                    // ConcurrentModificationException. The same holds for all callbacks below.
                    for (DSDocumentServerProviderDownloadListener vDownloadListener : sInstance.mDownloadListener) {
                        vDownloadListener.documentProviderDidFinishDownloadingDocumentStatusListSuccessfully();
                    }
                }
            });
        }
    }

    /**
     * Notifies the download listeners that downloading of documents status list did result in an error
     */
    public static void documentProviderDidDownloadDocumentStatusListWithError() {
        if ((sInstance != null) && (sInstance.mDownloadListener != null)) {
            DSThreadHelper.runInMainThread(new RunnableListener() {
                @Override
                public void startRunInThread() {
                    for (DSDocumentServerProviderDownloadListener vDownloadListener : sInstance.mDownloadListener) {
                        // The common entry point always reports COMMON; OFFLINE has its own
                        // method.
                        vDownloadListener.documentProviderDidFinishDownloadingDocumentStatusListWithError(DSDocumentServerProviderDownloadListener.DocumentProviderDownloadError.DOCUMENT_PROVIDER_DOWNLOAD_ERROR_COMMON);
                    }
                }
            });
        }
    }

    /**
     * Notifies the download listeners that downloading of documents status list did result in an error because the device is offline
     */
    public static void documentProviderDidDownloadDocumentStatusListWithErrorOffline() {
        if ((sInstance != null) && (sInstance.mDownloadListener != null)) {
            DSThreadHelper.runInMainThread(new RunnableListener() {
                @Override
                public void startRunInThread() {
                    for (DSDocumentServerProviderDownloadListener vDownloadListener : sInstance.mDownloadListener) {
                        vDownloadListener.documentProviderDidFinishDownloadingDocumentStatusListWithError(DSDocumentServerProviderDownloadListener.DocumentProviderDownloadError.DOCUMENT_PROVIDER_DOWNLOAD_ERROR_OFFLINE);
                    }
                }
            });
        }
    }

    /**
     * Notifies the sync listeners on the main thread that syncing succeeded.
     */
    public static void documentProviderDidSyncDocuments() {
        if ((sInstance != null) && (sInstance.mSyncListener != null)) {
            DSThreadHelper.runInMainThread(new RunnableListener() {
                @Override
                public void startRunInThread() {
                    for (DSDocumentServerProviderSyncListener vSyncListener : sInstance.mSyncListener) {
                        vSyncListener.documentProviderDidSyncDocumentsWithSuccess();
                    }
                }
            });
        }
    }

    /**
     * Always reports COMMON, the only sync error value.
     */
    public static void documentProviderDidSyncDocumentsWithError() {
        if ((sInstance != null) && (sInstance.mSyncListener != null)) {
            DSThreadHelper.runInMainThread(new RunnableListener() {
                @Override
                public void startRunInThread() {
                    for (DSDocumentServerProviderSyncListener vSyncListener : sInstance.mSyncListener) {
                        vSyncListener.documentProviderDidSyncDocumentsWithError(DSDocumentServerProviderSyncListener.DocumentProviderSyncError.DOCUMENT_PROVIDER_SYNC_ERROR_COMMON);
                    }
                }
            });
        }
    }

    /**
     * pUploadState reaches the listener's parameter named pLocalUploadedPages unchanged. The
     * notification is posted without delay.
     */
    public static void documentProviderDidUploadPage(final int pPageId, final int pDocumentServerId, final int pDocumentLocalId, final int pUploadState) {
        if ((sInstance != null) && (sInstance.mUploadListener != null)) {
            DSThreadHelper.runInMainThread(new RunnableListener() {
                @Override
                public void startRunInThread() {
                    for (DSDocumentServerProviderUploadListener vUploadListener : sInstance.mUploadListener) {
                        vUploadListener.documentProviderDidUploadPageWithId(pPageId, pDocumentServerId, pDocumentLocalId, pUploadState);
                    }
                }
            });
        }
    }

    /**
     * Notifies the upload listeners on the main thread, without delay, that the upload of the
     * document started.
     */
    public static void documentProviderDidStartUploadDocument(final int pDocumentId) {
        if ((sInstance != null) && (sInstance.mUploadListener != null)) {
            DSThreadHelper.runInMainThread(new RunnableListener() {
                @Override
                public void startRunInThread() {
                    for (DSDocumentServerProviderUploadListener vUploadListener : sInstance.mUploadListener) {
                        vUploadListener.documentProviderDidStartUploadDocument(pDocumentId);
                    }
                }
            });
        }
    }

    /**
     * Notifies the upload listeners that uploading the given document was successful
     *
     * @param pDocumentId the id of the uploaded document
     */
    public static void documentProviderDidUploadDocument(final int pDocumentId) {
        if ((sInstance != null) && (sInstance.mUploadListener != null)) {
            DSThreadHelper.runInMainThread(new RunnableListener() {
                @Override
                public void startRunInThread() {
                    for (DSDocumentServerProviderUploadListener vUploadListener : sInstance.mUploadListener) {
                        vUploadListener.documentProviderDidUploadDocumentSuccessfully(pDocumentId);
                    }
                }
            });
        }
    }

    /**
     * Notifies the upload listeners that uploading the given document was unsuccessful
     *
     * @param pDocumentId the id of the document
     */
    public static void documentProviderDidUploadDocumentWithError(final int pDocumentId) {
        if ((sInstance != null) && (sInstance.mUploadListener != null)) {
            RunnableListener vRunnable = new RunnableListener() {
                @Override
                public void startRunInThread() {
                    for (DSDocumentServerProviderUploadListener vUploadListener : sInstance.mUploadListener) {
                        vUploadListener.documentProviderDidUploadDocumentWithIdAndError(pDocumentId, DSDocumentServerProviderUploadListener.DocumentProviderUploadError.DOCUMENT_PROVIDER_UPLOAD_ERROR_COMMON);
                    }
                }
            };
            // Unlike the start, page and success callbacks, error callbacks are posted with a
            // delay of 500L.
            DSThreadHelper.runDelayedInMainThread(vRunnable, 500L);
        }
    }

    /**
     * Notifies the upload listeners that uploading the given document was unsuccessful, because the device is offline
     *
     * @param pDocumentId the id of the document
     */
    public static void documentProviderDidUploadDocumentWithErrorOffline(final int pDocumentId) {
        if ((sInstance != null) && (sInstance.mUploadListener != null)) {
            RunnableListener vRunnable = new RunnableListener() {
                @Override
                public void startRunInThread() {
                    for (DSDocumentServerProviderUploadListener vUploadListener : sInstance.mUploadListener) {
                        vUploadListener.documentProviderDidUploadDocumentWithIdAndError(pDocumentId, DSDocumentServerProviderUploadListener.DocumentProviderUploadError.DOCUMENT_PROVIDER_UPLOAD_ERROR_OFFLINE);
                    }
                }
            };
            // Delayed by 500L like the other upload errors.
            DSThreadHelper.runDelayedInMainThread(vRunnable, 500L);
        }
    }

    /**
     * Notifies the upload listeners that uploading the given document was unsuccessful because of a cellular connection
     *
     * @param pDocumentId the id of the document
     */
    public static void documentProviderDidUploadDocumentWithErrorCellular(final int pDocumentId) {
        if ((sInstance != null) && (sInstance.mUploadListener != null)) {
            RunnableListener vRunnable = new RunnableListener() {
                @Override
                public void startRunInThread() {
                    for (DSDocumentServerProviderUploadListener vUploadListener : sInstance.mUploadListener) {
                        vUploadListener.documentProviderDidUploadDocumentWithIdAndError(pDocumentId, DSDocumentServerProviderUploadListener.DocumentProviderUploadError.DOCUMENT_PROVIDER_UPLOAD_ERROR_CELLULAR);
                    }
                }
            };
            // Delayed by 500L like the other upload errors.
            DSThreadHelper.runDelayedInMainThread(vRunnable, 500L);
        }
    }


    /**
     * Notifies the upload listeners that uploading the given document resulted in a conflict
     *
     * @param pDocumentId the id of the document
     */
    public static void documentProviderDidUploadDocumentWithErrorConflict(final int pDocumentId) {
        if ((sInstance != null) && (sInstance.mUploadListener != null)) {
            RunnableListener vRunnable = new RunnableListener() {
                @Override
                public void startRunInThread() {
                    for (DSDocumentServerProviderUploadListener vUploadListener : sInstance.mUploadListener) {
                        vUploadListener.documentProviderDidUploadDocumentWithIdAndError(pDocumentId, DSDocumentServerProviderUploadListener.DocumentProviderUploadError.DOCUMENT_PROVIDER_UPLOAD_ERROR_CONFLICT);
                    }
                }
            };
            // Delayed by 500L like the other upload errors.
            DSThreadHelper.runDelayedInMainThread(vRunnable, 500L);
        }
    }

    /**
     * The view lifecycle calls are passed straight to the native side.
     */
    @Override
    public native void viewLoaded();

    @Override
    public native void viewAppeared();

    @Override
    public native void viewDisappeared();

    /**
     * Answered by the native side.
     */
    @Override
    public native boolean isUploadInProgressForDocument(DSDocument pDocument);


}
