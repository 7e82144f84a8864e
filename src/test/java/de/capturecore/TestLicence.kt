package de.capturecore

/**
 * Test code alone marks the capture core stand-in licensed; no key, setting or launcher does.
 * Robolectric's reset after each test takes the licence back.
 */
object TestLicence {
    @JvmStatic
    fun grant() {
        NativeCore.licensed = true
    }
}
