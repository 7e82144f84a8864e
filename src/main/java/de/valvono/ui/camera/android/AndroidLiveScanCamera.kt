/*
 * Opening, previewing, picture-taking and flash control share one camera handle, which start and
 * stop set and clear under a lock on AndroidLiveScanCameraProvider's class object; the flash code
 * takes the same lock. startCamera must come first: until then, takePicture and flash changes do
 * nothing, and the size and focal-length getters fall back to defaults. stopCamera releases the
 * camera, shuts down the frame worker and removes the preview, after which startCamera can open it
 * again. Picture data flows from takePicture through onPictureData, where it is decoded and
 * rotated, to onPictureTaken.
 */
package de.valvono.ui.camera.android

import android.content.Context
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.view.ViewGroup
import android.widget.FrameLayout

import de.valvono.provider.liveScan.DSLiveScanProvider
import de.valvono.ui.camera.LiveScanCamera
import de.valvono.ui.camera.LiveScanCameraCallback
import de.valvono.utils.DSLogUtils
import de.valvono.utils.DSUiUtils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The live scan camera on android.hardware.Camera: the back camera's preview fills the given
 * frame, and preview frames are converted and handed on one at a time on a worker thread, where
 * both isAcceptingPreviewImages() and onProcessedPreviewImage() run.
 */
class AndroidLiveScanCamera(
    private val context: Context,
    private val previewFrame: FrameLayout
) : LiveScanCamera, AndroidLiveScanCameraProvider {

    private val LOG = DSLogUtils.getLogger(AndroidLiveScanCamera::class.java)

    private var callback: LiveScanCameraCallback? = null
    /**
     * Written under the class lock but read without it, for example in takePicture and
     * getFocalLength; volatile makes those reads see the latest write.
     */
    @Volatile
    private var camera: Camera? = null
    private var preview: AndroidLiveScanCameraPreview? = null
    /**
     * Remembered so that disableTorch can go back to the chosen mode after the torch; it starts
     * off.
     */
    private var flashMode = DSLiveScanProvider.FlashMode.FLASH_OFF
    private var isTakingPicture = false
    private var frameExecutor: ExecutorService? = null
    /**
     * True while one frame is claimed, queued or being converted, so at most one frame is in the
     * pipeline at a time.
     */
    private val isProcessingFrame = AtomicBoolean(false)

    override fun activeCamera(): Camera? = camera

    override fun setCameraCallback(callback: LiveScanCameraCallback) {
        this.callback = callback
    }

    override fun startCamera() {
        // A second start while a camera is open returns at once, so onStartingCamera is not sent
        // again.
        if (camera != null) {
            return
        }
        callback?.onStartingCamera()
        val cameraId = AndroidLiveScanUtil.CameraHelper.getCameraIdForBackCamera()
        // A negative id means there is no back camera; the callback then has had onStartingCamera
        // but never gets onCameraStarted.
        if (cameraId < 0) {
            LOG.warn("The device has no back camera.")
            return
        }
        synchronized(AndroidLiveScanCameraProvider::class.java) {
            try {
                val openedCamera = Camera.open(cameraId)
                openedCamera.setDisplayOrientation(AndroidLiveScanUtil.CameraHelper.getCameraDisplayOrientationAngleForBackCamera())
                // Assigned only after the display orientation is set, so a reader of camera never
                // sees it half configured.
                camera = openedCamera
            } catch (e: RuntimeException) {
                // Camera.open throws a RuntimeException when the camera cannot be opened, for
                // example while it is in use; start then ends with no preview and no executor.
                LOG.error("cannot open camera $cameraId: ${e.message}")
                return
            }
        }
        val newPreview = AndroidLiveScanCameraPreview(context, this, Camera.PreviewCallback { data, previewCamera ->
            onPreviewFrame(data, previewCamera)
        })
        // A fresh executor on each start, since stopCamera shuts the previous one down and a
        // shut-down executor accepts no new tasks.
        frameExecutor = Executors.newSingleThreadExecutor()
        // Removes any earlier preview so the frame holds only the new one.
        previewFrame.removeAllViews()
        previewFrame.addView(newPreview, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        preview = newPreview
        callback?.onCameraStarted()
    }

    override fun stopCamera() {
        synchronized(AndroidLiveScanCameraProvider::class.java) {
            // Returns from stopCamera when nothing is open, so stopping twice sends
            // onCameraStopped only once.
            val openedCamera = camera ?: return
            // Cleared first, under the lock, so flash changes that take the same lock find no
            // camera rather than a released one.
            camera = null
            try {
                // The preview callback is removed before stopping, so no further frames reach
                // onPreviewFrame.
                openedCamera.setPreviewCallback(null)
                openedCamera.stopPreview()
            } catch (e: RuntimeException) {
                LOG.warn("cannot stop the preview: ${e.message}")
            }
            // release runs even if stopping the preview threw, freeing the camera for the next
            // open.
            openedCamera.release()
        }
        // shutdown does not interrupt, so a frame already handed over is still converted and may
        // reach the callback after onCameraStopped.
        frameExecutor?.shutdown()
        frameExecutor = null
        previewFrame.removeAllViews()
        preview = null
        // Reset so that a picture still pending at stop does not block takePicture after the next
        // start.
        isTakingPicture = false
        callback?.onCameraStopped()
    }

    // Runs on the main thread, like start and stop. Drops frames while one is still being processed.
    private fun onPreviewFrame(data: ByteArray?, previewCamera: Camera) {
        // Null before start has finished and after stop, so frames arriving then are dropped.
        val executor = frameExecutor
        // When the compareAndSet fails, nothing was claimed, so this early return needs no reset
        // of the flag.
        if (data == null || executor == null || !isProcessingFrame.compareAndSet(false, true)) {
            return
        }
        // The size is read before the worker runs; if the parameters call throws, the slot claimed
        // above is released, or every later frame would be dropped.
        val previewSize = try {
            previewCamera.parameters.previewSize
        } catch (e: RuntimeException) {
            isProcessingFrame.set(false)
            return
        }
        executor.execute {
            try {
                val currentCallback = callback
                // The callback is asked on the worker, just before conversion, so a declined frame
                // costs no conversion.
                if (currentCallback != null && currentCallback.isAcceptingPreviewImages()) {
                    // An accepted frame is always answered, with null when it cannot be converted.
                    val frame = try {
                        AndroidLiveScanUtil.BitmapConverter.convertImage(data, previewSize.width, previewSize.height)
                    } catch (e: RuntimeException) {
                        LOG.warn("cannot convert a preview frame: ${e.message}")
                        null
                    }
                    currentCallback.onProcessedPreviewImage(frame)
                }
            } finally {
                // Runs however the task ends, including when the callback declines or throws, so
                // the next frame can be claimed.
                isProcessingFrame.set(false)
            }
        }
    }

    override fun takePicture() {
        val openedCamera = camera ?: return
        // One picture at a time: further calls are ignored until onPictureData,
        // takePictureCancelled or stopCamera resets the flag.
        if (isTakingPicture) {
            return
        }
        isTakingPicture = true
        callback?.onTakingPicture()
        try {
            openedCamera.takePicture(null, null, Camera.PictureCallback { data, _ -> onPictureData(data) })
        } catch (e: RuntimeException) {
            // Reset on failure so a later takePicture is not locked out; onTakingPicture has
            // already been sent by then.
            isTakingPicture = false
            LOG.error("cannot take a picture: ${e.message}")
        }
    }

    private fun onPictureData(data: ByteArray?) {
        callback?.onProcessingPicture()
        // decodeByteArray returns null for data it cannot decode; that case and null data both end
        // at the log below, with no onPictureTaken.
        val bitmap = if (data == null) null else BitmapFactory.decodeByteArray(data, 0, data.size)
        // Reset before delivery, so the callback may call takePicture again from inside
        // onPictureTaken.
        isTakingPicture = false
        if (bitmap == null) {
            LOG.error("The camera delivered no readable picture.")
            return
        }
        // The still is rotated by the same angle that startCamera applied to the preview display.
        val angle = AndroidLiveScanUtil.CameraHelper.getCameraDisplayOrientationAngleForBackCamera()
        callback?.onPictureTaken(DSUiUtils.rotateBitmap(bitmap, angle))
    }

    override fun takePictureCancelled() {
        isTakingPicture = false
    }

    override fun setFlashMode(flashMode: DSLiveScanProvider.FlashMode) {
        this.flashMode = flashMode
        // The converted mode is applied only if the camera lists it as supported, but the callback
        // is told about the new mode either way.
        applyFlashMode(AndroidLiveScanUtil.FlashModeConverter.convertToCameraParameter(flashMode))
        callback?.onFlashChanged(flashMode)
    }

    override fun enableTorch() {
        applyFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
    }

    /**
     * Going back to the last mode passed to setFlashMode, or FLASH_OFF if none was ever set.
     */
    override fun disableTorch() {
        applyFlashMode(AndroidLiveScanUtil.FlashModeConverter.convertToCameraParameter(flashMode))
    }

    private fun applyFlashMode(cameraFlashMode: String) {
        synchronized(AndroidLiveScanCameraProvider::class.java) {
            val openedCamera = camera ?: return
            try {
                val parameters = openedCamera.parameters
                // supportedFlashModes is null on a camera without flash, and the == true check
                // treats that as unsupported.
                if (parameters.supportedFlashModes?.contains(cameraFlashMode) == true) {
                    parameters.flashMode = cameraFlashMode
                    openedCamera.parameters = parameters
                }
            } catch (e: RuntimeException) {
                LOG.warn("cannot set flash mode $cameraFlashMode: ${e.message}")
            }
        }
    }

    /**
     * Falls back to the frame's own size while no preview exists, that is before start or after
     * stop.
     */
    override fun getPreviewWidth(): Int = preview?.viewWidth ?: previewFrame.width

    override fun getPreviewHeight(): Int = preview?.viewHeight ?: previewFrame.height

    /**
     * With no preview there is no scaling, so the factor is 1.
     */
    override fun getPreviewScalingFactor(): Float = preview?.scalingFactor ?: 1.0f

    override fun getFocalLength(): Float {
        return try {
            // 0 when no camera is open or reading its parameters throws.
            camera?.parameters?.focalLength ?: 0f
        } catch (e: RuntimeException) {
            0f
        }
    }
}
