/*
 * Tests two behaviours of the capture SDK's UI classes directly, without an activity.
 * LiveScanFragment gets a dynamic proxy for DSLiveScanProvider in place of a real provider, and
 * GalleryImageView is checked after doInitialise.
 */
package de.valvono.ui

import android.app.Application
import android.view.ViewGroup
import de.valvono.provider.liveScan.DSLiveScanProvider
import de.valvono.ui.imagegallery.ui.GalleryImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CaptureSlipsTest {

    @Test
    fun liveScanReleasesTheFrameLockAfterANullFrame() {
        val fragment = LiveScanFragment()
        // The proxy answers true for acceptsNewImageForEdgeDetection and null for every other
        // method. Any other called method with a primitive return type would therefore throw
        // NullPointerException.
        fragment.mLiveScanProvider = Proxy.newProxyInstance(
            DSLiveScanProvider::class.java.classLoader, arrayOf(DSLiveScanProvider::class.java)
        ) { _, method, _ -> if (method.name == "acceptsNewImageForEdgeDetection") true else null } as DSLiveScanProvider

        assertTrue(fragment.isAcceptingPreviewImages())
        // A null frame must still leave the fragment ready for the next preview image.
        fragment.onProcessedPreviewImage(null)

        var acceptedOnAnotherThread = false
        // The question is asked from a separate thread, standing for the camera thread. join makes
        // its result visible to the test thread before the assertion.
        val camera = Thread { acceptedOnAnotherThread = fragment.isAcceptingPreviewImages() }
        camera.start()
        camera.join()
        assertTrue(acceptedOnAnotherThread)
    }

    @Test
    fun galleryImageViewKeepsOnlyTheNewImageView() {
        val view = GalleryImageView(RuntimeEnvironment.getApplication())
        // Fills the parent in both directions; the checks look only at the children afterwards.
        view.doInitialise(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Exactly one child must remain, and it must be the view exposed as imageView.
        assertEquals(1, view.childCount)
        assertSame(view.imageView, view.getChildAt(0))
    }
}
