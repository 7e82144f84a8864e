// Stand-in for the capture SDK's native core: the manager natives of DSManagerIntern (paths, app
// version, foreground flags, licence, automatic capture). The licence is refused for every key.
package de.capturecore;

import de.valvono.internal.services.DSManagerIntern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.File;

@Implements(value = DSManagerIntern.class, isInAndroidSdk = false)
public class ShadowDSManagerIntern {

    @Implementation
    protected static void initializeWithPath(String rootSdkValvonoPath, String language) {
        NativeCore.loadOpenCv();
        NativeCore.rootPath = rootSdkValvonoPath;
        NativeCore.language = language;
        new File(NativeCore.sdkPath()).mkdirs();
        NativeCore.loadDocuments();
        NativeCore.initialized = true;
    }

    @Implementation
    protected static boolean isInitialized() {
        return NativeCore.initialized;
    }

    /** No key is accepted: the stand-in stays unlicensed. */
    @Implementation
    protected static boolean setLicenseValvono(String license) {
        return false;
    }

    @Implementation
    protected static String getSdkPath() {
        return NativeCore.rootPath == null ? null : NativeCore.sdkPath();
    }

    @Implementation
    protected static void setCurrentAppVersion(String currentAppVersion) {
        NativeCore.appVersion = currentAppVersion;
    }

    @Implementation
    protected static void setTemporaryDirectoryPath(String temporaryPath) {
        NativeCore.temporaryPath = temporaryPath;
    }

    @Implementation
    protected static void resetData() {
        for (Integer documentId : NativeCore.documents.keySet().toArray(new Integer[0])) {
            NativeCore.deleteDocument(documentId);
        }
    }

    @Implementation
    protected static void scanEnableAutomaticCapture(boolean isAutomaticCaptureEnabled) {
        NativeCore.automaticCapture = isAutomaticCaptureEnabled;
    }

    @Implementation
    protected static boolean scanIsAutomaticCaptureEnabled() {
        return NativeCore.automaticCapture;
    }

    @Implementation
    protected static void applicationWillEnterForeground() {
        NativeCore.foreground = true;
    }

    @Implementation
    protected static void applicationDidBecomeActive() {
        NativeCore.foreground = true;
    }

    @Implementation
    protected static void applicationDidEnterBackground() {
        NativeCore.foreground = false;
    }

    @Implementation
    protected static void applicationWillTerminate() {
        NativeCore.foreground = false;
    }

    @Resetter
    public static void reset() {
        NativeCore.reset();
    }
}
