// Stand-in for the capture SDK's native core: the live scan natives. Preview frames are searched
// for a light sheet (NativeCore.findSheet); its outline and hints go back through the
// liveScanProvider* callbacks, and a steady outline starts the automatic capture. The captured
// picture, cut to the sheet, becomes the scanned image. Unlicensed, no scan runs.
package de.capturecore;

import de.valvono.provider.liveScan.DSLiveScanProvider;
import de.valvono.provider.liveScan.DSLiveScanProviderImpl;
import de.valvono.ui.objects.Point;

import org.opencv.core.Mat;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = DSLiveScanProviderImpl.class, isInAndroidSdk = false)
public class ShadowDSLiveScanProviderImpl {

    /** Frames in a row with a sheet before the automatic capture starts. */
    static final int STEADY_FRAMES = 3;
    private static final int HINT_MOVE_CLOSER = 2;
    private static final int HINT_NO_DOCUMENT = 3;
    private static final int HINT_TOO_DARK_ENABLE_FLASH = 4;
    private static final int HINT_TOO_DARK_NO_FLASH = 5;

    private static volatile int flashMode = DSLiveScanProvider.FlashMode.FLASH_OFF.getValue();

    private volatile boolean scanning;
    private volatile boolean capturing;
    private boolean automatic;
    private boolean hasFlash;
    private int steadyFrames;

    @Implementation
    protected void startLiveScan() {
        scanning = NativeCore.licensed;
        capturing = false;
        steadyFrames = 0;
    }

    @Implementation
    protected void stopLiveScan() {
        scanning = false;
    }

    @Implementation
    protected void viewDisappeared() {
        scanning = false;
    }

    @Implementation
    protected boolean acceptsNewImageForEdgeDetection() {
        return NativeCore.licensed && scanning && !capturing;
    }

    @Implementation
    protected void edgeDetectionForImage(Mat screenShot, float xRatio, float yRatio, float previewWidth, float previewHeight) {
        if (!acceptsNewImageForEdgeDetection() || screenShot == null || screenShot.empty()) {
            return;
        }
        double[][] corners = NativeCore.findSheet(screenShot);
        if (corners == null) {
            steadyFrames = 0;
            DSLiveScanProviderImpl.liveScanProviderShouldHideEdgeRectangle();
            boolean dark = NativeCore.brightness(screenShot) < 40;
            DSLiveScanProviderImpl.liveScanProviderShouldShowHintWithInfo(new int[]{
                    dark ? (hasFlash ? HINT_TOO_DARK_ENABLE_FLASH : HINT_TOO_DARK_NO_FLASH) : HINT_NO_DOCUMENT});
            return;
        }
        float scaleX = previewWidth > 0 ? previewWidth / screenShot.cols() : 1f;
        float scaleY = previewHeight > 0 ? previewHeight / screenShot.rows() : 1f;
        Point[] outline = new Point[4];
        for (int i = 0; i < 4; i++) {
            outline[i] = new Point((float) corners[i][0] * scaleX + xRatio, (float) corners[i][1] * scaleY + yRatio);
        }
        DSLiveScanProviderImpl.liveScanProviderShouldDrawEdgeRectangle(outline);
        double width = corners[2][0] - corners[0][0], height = corners[2][1] - corners[0][1];
        if (width * height < screenShot.total() / 4.0) {
            steadyFrames = 0;
            DSLiveScanProviderImpl.liveScanProviderShouldShowHintWithInfo(new int[]{HINT_MOVE_CLOSER});
            return;
        }
        DSLiveScanProviderImpl.liveScanProviderShouldResetHints();
        if (NativeCore.automaticCapture && ++steadyFrames >= STEADY_FRAMES) {
            capturing = true;
            automatic = true;
            DSLiveScanProviderImpl.liveScanProviderDidStartAutomaticCapture();
            DSLiveScanProviderImpl.liveScanProviderShouldCapturePhoto();
        }
    }

    @Implementation
    protected void doManualCapture() {
        if (!NativeCore.licensed || capturing) {
            return;
        }
        capturing = true;
        automatic = false;
        DSLiveScanProviderImpl.liveScanProviderShouldCapturePhoto();
    }

    /** The picture taken (BGR), cut to the sheet found in it, becomes the scanned image. */
    @Implementation
    protected void processCapturedImage(Mat captureScreenShot) {
        if (!NativeCore.licensed || captureScreenShot == null || captureScreenShot.empty()) {
            capturing = false;
            DSLiveScanProviderImpl.liveScanProviderDidCapturePhotoWithError();
            return;
        }
        Mat picture = NativeCore.bgr(captureScreenShot);
        double[][] corners = NativeCore.findSheet(picture);
        NativeCore.scannedImage = corners == null ? picture.clone() : NativeCore.cropTo(picture, corners);
        scanning = false;
        capturing = false;
        if (automatic) {
            DSLiveScanProviderImpl.liveScanProviderDidFinishAutomaticCapture();
        }
        DSLiveScanProviderImpl.liveScanProviderDidCapturePhoto();
    }

    @Implementation
    protected void setCaptureDeviceHasFlash(boolean hasFlash) {
        this.hasFlash = hasFlash;
    }

    @Implementation
    protected void setFlashMode(int mode) {
        flashMode = mode;
    }

    @Implementation
    protected int getFlashMode() {
        return flashMode;
    }

    @Implementation
    protected int getNextFlashMode() {
        return (flashMode + 1) % DSLiveScanProvider.FlashMode.values().length;
    }
}
