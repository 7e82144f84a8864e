package de.valvono.ui.camera.android;

import android.hardware.Camera;

/**
 * Hands the preview the opened camera. Camera access is serialized on this interface's class.
 */
public interface AndroidLiveScanCameraProvider {

    /**
     * The opened camera, or null while none is open.
     */
    Camera activeCamera();
}
