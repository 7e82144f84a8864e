/*
 * Keeps the captured image and its rotation in native code; the Java methods only forward calls.
 * initWithBuilder copies the builder's image into that native state when one has been set.
 */
package de.valvono.provider.scannedImage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.opencv.core.Mat;

public class DSScannedImageProviderImpl implements DSScannedImageProvider {
    /**
     * Protected so that instances come from DSScannedImageProviderBuilder.createProvider, which
     * calls initWithBuilder right after construction.
     */
    protected DSScannedImageProviderImpl() {
    }

    @Override
    public DSScannedImageProvider initWithBuilder(@NonNull DSScannedImageProviderBuilder builder) {
        Mat capturedImage = builder.getCaptureImage();
        if (capturedImage != null) {
            setCurrentImage(capturedImage);
        }
        return this;
    }

    private native void setCurrentImage(Mat image);

    @Nullable
    @Override
    public native Mat currentImage();

    @Override
    public native void doRotateCurrentImageAboutAngle(int angle);

    @Override
    public native void viewAppeared();

    @Override
    public native void viewDisappeared();

    @Override
    public native void viewLoaded();
}
