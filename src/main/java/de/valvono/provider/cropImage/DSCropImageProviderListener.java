/*
 * Callbacks telling the crop screen to show crop points, or handing it the cropped image.
 */
package de.valvono.provider.cropImage;

import org.opencv.core.Mat;

public interface DSCropImageProviderListener {

    public void cropImageProviderShouldShowCropPoints();

    public void cropImageProviderDidCompleteCrop(Mat croppedImage);

}
