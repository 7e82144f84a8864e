/*
 * Holds the listener and the captured OpenCV Mat that a new DSCropImageProviderImpl is initialized
 * with. createProvider calls initWithBuilder before returning the provider. Both with* methods
 * return the builder for chaining, and either one may be left unset.
 */
package de.valvono.provider.cropImage;

import org.opencv.core.Mat;

public class DSCropImageProviderBuilder {

    private DSCropImageProviderListener mListenerInterface;

    private Mat mCaptureImage;


    public DSCropImageProviderBuilder() {

    }

    public DSCropImageProvider createProvider() {
        final DSCropImageProvider provider = new DSCropImageProviderImpl();
        provider.initWithBuilder(this);
        return provider;
    }


    public DSCropImageProviderBuilder withProviderDelegate(final DSCropImageProviderListener providerListener) {
        this.mListenerInterface = providerListener;
        return this;
    }


    public DSCropImageProviderBuilder withCapturedImage(final Mat image){
        this.mCaptureImage = image;
        return this;
    }

    protected DSCropImageProviderListener getListenerInterface() {
        return mListenerInterface;
    }

    /**
     * Public, unlike getListenerInterface. Returns null when withCapturedImage was never called,
     * in which case the provider skips setting an image.
     */
    public Mat getCaptureImage() {
        return mCaptureImage;
    }

}
