package de.valvono.provider.liveScan;

import android.graphics.drawable.Drawable;

import de.valvono.ui.objects.Point;

/**
 * The void callbacks are posted to the main thread by DSLiveScanProviderImpl. The two query
 * methods are called directly on the native caller's thread and must answer without waiting on the
 * main thread.
 */
public interface DSLiveScanProviderListener {


    boolean liveScanProviderDeviceHasLightsEnabled();

    /**
     * Must not return null, because the provider calls getValue on the result and hands that
     * number to native code.
     */
    DSLiveScanProvider.FlashMode liveScanProviderDeviceGetCurrentFlashMode();

    void liveScanProviderShouldEnableLights();

    void liveScanProviderShouldDisableLights();

    /**
     * Can receive null when native code sends a mode code that has no FlashMode.
     */
    void liveScanProviderShouldSetFlashMode(DSLiveScanProvider.FlashMode flashMode);

    // Callback which is called by the provider
    void liveScanProviderDidStartAutomaticCapture();

    // Callback which is called by the provider
    void liveScanProviderDidFinishAutomaticCapture();

    // Callback which is called by the provider
    void liveScanProviderShouldDrawEdgeRectangle(Point[] rectangleCornerPoints);

    // Callback which is called by the provider
    void liveScanProviderShouldHideEdgeRectangle();

    // Callback which is called by the provider
    void liveScanProviderShouldShowHintWithInfo(DSLiveScanProviderHint hintInfo);

    // Callback which is called by the provider
    void liveScanProviderShouldResetHints();

    // Callback which is called by the provider
    void liveScanProviderShouldCapturePhoto();

    // Callback which is called by the provider
    void liveScanProviderDidCapturePhoto();

    // Callback which is called by the provider
    void liveScanProviderDidCapturePhotoWithError();

    /**
     * Built from the first hint code only. The text comes from the hint's string resource and the
     * image from its drawable.
     */
    class DSLiveScanProviderHint {
        Drawable hintImage;
        String localizedHintText;

        public DSLiveScanProviderHint(Drawable hintImage, String localizedHintText) {
            this.hintImage = hintImage;
            this.localizedHintText = localizedHintText;
        }

        public String getLocalizedHintText() {
            return localizedHintText;
        }

        public Drawable getHintImage() {
            return hintImage;
        }
    }
}
