package de.valvono.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import de.valvono.DSContext;
import de.valvono.ui.objects.Point;

import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class DSUiUtils {

    public static void hideSoftKeyboard(View view, Activity activity) {
        if (activity == null) {
            return;
        }
        View focusView = view != null ? view : activity.getCurrentFocus();
        if (focusView != null) {
            hideSoftKeyboard(activity, focusView.getWindowToken());
        }
    }

    public static void hideSoftKeyboard(Context context, IBinder windowToken) {
        if (context == null || windowToken == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /**
     * The factor that brings size down to maxSize, e.g. (512, 1024) gives 0.5; 1 or more means it
     * already fits.
     */
    public static double getRatio(int maxSize, double size) {
        return maxSize / size;
    }

    /**
     * The SDK's Mats are BGR (or BGRA / gray); the bitmap is ARGB_8888. Returns null for a null or
     * empty Mat.
     */
    public static Bitmap convertMatToBitmap(Mat mat) {
        if (mat == null || mat.empty()) {
            return null;
        }
        Mat rgba = new Mat();
        int code = mat.channels() == 1 ? Imgproc.COLOR_GRAY2RGBA
                : mat.channels() == 4 ? Imgproc.COLOR_BGRA2RGBA : Imgproc.COLOR_BGR2RGBA;
        Imgproc.cvtColor(mat, rgba, code);
        Bitmap bitmap = Bitmap.createBitmap(rgba.cols(), rgba.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(rgba, bitmap);
        rgba.release();
        return bitmap;
    }

    /**
     * The reverse of convertMatToBitmap: a three-channel BGR Mat, the order the native side works in.
     */
    public static Mat convertBitmapToMat(Bitmap bitmap) {
        Mat rgba = new Mat();
        Utils.bitmapToMat(bitmap, rgba);
        Mat bgr = new Mat();
        Imgproc.cvtColor(rgba, bgr, Imgproc.COLOR_RGBA2BGR);
        rgba.release();
        return bgr;
    }

    public static void applyMatImageToImageView(Mat mat, ImageView imageView) {
        imageView.setImageBitmap(convertMatToBitmap(mat));
    }

    /**
     * Detaches the view's bitmap and frees it.
     */
    public static void recycleImageViewBitmap(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            imageView.setImageDrawable(null);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Returns a rotated copy; the bitmap itself when there is nothing to rotate.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The clockwise angle that turns a back camera's image upright on the current display, e.g.
     * a sensor at 90 degrees on a display in its natural rotation gives 90.
     */
    public static int getCameraDisplayOrientationAngle(int sensorOrientation) {
        int displayDegrees = 0;
        Context context = DSContext.getApplicationContext();
        WindowManager windowManager = context != null ? (WindowManager) context.getSystemService(Context.WINDOW_SERVICE) : null;
        if (windowManager != null) {
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    displayDegrees = 90;
                    break;
                case Surface.ROTATION_180:
                    displayDegrees = 180;
                    break;
                case Surface.ROTATION_270:
                    displayDegrees = 270;
                    break;
                default:
                    displayDegrees = 0;
            }
        }
        return (sensorOrientation - displayDegrees + 360) % 360;
    }

    /**
     * Multiplies each point's coordinates by factor, in place.
     */
    public static void scalePoints(List<Point> points, float factor) {
        for (Point point : points) {
            point.setX(point.getX() * factor);
            point.setY(point.getY() * factor);
        }
    }
}
