package de.valvono.ui.camera

import de.valvono.provider.liveScan.DSLiveScanProvider

/**
 * The camera behind the live scan: it shows its preview in the frame it was created for, feeds
 * preview frames and the taken picture to its callback.
 */
interface LiveScanCamera {
    fun setCameraCallback(callback: LiveScanCameraCallback)
    fun startCamera()
    fun stopCamera()
    fun takePicture()
    fun takePictureCancelled()
    fun setFlashMode(flashMode: DSLiveScanProvider.FlashMode)
    fun enableTorch()
    fun disableTorch()
    fun getPreviewWidth(): Int
    fun getPreviewHeight(): Int
    fun getPreviewScalingFactor(): Float
    fun getFocalLength(): Float
}
