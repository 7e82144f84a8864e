// Stand-in for the capture SDK's native core: the page natives of DSPage. The handle is the page's
// id in NativeCore; the image is the page's PNG under the SDK path, read as 3-channel BGR.
package de.capturecore;

import de.valvono.domain.DSPage;

import org.opencv.core.Mat;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = DSPage.class, isInAndroidSdk = false)
public class ShadowDSPage {

    static volatile float thumbnailWidth = 200;
    static volatile float thumbnailHeight = 280;

    @RealObject
    private DSPage realPage;

    private int id() {
        return (int) realPage.nativeObj;
    }

    @Implementation
    protected int getId() {
        return id();
    }

    @Implementation
    protected int getSortOrder() {
        NativeCore.Document document = NativeCore.documentOfPage(id());
        return document == null ? -1 : document.pages.indexOf(id());
    }

    @Implementation
    protected Mat getImage() {
        return NativeCore.pageImage(id());
    }

    @Implementation
    protected Mat getThumbnail() {
        return NativeCore.scaled(NativeCore.pageImage(id()), thumbnailWidth, thumbnailHeight);
    }

    @Implementation
    protected String getImagePath() {
        NativeCore.Document document = NativeCore.documentOfPage(id());
        return document == null ? null : NativeCore.pageFile(document.id, id()).getPath();
    }

    @Implementation
    protected String getThumbnailImagePath() {
        return getImagePath();
    }

    @Implementation
    protected String getOriginalCapturedImagePath() {
        return getImagePath();
    }
}
