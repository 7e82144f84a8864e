/*
 * Declares image loaders implemented in native code, each returning an OpenCV Mat for the given
 * integer id.
 */
package de.valvono.services;

import org.opencv.core.Mat;

public class DSImageService {

    public static native Mat loadThumbnailForPage(int pageId);

    public static native Mat loadImageForPage(int pageId);

    public static native Mat loadTitleImageForDocument(int documentId);

    public static native Mat loadTableViewImage(int id);
}
