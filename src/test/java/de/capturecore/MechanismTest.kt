package de.capturecore

import de.valvono.DSConfigurationUtils
import de.valvono.DSInstanceManager
import de.valvono.app.DSApplicationInterface
import de.valvono.services.DSUserService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.core.Mat
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class MechanismTest {
    @Test
    fun nativesReachShadows() {
        val app = RuntimeEnvironment.getApplication()
        val mgr = DSInstanceManager.getDsManager()
        (mgr as DSApplicationInterface).onCreate(app)
        assertFalse(mgr.setLicenseValvono("x"))
        mgr.initialize(app.filesDir.absolutePath)
        assertEquals(app.filesDir.absolutePath + "/valvono-sdk", mgr.sdkPath)
        assertEquals(0xFF006E9E.toInt(), DSConfigurationUtils.mainColor())
        assertEquals("DejaVuSans", DSConfigurationUtils.appFontSecondaryWithNormalSize().name)
        assertFalse(DSUserService.isUserLoggedIn())
        println("MAT " + Mat.eye(3, 3, 0).dump())
    }
}
