/*
 * Wraps a handle to a native font object, taken from createNativeObj or passed in, and reads its
 * name and size through native calls; deleteNativeObj runs when the wrapper is finalized.
 */
package de.valvono.ui.objects;

public class Font {

    public final long nativeObj;

    public Font() {
        nativeObj = createNativeObj();
    }

    public Font(long objectHandle) {
        // A zero handle is refused, so every constructed instance holds a non-zero handle.
        if (objectHandle == 0) {
            throw new UnsupportedOperationException("Native object " + getClass().getName() + " address is NULL");
        }
        nativeObj = objectHandle;
    }

    @Override
    protected void finalize() throws Throwable {
        deleteNativeObj();
        super.finalize();
    }

    private native long createNativeObj();

    private native void deleteNativeObj();

    public native String getName();

    public native int getSize();
}
