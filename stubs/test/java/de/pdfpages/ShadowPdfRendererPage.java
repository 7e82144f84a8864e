// Stand-in for a page of Android's PdfRenderer under Robolectric: its size in points, as Android
// reports it, and its picture drawn by Apache PDFBox over the bitmap's content, scaled to fill it.
package de.pdfpages;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {

    private ShadowPdfRenderer renderer;
    private int index;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
        this.renderer = Shadow.extract(renderer);
        this.index = index;
    }

    @Implementation
    protected int getIndex() {
        return index;
    }

    @Implementation
    protected int getWidth() {
        return (int) size(false);
    }

    @Implementation
    protected int getHeight() {
        return (int) size(true);
    }

    /** The crop box, turned with the page's rotation. */
    private float size(boolean height) {
        PDPage page = renderer.document.getPage(index);
        PDRectangle box = page.getCropBox();
        boolean turned = page.getRotation() % 180 != 0;
        return height != turned ? box.getHeight() : box.getWidth();
    }

    /** Only the whole-bitmap form (no clip, no transform), the one the app calls. */
    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        // destClip, transform and renderMode are ignored, and the bitmap's config is unchecked.
        // Android's render throws for a non-ARGB_8888 bitmap.
        int width = destination.getWidth();
        int height = destination.getHeight();
        int[] pixels = new int[width * height];
        destination.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = picture.createGraphics();
        graphics.setBackground(new Color(0, 0, 0, 0));
        graphics.scale((double) width / getWidth(), (double) height / getHeight());
        try {
            new PDFRenderer(renderer.document).renderPageToGraphics(index, graphics);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            graphics.dispose();
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        Graphics2D over = image.createGraphics();
        over.drawImage(picture, 0, 0, null);
        over.dispose();
        image.getRGB(0, 0, width, height, pixels, 0, width);
        destination.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * Does nothing. In Android, a second close or a render after close throws
     * IllegalStateException.
     */
    @Implementation
    protected void close() {
    }
}
