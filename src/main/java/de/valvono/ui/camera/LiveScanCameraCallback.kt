package de.valvono.ui.camera

import android.graphics.Bitmap

import de.valvono.provider.liveScan.DSLiveScanProvider

/**
 * isAcceptingPreviewImages() and the onProcessedPreviewImage() that follows a true answer are
 * called on one thread.
 */
interface LiveScanCameraCallback {
    fun onStartingCamera()
    fun onCameraStarted()
    fun onCameraStopped()
    fun onFlashChanged(flashMode: DSLiveScanProvider.FlashMode)
    fun onTakingPicture()
    fun onProcessingPicture()
    fun onPictureTaken(successBitmap: Bitmap)
    fun onProcessedPreviewImage(frame: Bitmap?)
    fun isAcceptingPreviewImages(): Boolean
}
