/*
 * Wraps a native page record and turns its image and thumbnail matrices into bitmaps for a gallery
 * and for image views. View thumbnails load on a background task that holds the view weakly, with
 * a placeholder drawable set until the bitmap arrives. Pages compare and hash by their native id.
 */
package de.valvono.domain;

import android.graphics.Bitmap;
import android.widget.ImageView;

import de.valvono.DSConfigurationUtils;
import de.valvono.tasks.BitmapLoadingTask;
import de.valvono.tasks.BitmapLoadingTaskListener;
import de.valvono.tasks.BitmapLoadingTaskPlaceholderDrawable;
import de.valvono.utils.DSUiUtils;

import java.lang.ref.WeakReference;

import org.opencv.core.Mat;

public class DSPage implements IDocumentPage {

    public enum PageImageSize {
        PAGE_IMAGE_ORIGINAL(0),
        PAGE_IMAGE_THUMB_LARGE(1),
        PAGE_IMAGE_THUMB_SMALL(2),
        PAGE_IMAGE_THUMB_TABLE(3);

        private final int value;

        PageImageSize(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public final long nativeObj;

    public DSPage() {
        this.nativeObj = createNativeObj();
    }

    public DSPage(long nativeObjParam) {
        if (nativeObjParam == 0) {
            throw new UnsupportedOperationException(
                    "Native object " + getClass().getName()
                            + " address is NULL");
        }
        this.nativeObj = nativeObjParam;
    }

    private native long createNativeObj();

    @Override
    protected void finalize() throws Throwable {
        deleteNativeObj();
        super.finalize();
    }

    private native void deleteNativeObj();

    @Override
    public Bitmap ImageGalleryGetThumbnailImage() {
        return DSUiUtils.convertMatToBitmap(getThumbnail());
    }

    @Override
    public Bitmap ImageGalleryGetFullscreenImage() {
        return DSUiUtils.convertMatToBitmap(getImage());
    }

    public void loadThumbnailAsyncForImageView(ImageView imageView) {
        // Release the bitmap the view currently holds
        DSUiUtils.recycleImageViewBitmap(imageView);
        // If canStartTask refuses this id and view, the method stops after the recycle call and
        // sets no placeholder.
        if (BitmapLoadingTask.canStartTask(getId(), imageView)) {
            // A weak reference lets the view be collected while the task runs; onPostExecute
            // checks it before use.
            final WeakReference<ImageView> imageViewReference = new WeakReference<>(imageView);
            final BitmapLoadingTask task = new BitmapLoadingTask(
                    new BitmapLoadingTaskListener() {

                        @Override
                        public Bitmap doInBackground(Integer... params) {
                            // Ignores the id passed to execute and reads this page's thumbnail
                            // directly.
                            return DSUiUtils.convertMatToBitmap(DSPage.this.getThumbnail());
                        }

                        @Override
                        public void onPostExecute(Bitmap result) {
                            // Skips a null bitmap or a view that has already been collected.
                            if (result != null && imageViewReference != null
                                    && imageViewReference.get() != null) {
                                imageViewReference.get().setImageBitmap(result);
                            }
                        }

                    }, imageViewReference);

            // The placeholder is built from the new-document background color and the task. It is
            // set on the view before execute, so the view holds it from the start of loading.
            BitmapLoadingTaskPlaceholderDrawable bitmapLoadingTaskPlaceholderDrawable = new BitmapLoadingTaskPlaceholderDrawable(
                    DSConfigurationUtils.newDocumentBackgroundColor(), task);
            imageView.setImageDrawable(bitmapLoadingTaskPlaceholderDrawable);
            task.execute(getId());
        }
    }

    public native String getImagePath();

    public native String getThumbnailImagePath();

    public native String getOriginalCapturedImagePath();

    @Override
    public native int getId();

    public native int getSortOrder();

    public native Mat getImage();

    public native Mat getThumbnail();

    @Override
    public boolean equals(Object o) {
        if (o instanceof DSPage) {
            DSPage otherPage = (DSPage) o;
            // Equality uses only the native id, matching hashCode, so two wrappers around pages
            // with the same id are equal.
            return getId() == otherPage.getId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getId();
    }
}
