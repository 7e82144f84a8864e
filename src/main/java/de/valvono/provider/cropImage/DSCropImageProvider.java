/*
 * Declares what a crop screen uses: the captured OpenCV image and the current crop corner points,
 * cropping automatically or with explicit points, and undoing a selection. Touch begin, move and
 * end coordinates are forwarded in that order, and the begin call returns a boolean. Results come
 * back through DSCropImageProviderListener.
 */
package de.valvono.provider.cropImage;

import de.valvono.provider.DSBaseProvider;
import de.valvono.ui.objects.Point;

import org.opencv.core.Mat;

public interface DSCropImageProvider extends DSBaseProvider{


    public void doCropCapturedImage();

    public void doCropCapturedImageWithPoints(final Point[] aPoints);

    public Point[] currentPoints();

    public void undoCropSelection();

    public Mat capturedImage();

    public void setCropSize(final float width, final float height);

    public int getOverlayCornerRadius();


    public DSCropImageProvider initWithBuilder(final DSCropImageProviderBuilder builder);

    public boolean doHandleTouchesBegan(final float x0, final float y0);

    public void doHandleTouchesMoved(final float x0, final float y0);

    public void doHandleTouchesEnded();

}
