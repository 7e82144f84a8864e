// Stand-in for the capture SDK's native core: the document natives of DSDocument. The handle is
// the document's id in NativeCore.
package de.capturecore;

import de.valvono.domain.DSDocument;
import de.valvono.domain.DSDocumentHistory;
import de.valvono.domain.DSFieldConfiguration;

import org.opencv.core.Mat;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = DSDocument.class, isInAndroidSdk = false)
public class ShadowDSDocument {

    @RealObject
    private DSDocument realDocument;

    private NativeCore.Document stored() {
        return NativeCore.documents.get((int) realDocument.nativeObj);
    }

    @Implementation
    protected long createNativeObj() {
        return NativeCore.createDocument().id;
    }

    @Implementation
    protected int getId() {
        return (int) realDocument.nativeObj;
    }

    @Implementation
    protected long getDateCreated() {
        NativeCore.Document document = stored();
        return document == null ? 0 : document.created / 1000;
    }

    @Implementation
    protected int getStatus() {
        NativeCore.Document document = stored();
        if (document == null) {
            return DSDocument.DSDocumentStatus.DSDocumentStatusDeleted.getValue();
        }
        return document.status != 0 || !document.saved ? document.status : DSDocument.DSDocumentStatus.DSDocumentStatusCreatedNotSend.getValue();
    }

    @Implementation
    protected void setStatus(int status) {
        NativeCore.Document document = stored();
        if (document != null) {
            document.status = status;
        }
    }

    @Implementation
    protected int getPagesCount() {
        NativeCore.Document document = stored();
        return document == null ? 0 : document.pages.size();
    }

    @Implementation
    protected Mat thumbnail() {
        NativeCore.Document document = stored();
        if (document == null || document.pages.isEmpty()) {
            return new Mat();
        }
        return NativeCore.scaled(NativeCore.pageImage(document.pages.get(0)), ShadowDSPage.thumbnailWidth, ShadowDSPage.thumbnailHeight);
    }

    @Implementation
    protected boolean isEditable() {
        return stored() != null;
    }

    @Implementation
    protected boolean isAllowedToAddPage() {
        return stored() != null;
    }

    @Implementation
    protected String getRemark1() {
        return "";
    }

    @Implementation
    protected String getRemarkIban() {
        return "";
    }

    @Implementation
    protected String getRemarkDepositor() {
        return "";
    }

    /** The core keeps no per-document fields: a configuration without field groups. */
    @Implementation
    protected DSFieldConfiguration getFieldConfiguration() {
        return new DSFieldConfiguration();
    }

    @Implementation
    protected DSDocumentHistory[] documentHistories() {
        return new DSDocumentHistory[0];
    }
}
