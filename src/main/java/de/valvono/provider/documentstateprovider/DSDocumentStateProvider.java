/*
 * Holds a handle to a native object built from a document history and a listener, forwards screen
 * entry to it, and frees it when the Java object is finalized.
 */
package de.valvono.provider.documentstateprovider;

import de.valvono.domain.DSDocumentHistory;

public class DSDocumentStateProvider {

    private native long createNativeObject(DSDocumentHistory documentHistory, DSDocumentStateProviderListener observer);
    private native void deleteNativeObject(long nativeObj);

    private native void enteredScreen(long nativeObj);

    /**
     * Set once in the constructor and passed to every native call, including the deletion in
     * finalize.
     */
    private long nativeObj;

    public DSDocumentStateProvider(DSDocumentHistory documentHistory, DSDocumentStateProviderListener observer) {
        nativeObj = createNativeObject(documentHistory, observer);
    }

    @Override
    protected void finalize() throws Throwable {
        deleteNativeObject(nativeObj);
        super.finalize();
    }

    public void enteredScreen() {
        enteredScreen(nativeObj);
    }
}
