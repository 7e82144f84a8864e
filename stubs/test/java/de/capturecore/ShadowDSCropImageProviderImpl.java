// Stand-in for the capture SDK's native core: the crop natives. The corner points start on the
// sheet found in the scanned image (or its corners), one moves with a touch, the crop cuts the
// scanned image to them and undo puts them back.
package de.capturecore;

import de.valvono.provider.cropImage.DSCropImageProviderImpl;
import de.valvono.ui.objects.Point;

import org.opencv.core.Mat;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = DSCropImageProviderImpl.class, isInAndroidSdk = false)
public class ShadowDSCropImageProviderImpl {

    private static final int CORNER_RADIUS = 30;

    /** The corners in image pixels: top left, top right, bottom right, bottom left. */
    private static double[][] points;
    private static float cropWidth;
    private static float cropHeight;
    private static int touchedCorner = -1;

    @Implementation
    protected void setCurrentImage(Mat newImage) {
        NativeCore.scannedImage = NativeCore.bgr(newImage);
        points = null;
    }

    @Implementation
    protected Mat capturedImage() {
        Mat image = NativeCore.scannedImage;
        return image == null ? null : image.clone();
    }

    @Implementation
    protected void setCropSize(float width, float height) {
        cropWidth = width;
        cropHeight = height;
    }

    @Implementation
    protected int getOverlayCornerRadius() {
        return CORNER_RADIUS;
    }

    @Implementation
    protected void undoCropSelection() {
        Mat image = NativeCore.scannedImage;
        if (image == null) {
            points = null;
            return;
        }
        double[][] sheet = NativeCore.findSheet(image);
        double w = image.cols() - 1, h = image.rows() - 1;
        points = sheet != null ? sheet : new double[][]{{0, 0}, {w, 0}, {w, h}, {0, h}};
        DSCropImageProviderImpl.cropImageProviderShouldShowCropPoints();
    }

    @Implementation
    protected Point[] currentPoints() {
        if (points == null) {
            return new Point[0];
        }
        Point[] result = new Point[4];
        for (int i = 0; i < 4; i++) {
            result[i] = new Point((float) (points[i][0] * scaleX()), (float) (points[i][1] * scaleY()));
        }
        return result;
    }

    @Implementation
    protected boolean doHandleTouchesBegan(float x, float y) {
        touchedCorner = -1;
        if (points == null) {
            return false;
        }
        double nearest = 3 * CORNER_RADIUS;
        for (int i = 0; i < 4; i++) {
            double distance = Math.hypot(points[i][0] * scaleX() - x, points[i][1] * scaleY() - y);
            if (distance <= nearest) {
                nearest = distance;
                touchedCorner = i;
            }
        }
        return touchedCorner >= 0;
    }

    @Implementation
    protected void doHandleTouchesMoved(float x, float y) {
        Mat image = NativeCore.scannedImage;
        if (touchedCorner < 0 || image == null) {
            return;
        }
        points[touchedCorner] = new double[]{
                Math.max(0, Math.min(image.cols() - 1, x / scaleX())),
                Math.max(0, Math.min(image.rows() - 1, y / scaleY()))};
        DSCropImageProviderImpl.cropImageProviderShouldShowCropPoints();
    }

    @Implementation
    protected void doHandleTouchesEnded() {
        touchedCorner = -1;
    }

    @Implementation
    protected void doCropCapturedImage() {
        Mat image = NativeCore.scannedImage;
        if (image == null || points == null) {
            return;
        }
        Mat cropped = NativeCore.cropTo(image, points);
        NativeCore.scannedImage = cropped;
        points = null;
        DSCropImageProviderImpl.cropImageProviderDidCompleteCrop(cropped.clone());
    }

    @Implementation
    protected void doCropCapturedImageWithPoints(Point[] viewPoints) {
        if (viewPoints == null || viewPoints.length != 4) {
            return;
        }
        points = new double[4][];
        for (int i = 0; i < 4; i++) {
            points[i] = new double[]{viewPoints[i].getX() / scaleX(), viewPoints[i].getY() / scaleY()};
        }
        doCropCapturedImage();
    }

    private static double scaleX() {
        Mat image = NativeCore.scannedImage;
        return image == null || cropWidth <= 0 ? 1 : cropWidth / image.cols();
    }

    private static double scaleY() {
        Mat image = NativeCore.scannedImage;
        return image == null || cropHeight <= 0 ? 1 : cropHeight / image.rows();
    }

    static void reset() {
        points = null;
        cropWidth = 0;
        cropHeight = 0;
        touchedCorner = -1;
    }
}
