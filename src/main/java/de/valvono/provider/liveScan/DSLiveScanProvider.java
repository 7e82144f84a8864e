package de.valvono.provider.liveScan;

import androidx.annotation.Nullable;

import de.valvono.provider.DSBaseProvider;

import org.opencv.core.Mat;

/**
 * <p>
 * The LiveScanProvider is determined to be a provider, which provides the interface the external process
 * must call in order to start the detection and the crop process of a documents image. The screenshot of the preview frame
 * must be passed to the actual process by using the integrated opencv. The preview process and the crop process must run
 * in seperate threads to ensure that the preview of the camera gets rendered and displayed with the normal frame rate.
 */

public interface DSLiveScanProvider extends DSBaseProvider {

    /**
     * The LiveScanProviderBuilder must be used to create the provider. This is needed to ensure,
     * that all required native elements are initialized, ready to use and did not cause an exception
     * during native initialisation.
     *
     * @param builder the builder which holds all the required stuff for the provider.
     * @return LiveScanProvider
     */
    DSLiveScanProvider initWithBuilder(DSLiveScanProviderBuilder builder);


    /**
     * Implementation has to start the capture device and the preview process. It must also set the
     * flash of the capture device according to the current flash mode.
     */
    void startLiveScan();

    /**
     * Implementation must stop the capture device and the preview process. Btw. there is no state asserted, meaning
     * it is not sure that the provider is in a started state when stopLiveScan is called.
     */
    void stopLiveScan();

    /**
     * <p>
     * Thread safe.
     * <p>
     * The implementation must cache the preview image please and do the detection of the document in a detection thread.
     * It must keep a constant frame rate alive and should not block the screens main thread.
     * The implementation must return the corner points please back to the delegate and therewith render a "detection"
     * shape. The processed image must be cached so it can be used as source for the cropping when a snapshot/picture
     * is taken.
     *
     * @param screenShot - the screen shot of the preview frame as an opencv {@code Mat}
     */
    void edgeDetectionForImage(Mat screenShot, float xRatio, float yRatio, float previewWidth, float previewHeight);

    /**
     * <p>
     * Thread safe.
     * <p>
     * The implementation may do the cropping in the main thread or wherever it is seems most suitable.
     * Once the cropping is finished the implementation must pass the result back for further processing.
     * It could also be that the crop result fails, this must be handled in a proper way. The user must get
     * a feedback and the process/statemachine must be in a clear and proper state.
     *
     * @param captureScreenShot The captured screen shot of the preview frame as an OpenCV Mat.
     */
    void processCapturedImage(Mat captureScreenShot);

    /**
     * @return {@code true} if a new image can be passed for edge detection, {@code false} otherwise.
     */
    boolean acceptsNewImageForEdgeDetection();

    /**
     * Implementation must ensure thread safety for this task.
     *
     * @return FlashMode
     */
    FlashMode nextFlashMode();

    /**
     * Returns the current flash mode.
     *
     * @return DSLiveScanProvider.FlashMode the current set Flash mode.
     */
    FlashMode flashMode();

    /**
     * The mode crosses to native code as its integer value, see FlashMode#getValue.
     */
    void setFlashMode(FlashMode flashMode);

    /**
     * DSLiveScanProviderImpl.initWithBuilder calls this only when the builder's focal length is
     * positive, so a builder left at 0 never sends one.
     */
    void setCaptureDeviceFocalLength(double focalLength);

    /**
     * <p>
     * The handler for the user tap of the capture button. Implementation must check if there is a picture which can
     * be used as source for the cropping. In that case, that means there is already a picture taken, the cropping
     * process can be run directly. If there isn't already a picture available an on-demand-picture must be generated
     * and passed for further processing to the provided delegate.
     * The implementation should consider implementing a mechanism which "intercepts" a fast shutter mode since it can
     * happen that the provider updates the corner points in the {@link #edgeDetectionForImage(Mat, float, float, float, float)} method
     * and therefore might overwrite the result of the manual captured image.
     */
    void doManualCapture();

    /**
     * The integer values, not the ordinals, are what native code exchanges and what valueOf(int)
     * matches. Keep them stable when adding or reordering constants.
     */
    enum FlashMode {
        FLASH_ON(0),
        FLASH_OFF(1),
        FLASH_AUTO(2);

        private final int mValue;

        FlashMode(int value) {
            this.mValue = value;
        }

        /**
         * Reverse lookup by integer value, for example valueOf(2) gives FLASH_AUTO. An unknown
         * value such as 3 gives null instead of throwing. The generated valueOf(String) is still
         * available for lookup by name.
         */
        @Nullable
        public static FlashMode valueOf(int value) {
            FlashMode mode = null;
            final FlashMode[] elements = values();
            for (FlashMode element : elements) {
                if (value == element.mValue) {
                    mode = element;
                    break;
                }
            }
            return mode;
        }


        /**
         * This is the code sent to native code. It is not the ordinal, even though the two
         * currently match.
         */
        public int getValue() {
            return mValue;
        }
    }
}
