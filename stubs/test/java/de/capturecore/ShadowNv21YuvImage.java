// Stand-in for the phone's JPEG encoder of camera preview frames (part of the device): Robolectric
// leaves YuvImage.compressToJpeg without an encoder, so NV21 frames are encoded here with OpenCV.
package de.capturecore;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.MatOfInt;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.IOException;
import java.io.OutputStream;

@Implements(YuvImage.class)
public class ShadowNv21YuvImage {

    @RealObject
    private YuvImage image;

    @Implementation
    protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) {
        // Real YuvImage also encodes YUY2. Here every format but NV21 gives false.
        if (image.getYuvFormat() != ImageFormat.NV21) {
            return false;
        }
        NativeCore.loadOpenCv();
        int width = image.getWidth(), height = image.getHeight();
        // Rows are read packed at the image width, ignoring the strides Android honours.
        Mat yuv = new Mat(height * 3 / 2, width, CvType.CV_8UC1);
        yuv.put(0, 0, image.getYuvData());
        Mat bgr = new Mat();
        Imgproc.cvtColor(yuv, bgr, Imgproc.COLOR_YUV2BGR_NV21);
        Mat part = bgr.submat(rectangle.top, rectangle.bottom, rectangle.left, rectangle.right);
        MatOfByte jpeg = new MatOfByte();
        Imgcodecs.imencode(".jpg", part, jpeg, new MatOfInt(Imgcodecs.IMWRITE_JPEG_QUALITY, quality));
        try {
            stream.write(jpeg.toArray());
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
