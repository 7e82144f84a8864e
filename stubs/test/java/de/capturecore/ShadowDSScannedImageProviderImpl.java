// Stand-in for the capture SDK's native core: the scanned image natives (the picture the live
// scan took, turned by 90 degree steps).
package de.capturecore;

import de.valvono.provider.scannedImage.DSScannedImageProviderImpl;

import org.opencv.core.Mat;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = DSScannedImageProviderImpl.class, isInAndroidSdk = false)
public class ShadowDSScannedImageProviderImpl {

    @Implementation
    protected void setCurrentImage(Mat image) {
        NativeCore.scannedImage = NativeCore.bgr(image);
    }

    @Implementation
    protected Mat currentImage() {
        Mat image = NativeCore.scannedImage;
        return image == null ? null : image.clone();
    }

    @Implementation
    protected void doRotateCurrentImageAboutAngle(int angle) {
        if (NativeCore.scannedImage != null) {
            NativeCore.scannedImage = NativeCore.rotate(NativeCore.scannedImage, angle);
        }
    }
}
