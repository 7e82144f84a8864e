/*
 * Collects a listener, a focal length and a flash flag through chainable setters. createProvider
 * then builds a DSLiveScanProviderImpl and passes this builder to initWithBuilder, which reads the
 * values back through the protected getters.
 */
package de.valvono.provider.liveScan;

public class DSLiveScanProviderBuilder {

    private de.valvono.provider.liveScan.DSLiveScanProviderListener liveScanProviderListenerInterface;
    /**
     * Stays 0.0 unless set; initWithBuilder applies only values above zero, so 0 or a negative
     * value leaves the native focal length unchanged.
     */
    private double mFocalLength;
    private boolean mCaptureDeviceHasFlash = false;

    public DSLiveScanProvider createProvider() {
        // The object is made and initialized in one step, so callers never hold an uninitialized
        // provider.
        DSLiveScanProvider provider = new DSLiveScanProviderImpl();
        provider.initWithBuilder(this);
        return provider;
    }

    public DSLiveScanProviderBuilder withProviderDelegate(de.valvono.provider.liveScan.DSLiveScanProviderListener liveScanProviderListenerInterface) {
        this.liveScanProviderListenerInterface = liveScanProviderListenerInterface;
        return this;
    }

    public DSLiveScanProviderBuilder withFocalLength(double focalLength) {
        this.mFocalLength = focalLength;
        return this;
    }

    public DSLiveScanProviderBuilder withCaptureDeviceHasFlash(boolean hasFlash) {
        this.mCaptureDeviceHasFlash = hasFlash;
        return this;
    }

    protected DSLiveScanProviderListener getLiveScanProviderListenerInterface() {
        return liveScanProviderListenerInterface;
    }

    protected double getmFocalLength() {
        return mFocalLength;
    }

    protected boolean ismCaptureDeviceHasFlash() {
        return mCaptureDeviceHasFlash;
    }
}
