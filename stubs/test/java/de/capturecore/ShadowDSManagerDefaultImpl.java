// Stand-in for the capture SDK's native core: instead of the nine native libraries (which
// Robolectric's loadLibrary interceptor skips), OpenCV's natives for this machine are loaded.
package de.capturecore;

import de.valvono.internal.services.DSManagerDefaultImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = DSManagerDefaultImpl.class, isInAndroidSdk = false)
public class ShadowDSManagerDefaultImpl {

    @Implementation
    protected static void loadNativeLibs() {
        NativeCore.loadOpenCv();
    }
}
