// Stand-in for the capture SDK's native core: the document provider natives. Documents and their
// pages live under <SDK path>/documents (one folder per document, one PNG per page); nothing is
// made while the core is unlicensed.
package de.capturecore;

import de.valvono.domain.DSDocument;
import de.valvono.domain.DSPage;
import de.valvono.provider.document.DSDocumentProviderImpl;

import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(value = DSDocumentProviderImpl.class, isInAndroidSdk = false)
public class ShadowDSDocumentProviderImpl {

    @Implementation
    protected void initWithCurrentDocumentId(int documentId) {
        NativeCore.currentDocumentId = documentId;
    }

    @Implementation
    protected DSDocument createDocument() {
        if (!NativeCore.licensed) {
            return null;
        }
        NativeCore.Document document = NativeCore.createDocument();
        NativeCore.currentDocumentId = document.id;
        return new DSDocument(document.id);
    }

    @Implementation
    protected void saveDocument(DSDocument document) {
        writeDocument(document);
    }

    @Implementation
    protected void writeDocument(DSDocument document) {
        NativeCore.Document stored = NativeCore.documents.get(document.getId());
        if (stored != null) {
            NativeCore.writeDocument(stored);
        }
    }

    @Implementation
    protected void cancelCurrentDocumentCreation() {
        NativeCore.Document current = NativeCore.documents.get(NativeCore.currentDocumentId);
        if (current != null && !current.saved) {
            NativeCore.deleteDocument(current.id);
        }
    }

    @Implementation
    protected DSDocument[] documentList() {
        List<DSDocument> list = new ArrayList<>();
        for (NativeCore.Document document : NativeCore.documents.values()) {
            if (document.saved) {
                list.add(new DSDocument(document.id));
            }
        }
        return list.toArray(new DSDocument[0]);
    }

    @Implementation
    protected DSDocument documentWithId(int documentId) {
        return NativeCore.documents.containsKey(documentId) ? new DSDocument(documentId) : null;
    }

    @Implementation
    protected DSPage[] pageListForDocumentWithId(int documentId) {
        NativeCore.Document document = NativeCore.documents.get(documentId);
        if (document == null) {
            return new DSPage[0];
        }
        DSPage[] pages = new DSPage[document.pages.size()];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = new DSPage(document.pages.get(i));
        }
        return pages;
    }

    @Implementation
    protected void deleteDocument(int documentId) {
        NativeCore.deleteDocument(documentId);
    }

    @Implementation
    protected void deletePageById(int pageId) {
        NativeCore.deletePage(pageId);
    }

    @Implementation
    protected void movePageWithIdToTargetIndex(int pageId, int targetIndex) {
        NativeCore.movePage(pageId, targetIndex);
    }

    @Implementation
    protected void setCurrentDocumentId(int documentId) {
        NativeCore.currentDocumentId = documentId;
    }

    @Implementation
    protected void startEditingForDocument(int documentId) {
        NativeCore.currentDocumentId = documentId;
    }

    /** The current document answers, deleted or not, until another one is made current. */
    @Implementation
    protected DSDocument currentDocument() {
        return NativeCore.currentDocumentId == 0 ? null : new DSDocument(NativeCore.currentDocumentId);
    }

    @Implementation
    protected DSPage currentPage() {
        return NativeCore.documentOfPage(NativeCore.currentPageId) == null ? null : new DSPage(NativeCore.currentPageId);
    }

    /** Makes a page of the current document from the scanned image. */
    @Implementation
    protected void createPage() {
        addImageToPage(NativeCore.scannedImage, null);
    }

    /**
     * Keeps the image as the given page's image, or as a new page of the current document when
     * the page is not stored yet, and reports the outcome through the provider's callbacks.
     */
    @Implementation
    protected void addImageToPage(Mat mat, DSPage page) {
        NativeCore.Document document = NativeCore.documents.get(NativeCore.currentDocumentId);
        int pageId = page == null ? 0 : page.getId();
        NativeCore.Document owner = NativeCore.documentOfPage(pageId);
        if (!NativeCore.licensed || mat == null || mat.empty() || (owner == null && document == null)) {
            DSDocumentProviderImpl.addedImageToPageWithError(pageId);
            return;
        }
        Mat image = NativeCore.bgr(mat);
        if (owner != null) {
            Imgcodecs.imwrite(NativeCore.pageFile(owner.id, pageId).getPath(), image);
        } else {
            pageId = NativeCore.addPage(document, image);
        }
        NativeCore.currentPageId = pageId;
        DSDocumentProviderImpl.addedImageToPageSuccessfully(pageId);
    }

    @Implementation
    protected Mat getImageForPath(String imagePath) {
        return Imgcodecs.imread(imagePath, Imgcodecs.IMREAD_COLOR);
    }

    @Implementation
    protected void setThumbnailSize(float w, float h) {
        ShadowDSPage.thumbnailWidth = w;
        ShadowDSPage.thumbnailHeight = h;
    }

    @Implementation
    protected static boolean isAllowedToSaveCurrentDocument() {
        NativeCore.Document current = NativeCore.documents.get(NativeCore.currentDocumentId);
        return current != null && !current.pages.isEmpty();
    }
}
