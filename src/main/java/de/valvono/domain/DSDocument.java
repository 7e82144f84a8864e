/*
 * Wraps a native document record and interprets its integer status through the status enum. Most
 * data comes from native getters, such as remarks, contract, histories, field values and page
 * counts. Only the current uploaded page id and index live in Java fields. Two status checks group
 * the raw codes into sent and draft sets, and the remark edit mode is mapped from an int to an
 * enum.
 */
package de.valvono.domain;

import org.opencv.core.Mat;

public class DSDocument {

    /**
     * The numeric codes match the integers returned by getStatus and passed to setStatus. The enum
     * has no lookup, so callers compare getValue results.
     */
    public enum DSDocumentStatus {
        DSDocumentStatusDeleted(-999),

        DSDocumentStatusInitialized(0),
        DSDocumentStatusCreatedNotSend(1),
        DSDocumentStatusCreatedShouldSend(2),

        DSDocumentStatusSent(4),

        DSDocumentStatusConnectionProblems(901),
        DSDocumentStatusCellularNotAllowed(902),
        DSDocumentStatusUploadBlocked(903),

        DSDocumentStatusUploaded(10000),
        DSDocumentStatusInProgress(10001),
        DSDocumentStatusDone(10002);


        public int getValue() {
            return value;
        }

        private final int value;

        DSDocumentStatus(int value) {
            this.value = value;
        }
    }

    public enum DSDocumentTitleEditMode {
        DSDocumentTitleEditModeView(0),
        DSDocumentTitleEditModeEdit(1);

        private final int value;

        DSDocumentTitleEditMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search over both constants; an unknown value such as 5 returns null rather than
         * throwing.
         */
        public static DSDocumentTitleEditMode fromIntValue(int intValue) {
            for (DSDocumentTitleEditMode value : values()) {
                if (value.getValue() == intValue) {
                    return value;
                }
            }
            return null;
        }
    }

    public enum DSDocumentRemarkEditMode {
        DSDocumentRemarkEditModeView(0),
        DSDocumentRemarkEditModeEdit(1);

        private final int value;

        DSDocumentRemarkEditMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Same lookup as the title mode: 0 gives View, 1 gives Edit, and anything else gives null.
         */
        public static DSDocumentRemarkEditMode fromIntValue(int intValue) {
            for (DSDocumentRemarkEditMode value : values()) {
                if (value.getValue() == intValue) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * Set once by either constructor; the long constructor refuses zero with
     * UnsupportedOperationException.
     */
    public final long nativeObj;

    /**
     * Kept only in Java and never passed to native code here; both values start at 0 until set.
     */
    private int currentUploadedPageId;
    private int currentUploadedPageIndex;

    public DSDocument() {
        this.nativeObj = createNativeObj();
    }

    public DSDocument(long nativeObjParam) {
        if (nativeObjParam == 0) {
            throw new UnsupportedOperationException("Native object "
                    + getClass().getName() + " address is NULL");
        }
        this.nativeObj = nativeObjParam;
    }

    private native long createNativeObj();

    /**
     * May return null when the native int has no matching constant.
     */
    public DSDocumentRemarkEditMode documentRemarkEditMode() {
        return DSDocumentRemarkEditMode.fromIntValue(getDocumentRemarkEditMode());
    }

    public native Mat thumbnail();

    @Override
    protected void finalize() throws Throwable {
        // Deletes the native object for every instance, including those wrapping a handle supplied
        // from outside.
        deleteNativeObj();
        super.finalize();
    }

    private native void deleteNativeObj();

    public native int getId();

    public native String getRemarkIban();

    public native String getRemarkDepositor();

    public native String getRemark1();

    public native String getHeadlineDateString();

    public native boolean isInErrorState();

    public native boolean isInSentState();

    public native boolean isEditable();

    public native DSContract contract();

    public native DSDocumentHistory[] documentHistories();

    public native long getDateCreated();

    /**
     * Raw code, compared against DSDocumentStatus values by the two status checks below.
     */
    public native int getStatus();

    public native long getContractId();

    public native int getSortOrder();

    public native DSFieldConfiguration getFieldConfiguration();

    public native String getFieldValue(String contextStructure, String contextField);

    private native int getDocumentRemarkEditMode();

    public native String getStatusText();

    public native boolean shouldShowDocumentInfoOverlay();

    public native DSDocumentHistory getCurrentDocumentHistory();

    public native int getProgressStep();

    public native int getPagesCount();

    public native int getUploadedPagesCount();

    public native int getUnreadCount();

    public native boolean isAllowedToAddPage();

    public native void setStatus(int status);

    public int getCurrentUploadedPageId() {
        return currentUploadedPageId;
    }

    public void setCurrentUploadedPageId(int currentUploadedPageId) {
        this.currentUploadedPageId = currentUploadedPageId;
    }

    public int getCurrentUploadedPageIndex() {
        return currentUploadedPageIndex;
    }

    public void setCurrentUploadedPageIndex(int currentUploadedPageIndex) {
        this.currentUploadedPageIndex = currentUploadedPageIndex;
    }

    /**
     * Determines if the document has successfully been sent to the server or not
     *
     * @return true when the document has been sent, false when the document is not yet sent
     * to the server or there have been any problems
     */
    public boolean hasBeenSentSuccessfully() {
        // The status is read once, so every comparison sees the same value. For example, 2
        // (CreatedShouldSend) counts as sent, while 903 (UploadBlocked) returns false.
        int status = getStatus();

        return status == DSDocumentStatus.DSDocumentStatusUploaded.getValue()
                || status == DSDocumentStatus.DSDocumentStatusInProgress.getValue()
                || status == DSDocumentStatus.DSDocumentStatusDone.getValue()
                || status == DSDocumentStatus.DSDocumentStatusSent.getValue()
                || status == DSDocumentStatus.DSDocumentStatusCreatedShouldSend.getValue();
    }

    /**
     * Determines if the document is currently in draft state or not
     *
     * @return true when the document is in draft state and false when the document has already been
     * sent to the server
     */
    public boolean isInDraftState() {
        // The draft set covers 0, 1 and the three problem codes 901 to 903, and it does not
        // overlap the sent set. -999 (Deleted) falls in neither set, so both checks return false
        // for a deleted document.
        int status = getStatus();

        return status == DSDocumentStatus.DSDocumentStatusCreatedNotSend.getValue()
                || status == DSDocumentStatus.DSDocumentStatusInitialized.getValue()
                || status == DSDocumentStatus.DSDocumentStatusCellularNotAllowed.getValue()
                || status == DSDocumentStatus.DSDocumentStatusConnectionProblems.getValue()
                || status == DSDocumentStatus.DSDocumentStatusUploadBlocked.getValue();
    }
}
