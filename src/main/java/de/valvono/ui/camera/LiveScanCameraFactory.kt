/*
 * Creates the live scan camera, always the android.hardware.Camera implementation, bound to the
 * given preview frame.
 */
package de.valvono.ui.camera

import android.content.Context
import android.widget.FrameLayout

import de.valvono.ui.camera.android.AndroidLiveScanCamera

object LiveScanCameraFactory {
    fun createLiveScanCamera(context: Context, previewFrame: FrameLayout): LiveScanCamera {
        return AndroidLiveScanCamera(context, previewFrame)
    }
}
