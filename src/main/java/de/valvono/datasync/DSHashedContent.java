/*
 * Wraps a native content object that yields bytes and a hash string. The object is either created
 * and owned from a byte array, or borrowed from a native handle.
 */
package de.valvono.datasync;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DSHashedContent {
    private static final Logger sLogger = LoggerFactory
            .getLogger(DSHashedContent.class);
    private long nativeObj;
    /**
     * Set to true only by the byte-array constructor. free releases native memory only when this
     * is set; borrowed handles are just detached.
     */
    private final boolean owner;

    public DSHashedContent(byte[] data) {
        nativeObj = createNativeObj(data);
        owner = true;
    }

    DSHashedContent(long nativeObj) {
        this.nativeObj = nativeObj;
        owner = false;
    }

    private native long createNativeObj(byte[] data);

    public byte[] getData() {
        checkState();
        return getDataFromNativeObj(nativeObj);
    }

    public String getHashString() {
        checkState();
        return getHashStringFromNativeObj(nativeObj);
    }

    /**
     * Call when object become obsolete and is no longer needed.
     */
    public void free() {
        if (owner && nativeObj != 0) {
            sLogger.debug("free HashedContent");
            freeNativeObj(nativeObj);
        }
        // Zeroing makes any repeat free a no-op, including the one from finalize. It also makes
        // later getData or getHashString calls fail in checkState.
        nativeObj = 0;
    }

    private void checkState() {
        if (nativeObj == 0) {
            throw new IllegalStateException("HashContent already released");
        }
    }

    @Override
    protected void finalize() throws Throwable {
        free();
        super.finalize();
    }

    private native void freeNativeObj(long nativeObj);

    private native byte[] getDataFromNativeObj(long nativeObj);

    private native String getHashStringFromNativeObj(long nativeObj);
}
