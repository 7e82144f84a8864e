package de.valvono.provider.scannedImage;

import androidx.annotation.Nullable;

import org.opencv.core.Mat;

/**
 * Builder class that takes the {@link DSScannedImageProvider} related configuration and returns a provider instance.
 */
public class DSScannedImageProviderBuilder {
    private Mat mCaptureImage;

    /**
     * Creates a {@link DSScannedImageProvider} instance.
     *
     * @return An instance of a {@link DSScannedImageProvider} implementation.
     */
    public DSScannedImageProvider createProvider() {
        // Each call creates a new provider that reads the image at that moment, so
        // withCapturedImage must be called before createProvider.
        DSScannedImageProvider dsScannedImageProvider = new DSScannedImageProviderImpl();
        dsScannedImageProvider.initWithBuilder(this);
        return dsScannedImageProvider;
    }

    /**
     * Sets the captured image that will be used as basis provided by the {@link DSScannedImageProvider}.
     *
     * @param captureImage The captured image as {@link Mat}.
     * @return The current builder instance.
     */
    public DSScannedImageProviderBuilder withCapturedImage(Mat captureImage) {
        // Only the reference is stored; the provider receives the same Mat object.
        this.mCaptureImage = captureImage;
        return this;
    }

    /**
     * Gets the captured image.
     *
     * @return The captured image as {@link Mat} or null.
     */
    @Nullable
    public Mat getCaptureImage() {
        return mCaptureImage;
    }

}
