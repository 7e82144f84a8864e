/*
 * Callbacks reporting whether adding an image to a page succeeded, each passing the affected page.
 */
package de.valvono.provider.document;

import de.valvono.domain.DSPage;

public interface DSDocumentProviderListener {

    public void documentProviderDidAddImageToPage(DSPage page);

    public void documentProviderDidAddImageToPageWithError(DSPage page);

}
