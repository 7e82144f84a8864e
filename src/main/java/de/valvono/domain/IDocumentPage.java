/*
 * Adds a page id to the gallery image provider contract that DSPage implements.
 */
package de.valvono.domain;

import de.valvono.ui.imagegallery.listener.ImageProviderListener;

public interface IDocumentPage extends ImageProviderListener {

    int getId();

}
