package de.valvono.provider.scannedImage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.valvono.provider.DSBaseProvider;

import org.opencv.core.Mat;

/**
 * An image provider that holds a single captured image and can rotate it.
 * It is intended to be created via the {@link DSScannedImageProviderBuilder}.
 */
public interface DSScannedImageProvider extends DSBaseProvider {
    /**
     * The current stored image.
     *
     * @return The current stored image as {@link Mat} object.
     */
    @Nullable
    Mat currentImage();

    /**
     * Rotates the current image about a given angle.
     *
     * @param angle The angle the image should be rotated by.
     */
    void doRotateCurrentImageAboutAngle(int angle);

    /**
     * This method will be called to initialize the provider with the injected builder instance.
     *
     * @param builder The builder instance.
     * @return The current provider instance.
     */
    DSScannedImageProvider initWithBuilder(@NonNull DSScannedImageProviderBuilder builder);
}
