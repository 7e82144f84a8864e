/*
 * Backs the crop provider with native code: the image, crop points, touch handling and cropping
 * are native methods. The two static methods are entry points through which results are reported
 * to Java. As with the other providers, one static sInstance names the latest initialized
 * provider, and callbacks read its listener and post the call to the main thread through
 * DSThreadHelper. The class loads native state through initialize in its static initializer.
 */
package de.valvono.provider.cropImage;

import de.valvono.listener.RunnableListener;
import de.valvono.ui.objects.Point;
import de.valvono.utils.DSThreadHelper;

import org.opencv.core.Mat;

public class DSCropImageProviderImpl implements DSCropImageProvider{

    static {
        initialize();
    }

    private static DSCropImageProviderImpl sInstance;

    protected DSCropImageProviderImpl(){

    }

    private DSCropImageProviderListener mListenerInterface;

    @Override
    public DSCropImageProvider initWithBuilder(final DSCropImageProviderBuilder builder) {

        // Kept so that its listener can be inherited below.
        DSCropImageProviderImpl previousInstance = sInstance;

        sInstance = this;



        // Runs only when the builder holds an image, and after sInstance already points at this
        // provider.
        if(builder.getCaptureImage() != null){
            this.setCurrentImage(builder.getCaptureImage());
        }

        // A listener from the builder wins; otherwise the previous provider's listener is reused.
        // With neither, the field stays null.
        if(builder.getListenerInterface() != null) {
            this.mListenerInterface = builder.getListenerInterface();
        }else if(previousInstance != null){
            //old instance could have a listener
            this.mListenerInterface = previousInstance.mListenerInterface;
        }



        return this;
    }

    // native
    private static native void initialize();
    private native void setCurrentImage(final Mat newImage);


    public native void viewLoaded();

    public native void viewAppeared();

    public native void viewDisappeared();

    public native void doCropCapturedImage();

    public native void doCropCapturedImageWithPoints(final Point[] points);

    public native Point[] currentPoints();

    public native void undoCropSelection();

    public native Mat capturedImage();

    public native void setCropSize(final float width, final float height);

    public native int getOverlayCornerRadius();

    public native boolean doHandleTouchesBegan(final float x0, final float y0);

    public native void doHandleTouchesMoved(final float x0, final float y0);

    public native void doHandleTouchesEnded();


    public static void cropImageProviderShouldShowCropPoints(){

        // Silently skipped when there is no provider or no listener.
        if(sInstance != null && sInstance.mListenerInterface != null) {
            DSThreadHelper.runInMainThread(new RunnableListener() {
                @Override
                public void startRunInThread() {
                    sInstance.mListenerInterface.cropImageProviderShouldShowCropPoints();
                }
            });
        }
    }

    public static void cropImageProviderDidCompleteCrop(final Mat croppedImage){

        if(sInstance != null && sInstance.mListenerInterface != null) {
            DSThreadHelper.runInMainThread(new RunnableListener() {
                @Override
                public void startRunInThread() {
                    // The runnable captures croppedImage, so the listener receives the Mat that
                    // was passed in, on the main thread.
                    sInstance.mListenerInterface.cropImageProviderDidCompleteCrop(croppedImage);
                }
            });
        }

    }

}
