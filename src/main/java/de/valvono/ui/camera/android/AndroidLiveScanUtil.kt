/*
 * Helpers for the android.hardware.Camera API: turning NV21 frame bytes into a rotated Bitmap,
 * mapping the app's flash modes to camera parameter strings, and picking camera sizes and ids.
 * convertImage compresses the frame to JPEG, decodes it, then asks CameraHelper for the back
 * camera's display orientation angle to rotate the result, so each successful conversion
 * enumerates the cameras again. The size pickers in CameraHelper log through the shared LOG field
 * and fall back to a list element when nothing fits, so callers must pass a non-empty list.
 */
package de.valvono.ui.camera.android

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.util.Log

import de.valvono.provider.liveScan.DSLiveScanProvider
import de.valvono.utils.DSConstants
import de.valvono.utils.DSLogUtils
import de.valvono.utils.DSUiUtils

import java.io.ByteArrayOutputStream
import java.util.Collections

object AndroidLiveScanUtil {

    /**
     * Shared by the CameraHelper methods; compressToJpeg logs through android.util.Log instead.
     */
    private val LOG = DSLogUtils.getLogger(AndroidLiveScanUtil::class.java)

    object BitmapConverter {
        // The input bytes are read as NV21, so callers must pass data in that layout sized for the
        // given width and height.
        private const val yuvImageFormat = ImageFormat.NV21
        private const val jpegQuality = 90

        // Returns null when the JPEG step yields no bytes; otherwise the decoded image goes
        // through DSUiUtils.rotateBitmap with the back camera's orientation angle, so the result
        // is turned to match the display.
        fun convertImage(imageData: ByteArray, width: Int, height: Int): Bitmap? {
            var bitmap: Bitmap? = null
            val jpegBytes = compressToJpeg(imageData, width, height)
            if (jpegBytes != null) {
                bitmap = BitmapFactory.decodeByteArray(
                    jpegBytes,
                    0,
                    jpegBytes.size
                )
                val rotationAngle = CameraHelper.getCameraDisplayOrientationAngleForBackCamera()
                bitmap = DSUiUtils.rotateBitmap(bitmap, rotationAngle)
            }
            return bitmap
        }

        // The crop rectangle covers the whole frame, so nothing is cut off; an exception while
        // flushing, copying or closing the stream is logged and yields null.
        private fun compressToJpeg(data: ByteArray, width: Int, height: Int): ByteArray? {
            val image = YuvImage(data, yuvImageFormat, width, height, null)
            val stream = ByteArrayOutputStream()
            image.compressToJpeg(Rect(0, 0, width, height), jpegQuality, stream)
            var imageByteArray: ByteArray? = null
            try {
                stream.flush()
                imageByteArray = stream.toByteArray()
                stream.close()
            } catch (e: Exception) {
                Log.e(javaClass.name, "could not convert outputstream to bytes: ${e.message}")
            }
            return imageByteArray
        }
    }

    object FlashModeConverter {
        /**
         * The when has no else branch, so any new FlashMode constant needs a branch here before
         * this compiles.
         */
        fun convertToCameraParameter(flashMode: DSLiveScanProvider.FlashMode): String {
            return when (flashMode) {
                DSLiveScanProvider.FlashMode.FLASH_OFF -> Camera.Parameters.FLASH_MODE_OFF
                DSLiveScanProvider.FlashMode.FLASH_ON -> Camera.Parameters.FLASH_MODE_ON
                DSLiveScanProvider.FlashMode.FLASH_AUTO -> Camera.Parameters.FLASH_MODE_AUTO
            }
        }
    }

    object CameraHelper {

        /**
         * Sorts the caller's list in place by descending height, then takes the first size whose
         * width/height ratio is within 0.05 of the request, which is the tallest match. For a
         * ratio of 4/3, 1440x1080 gives 1.333 (difference 0) and is chosen, while 1920x1080 gives
         * 1.778 (difference 0.44) and is skipped.
         */
        fun getLargestSizeForRatio(sizes: MutableList<Camera.Size>, ratio: Double): Camera.Size? {
            Collections.sort(sizes, sizeComparator)

            var selectedSize: Camera.Size? = null

            for (size in sizes) {
                val currentRatio = 1.0 * size.width / size.height
                val diff = Math.abs(currentRatio - ratio)
                if (diff < 0.05) {
                    selectedSize = size
                    break
                }
            }

            // fall back to the last size in the list (sorted by descending height)
            if (selectedSize == null) {
                LOG.warn("Found no preview size for aspect ratio: $ratio")
                // Because of the sort this is the size with the smallest height; an empty list
                // makes the index -1 and throws.
                selectedSize = sizes[sizes.size - 1]
            } else {
                LOG.info("Requested picture size. Actual picture size: ${selectedSize.width}/${selectedSize.height}(${1f * selectedSize.width / selectedSize.height})")
            }

            return selectedSize
        }

        /**
         * The getter builds a new Comparator on every access; it orders by height only and ignores
         * width.
         */
        private val sizeComparator: Comparator<Camera.Size>
            get() = Comparator { size, size2 ->
                compareSizes(size, size2)
            }

        /**
         * Gives -1 when the first size is taller, so taller sizes sort first; equal heights give
         * 0, and since Collections.sort is stable they keep their input order.
         */
        private fun compareSizes(size: Camera.Size?, size2: Camera.Size?): Int {
            return if (size!!.height > size2!!.height) {
                -1
            } else if (size.height < size2.height) {
                1
            } else 0
        }

        /**
         * Picks the size that covers the target in both dimensions with the least total excess. In
         * portrait the arguments are swapped, so height 1920 and width 1080 become h 1080 and w
         * 1920; a 1920x1080 size then scores 0, while 2560x1440 scores 360 + 640 = 1000.
         */
        fun getOptimalPreviewSize(
            sizes: List<Camera.Size>,
            height: Int,
            width: Int
        ): Camera.Size? {

            // swap values for portrait mode
            var h: Int = height
            var w: Int = width
            if (!DSConstants.isLandscape()) {
                val temp = w
                w = h
                h = temp
            }

            var opimalSize: Camera.Size? = null
            var minDiff = Int.MAX_VALUE

            // Any valid size has a non-negative tolerance and so beats Int.MAX_VALUE; with equal
            // tolerance the earlier size is kept.
            for (size in sizes) {
                if (!isValidSize(size, h, w)) {
                    continue
                }
                val tolerance = calculateTolerance(h, w, size)
                if (tolerance < minDiff) {
                    opimalSize = size
                    minDiff = tolerance
                }
            }

            if (opimalSize == null) {
                // If no size covers the target, the first element in the caller's order is used;
                // an empty list throws here.
                opimalSize = sizes[0]
            }

            return opimalSize
        }

        private fun calculateTolerance(
            wrappedHeight: Int,
            wrappedWidth: Int,
            size: Camera.Size
        ): Int {
            return size.height - wrappedHeight + (size.width - wrappedWidth)
        }

        private fun isValidSize(
            size: Camera.Size,
            height: Int,
            width: Int
        ): Boolean {
            return size.height >= height && size.width >= width
        }

        /**
         * Returns the lowest id whose facing matches, or -1 when no camera matches or there are
         * none.
         */
        fun getCameraIdForCameraType(cameraType: Int): Int {
            val cameraCount = Camera.getNumberOfCameras()
            for (cameraId in 0 until cameraCount) {
                val cameraInfo = getCameraInfo(cameraId)
                if (cameraInfo.facing == cameraType) {
                    return cameraId
                }
            }
            return -1
        }

        /**
         * If the lookup throws a RuntimeException it is logged and the freshly built CameraInfo is
         * returned with its default field values.
         */
        fun getCameraInfo(cameraId: Int): Camera.CameraInfo {
            val info = Camera.CameraInfo()
            try {
                Camera.getCameraInfo(cameraId, info)
            } catch (e: RuntimeException) {
                LOG.error("cannot get camera info = ${e.message}")
            }
            return info
        }

        fun getCameraInfoForBackCamera(): Camera.CameraInfo? {
            // When there is no back camera, -1 is passed on to getCameraInfo.
            val cameraIdForBackCamera = getCameraIdForBackCamera()
            return getCameraInfo(cameraIdForBackCamera)
        }

        /**
         * Read by BitmapConverter on every successful conversion; the sensor orientation is turned
         * into a display angle by DSUiUtils.
         */
        fun getCameraDisplayOrientationAngleForBackCamera(): Int {
            val cameraId = getCameraIdForBackCamera()
            val cameraInfo = getCameraInfo(cameraId)
            val degrees = DSUiUtils.getCameraDisplayOrientationAngle(cameraInfo.orientation)
            LOG.info("Current Camera (id: $cameraId) rotation: ${cameraInfo.orientation} DisplayOrientationAngle: $degrees")
            return degrees
        }

        fun getCameraIdForBackCamera(): Int {
            return getCameraIdForCameraType(Camera.CameraInfo.CAMERA_FACING_BACK)
        }
    }
}
