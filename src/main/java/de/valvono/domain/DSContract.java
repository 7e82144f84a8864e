/*
 * Holds a handle to a native contract record whose fields are read and written through native
 * accessors.
 */
package de.valvono.domain;

public class DSContract {

    public final long nativeObj;

    public DSContract() {
        this.nativeObj = createNativeObj();
    }

    /**
     * Sets name, ipnr and type after the native object exists; subtitle and exporter are not set
     * here.
     */
    public DSContract(String name, String ipnr, String type) {
        this.nativeObj = createNativeObj();
        setName(name);
        setIpnr(ipnr);
        setType(type);
    }

    public DSContract(long nativeObjParam) {
        // A zero handle is rejected with UnsupportedOperationException, so nativeObj is never zero
        // once constructed.
        if (nativeObjParam == 0) {
            throw new UnsupportedOperationException("Native object "
                    + getClass().getName() + " address is NULL");
        }
        this.nativeObj = nativeObjParam;
    }

    private native long createNativeObj();

    @Override
    protected void finalize() throws Throwable {
        // Runs for every instance, whichever constructor built it, so the native object is deleted
        // when this wrapper is collected.
        deleteNativeObj();
        super.finalize();
    }

    private native void deleteNativeObj();

    public native long getId();
    public native String getName();
    public native void setName(String name);
    public native String getIpnr();
    public native void setIpnr(String ipnr);
    public native String getType();
    public native void setType(String type);
    public native String getSubtitle();
    public native void setSubtitle(String subtitle);
    public native String getExporter();
    public native void setExporter(String exporter);
}
