// Stand-in for the phone's camera (a device): Robolectric's Camera shadow, with a back camera, a
// picture that is a JPEG of a plain page made here (a light sheet on a darker ground) instead of
// an empty one, and preview frames of the same scene fed while the preview runs.
package de.capturecore;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class ShadowCaptureCamera extends ShadowCamera {

    /** Time between two preview frames. */
    static final long FRAME_INTERVAL_MS = 100;
    static final Scalar SHEET = new Scalar(225, 235, 238);
    static final Scalar GROUND = new Scalar(70, 62, 58);

    /** The last picture handed to takePicture, as JPEG. */
    static volatile byte[] lastPicture;

    @RealObject
    private Camera camera;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean frameScheduled;

    /** A plain page: a light sheet with A4 proportions in the middle of a darker ground (BGR). */
    static Mat page(int width, int height) {
        NativeCore.loadOpenCv();
        Mat scene = new Mat(height, width, CvType.CV_8UC3, GROUND);
        int sheetHeight = Math.min(height * 8 / 10, (int) (width * 0.7 * 1.414));
        int sheetWidth = (int) (sheetHeight / 1.414);
        Rect sheet = new Rect((width - sheetWidth) / 2, (height - sheetHeight) / 2, sheetWidth, sheetHeight);
        Imgproc.rectangle(scene, sheet.tl(), sheet.br(), SHEET, -1);
        return scene;
    }

    private static void ensureBackCamera() {
        if (ShadowCamera.getNumberOfCameras() == 0) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            info.orientation = 0;
            ShadowCamera.addCameraInfo(0, info);
        }
    }

    @Implementation
    protected static int getNumberOfCameras() {
        ensureBackCamera();
        return ShadowCamera.getNumberOfCameras();
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo cameraInfo) {
        ensureBackCamera();
        ShadowCamera.getCameraInfo(cameraId, cameraInfo);
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        Camera.Size size = getParameters().getPictureSize();
        MatOfByte encoded = new MatOfByte();
        Imgcodecs.imencode(".jpg", page(size.width, size.height), encoded);
        lastPicture = encoded.toArray();
        if (raw != null) {
            raw.onPictureTaken(null, camera);
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(lastPicture, camera);
        }
    }

    @Implementation
    @Override
    protected void startPreview() {
        super.startPreview();
        if (!frameScheduled) {
            frameScheduled = true;
            handler.postDelayed(this::feedFrame, FRAME_INTERVAL_MS);
        }
    }

    /** Hands one NV21 preview frame of the page to the preview callback while previewing. */
    private void feedFrame() {
        if (!isPreviewing() || isReleased()) {
            frameScheduled = false;
            return;
        }
        Camera.Size size = getParameters().getPreviewSize();
        invokePreviewCallback(nv21(page(size.width, size.height)));
        handler.postDelayed(this::feedFrame, FRAME_INTERVAL_MS);
    }

    private static byte[] nv21(Mat bgr) {
        Mat i420 = new Mat();
        Imgproc.cvtColor(bgr, i420, Imgproc.COLOR_BGR2YUV_I420);
        byte[] planar = new byte[(int) (i420.total() * i420.channels())];
        i420.get(0, 0, planar);
        int ySize = bgr.cols() * bgr.rows();
        int quarter = ySize / 4;
        byte[] result = new byte[ySize + 2 * quarter];
        System.arraycopy(planar, 0, result, 0, ySize);
        for (int i = 0; i < quarter; i++) {
            result[ySize + 2 * i] = planar[ySize + quarter + i];
            result[ySize + 2 * i + 1] = planar[ySize + i];
        }
        return result;
    }
}
