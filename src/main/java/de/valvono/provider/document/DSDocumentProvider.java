/*
 * Declares the document and page operations: saving, listing, moving and deleting documents and
 * their pages, and tracking a current document and page during creation or editing. It also covers
 * attaching an OpenCV Mat to a page, setting thumbnail sizes, and loading an image from a path.
 * Instances come from DSDocumentProviderBuilder, which runs initWithBuilder before the provider is
 * returned.
 */
package de.valvono.provider.document;

import de.valvono.domain.DSDocument;
import de.valvono.domain.DSPage;
import de.valvono.provider.DSBaseProvider;

import org.opencv.core.Mat;

public interface DSDocumentProvider extends DSBaseProvider{

    public void saveDocument(final DSDocument document);

    public void savePage(final DSPage page);

    public void deleteDocumentList(final DSDocument[] documentList);

    public void deleteDocument(final DSDocument document);

    /**
     * Deletes by a string global id, unlike the int id taken by documentWithId and
     * pageListForDocumentWithId.
     */
    public void deleteDocumentByGlobalId(final String globalId);

    public void deletePageList(final DSPage[] pageList);

    public DSDocument[] documentList();

    public DSPage[] pageListForDocumentWithId(final int documentId);

    public DSDocument documentWithId(final int documentId);

    public void refreshAndValidateDocumentsStatus();

    public void setThumbnailSize(final float w, final float h);

    public void setTableThumbnailSize(final float w, final float h);

    public void setCurrentDocumentId(final int documentId);

    public void createPage();

    public void cancelCurrentDocumentCreation();

    public void startEditingForDocument(final int documentId);

    /**
     * Moves a page identified by its id, whereas moveDocumentToTargetIndex below identifies the
     * document by its current index.
     */
    public void movePageWithIdToTargetIndex(final int pageId, final int targetIndex);

    public void moveDocumentToTargetIndex(final int sourceIndex, final long targetIndex);

    /**
     * Completion is reported asynchronously through DSDocumentProviderListener rather than by a
     * return value.
     */
    public void addImageToPage(final Mat mat, final DSPage page);

    public void writeDocument(final DSDocument document);

    public DSDocument createDocument();

    public DSPage currentPage();

    public DSDocument currentDocument();

    public DSDocumentProvider initWithBuilder(final DSDocumentProviderBuilder builder);

    public Mat getImageForPath(final String imagePath);

}
