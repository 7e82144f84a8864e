/*
 * Converts a scanned page's image into a JPEG file of at most 5 MiB where quality steps allow.
 * savePageToJpgFile turns the page's OpenCV matrix into a bitmap, and saveBmpToJpgFile encodes and
 * writes it. When the first full-quality encode is too large, imageCompression shrinks the bitmap
 * and lowers quality in steps until it fits.
 */
package de.bradatra.app.smartcapture

import android.graphics.Bitmap

import de.valvono.domain.DSPage
import de.bradatra.app.testing.OpenForTesting

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject
import javax.inject.Singleton

import org.opencv.android.Utils
import org.opencv.imgproc.Imgproc

@OpenForTesting
@Singleton
class SmartCaptureHelpers @Inject constructor(
) {

    fun savePageToJpgFile(page: DSPage, file: File) {
        val pageImage = page.image
        // The colour swap writes into the page's own matrix, so the page stays in RGB order after
        // this call.
        Imgproc.cvtColor(pageImage, pageImage, Imgproc.COLOR_BGR2RGB)

        val bitmap = Bitmap.createBitmap(pageImage.width(), pageImage.height(), Bitmap.Config.ARGB_8888)

        Utils.matToBitmap(pageImage, bitmap)

        saveBmpToJpgFile(bitmap, file)
    }

    private fun saveBmpToJpgFile(bmp: Bitmap, file: File) {
        val bytes = ByteArrayOutputStream()
        // The first encode is at full quality; imageCompression only re-encodes when this result
        // exceeds the limit.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        //make sure smaller than 5MB
        imageCompression(bmp, bytes)

        val bitmapData = bytes.toByteArray()
        bytes.close()

        //write the bytes in file
        FileOutputStream(file).use {
            it.write(bitmapData)
            it.flush()
        }
    }

    private fun imageCompression(bmp: Bitmap, bos: ByteArrayOutputStream): ByteArrayOutputStream {
        if (bos.size() > MAX_IMAGE_SIZE_BYTES) {
            // Quality runs 95, 90, … down to 5 and then stops, so a result still above the limit
            // is written anyway.
            val resizedBitmap = scaleBitmapKeepingAspectRatio(bmp, 1600)
            var quality = 95

            while (bos.size() > MAX_IMAGE_SIZE_BYTES && quality > 0) {
                bos.reset()
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos)
                quality -= QUALITY_STEP
            }
        }

        return bos
    }

    /**
     * Example: 4000x3000 gives a factor of 2.5 and 1600x1200. Square images take the else branch.
     */
    private fun scaleBitmapKeepingAspectRatio(originalBitmap: Bitmap, longerSideLength: Int): Bitmap {
        val originalWidth: Int = originalBitmap.width
        val originalHeight: Int = originalBitmap.height
        val newWidth: Int
        val newHeight: Int
        val deltaFactor: Float

        if (originalWidth > originalHeight) {
            newWidth = longerSideLength
            deltaFactor = originalWidth.toFloat() / newWidth
            newHeight = (originalHeight / deltaFactor).toInt()
        } else {
            newHeight = longerSideLength
            deltaFactor = originalHeight.toFloat() / newHeight
            newWidth = (originalWidth / deltaFactor).toInt()
        }

        return Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true)
    }

    companion object {
        /**
         * 5 * 1024 * 1024 = 5,242,880 bytes.
         */
        const val MAX_IMAGE_SIZE_BYTES = 5 * 1024 * 1024
        const val QUALITY_STEP = 5
    }
}
