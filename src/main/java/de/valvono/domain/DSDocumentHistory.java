/*
 * Wraps a native history entry for a document, exposing its id, status, timestamps, document id
 * and status text through native getters.
 */
package de.valvono.domain;

public class DSDocumentHistory {

    public final long nativeObj;

    public DSDocumentHistory() {
        this.nativeObj = createNativeObj();
    }

    public DSDocumentHistory(long nativeObjParam) {
        // Zero is refused, so every instance holds a nonzero handle; finalize deletes that native
        // object whichever constructor ran.
        if (nativeObjParam == 0) {
            throw new UnsupportedOperationException("Native object "
                    + getClass().getName() + " address is NULL");
        }
        this.nativeObj = nativeObjParam;
    }

    private native long createNativeObj();

    @Override
    protected void finalize() throws Throwable {
        deleteNativeObj();
        super.finalize();
    }

    private native void deleteNativeObj();

    public native int getId();
    public native int getStatus();
    public native long getDateLastUpdated();
    public native long getDateCreated();
    public native int getDocumentId();
    public native String getStatusText();
}
