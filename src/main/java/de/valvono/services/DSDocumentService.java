/*
 * Bridges document operations implemented in native code to Java and loads a document's thumbnail
 * into an ImageView without blocking the caller. The async loader puts a placeholder drawable tied
 * to a BitmapLoadingTask on the view, converts the thumbnail Mat to a Bitmap in the task's
 * background step, and sets the result on the view once the task finishes.
 */
package de.valvono.services;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import de.valvono.DSConfigurationUtils;
import de.valvono.domain.DSDocument;
import de.valvono.domain.DSDocumentEditHelper;
import de.valvono.domain.DSPage;
import de.valvono.tasks.BitmapLoadingTask;
import de.valvono.tasks.BitmapLoadingTaskListener;
import de.valvono.tasks.BitmapLoadingTaskPlaceholderDrawable;
import de.valvono.utils.DSUiUtils;

import java.lang.ref.WeakReference;

import org.opencv.core.Mat;

public class DSDocumentService {

    /**
     * Turns the enum into its integer value and forwards it to the native overload, which receives
     * it as a file index.
     */
    public static Mat loadTitleImageWithSize(DSPage.PageImageSize type, int size) {
        return loadTitleImageWithSize(type.getValue(), size);
    }

    private static native Mat loadTitleImageWithSize(int sortedFileIndex, int size);

    public static native void setRemark1ForCurrentDocument(String remark);

    public static native DSDocumentEditHelper checkShowMyDocumentsEditButtons();

    public static native int getMaxProcessStep();

    /**
     * Does nothing beyond recycling the view's bitmap unless BitmapLoadingTask.canStartTask allows
     * a task for this document id and view.
     */
    public static void loadTitleImageAsyncForImageViewWithSize(final DSPage.PageImageSize type, final DSDocument document, ImageView imageView) {
        DSUiUtils.recycleImageViewBitmap(imageView);
        if (BitmapLoadingTask.canStartTask(document.getId(), imageView)) {
            // A weak reference lets the view be garbage collected while the task is still running.
            final WeakReference<ImageView> imageViewReference = new WeakReference<>(imageView);
            final BitmapLoadingTask bitmapLoadingTask = new BitmapLoadingTask(new BitmapLoadingTaskListener() {
                @Override
                public Bitmap doInBackground(Integer... params) {
                    return DSUiUtils.convertMatToBitmap(document.thumbnail());
                }

                @Override
                public void onPostExecute(Bitmap result) {
                    // Skips the update when conversion gave null or the view was collected in the
                    // meantime.
                    if (result != null && imageViewReference != null && imageViewReference.get() != null) {
                        imageViewReference.get().setImageBitmap(result);
                    }
                }
            }, imageViewReference);
            // The placeholder holds the task and shows the new-document background color until the
            // bitmap is set.
            Drawable placeholderDrawable = new BitmapLoadingTaskPlaceholderDrawable(DSConfigurationUtils.newDocumentBackgroundColor(), bitmapLoadingTask);
            imageView.setImageDrawable(placeholderDrawable);
            bitmapLoadingTask.execute(document.getId());
        }
    }
}
