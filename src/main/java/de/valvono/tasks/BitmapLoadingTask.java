package de.valvono.tasks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Asynchronous bitmap loading.
 */
public class BitmapLoadingTask extends AsyncTask<Integer, Void, Bitmap> {

    /**
     * May be null; then no bitmap is loaded and onPostExecute delivers nothing.
     */
    private BitmapLoadingTaskListener mBitmapLoadingTaskListener;
    private WeakReference<ImageView> mImageViewReference;
    /**
     * 0 means "not known yet". The id is set only once doInBackground runs, so a queued task still
     * reports 0 and canStartTask cancels it rather than reusing it.
     */
    private Integer mBitmapId = 0;

    /**
     * Create a bitmap loading task.
     *
     * @param listener the task listener.
     * @param ref      the image view where the loaded bitmap will be set.
     */
    public BitmapLoadingTask(BitmapLoadingTaskListener listener, WeakReference<ImageView> ref) {
        mBitmapLoadingTaskListener = listener;
        mImageViewReference = ref;
    }

    /**
     * @return the bitmap id that has been loaded in this task.
     */
    public Integer getBitmapId() {
        return mBitmapId;
    }

    @Override
    protected Bitmap doInBackground(Integer... params) {
        // remember the id so that canStartTask can detect a task loading the same bitmap
        mBitmapId = params[0];

        // let its listener load the bitmap
        return mBitmapLoadingTaskListener != null ? mBitmapLoadingTaskListener.doInBackground() : null;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // without a listener there is nobody to deliver the result to
        if (mBitmapLoadingTaskListener == null) {
            return;
        }

        // drop result if cancelled
        if (isCancelled()) {
            bitmap = null;
        }

        // notify listener if it has been called by the image view in which further the bitmap
        // will be set
        if (mImageViewReference != null && bitmap != null) {
            // The view may already be collected; then imageView is null, no task is found and the
            // result is dropped.
            final ImageView imageView = mImageViewReference.get();
            final BitmapLoadingTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
            // Deliver only if the view's placeholder still points to this task. A view that was
            // reused for another bitmap holds a different task, so a late result cannot overwrite
            // it.
            if (this == bitmapWorkerTask) {
                mBitmapLoadingTaskListener.onPostExecute(bitmap);
            }
        }
    }

    /**
     * A start task will only be started if the image view doesn't get a task that is currently
     * going to load the same bitmap.
     *
     * @param bitmapId  the bitmap to be loaded.
     * @param imageView the image view where the loaded bitmap will be set.
     * @return true if a new task must be started otherwise the existing task will be used for
     * updating the image view.
     */
    public static boolean canStartTask(int bitmapId, ImageView imageView) {
        // The running task for a view is found through its placeholder drawable, not through a
        // field on the view.
        final BitmapLoadingTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

        if (bitmapWorkerTask != null) {
            final int runningBitmapId = bitmapWorkerTask.getBitmapId();
            // If runningBitmapId is not yet set or it differs from the new id
            // the current task will be cancelled and a new one will be started
            if (runningBitmapId == 0 || runningBitmapId != bitmapId) {
                // Interrupts the old task's thread, and its result is never delivered to the view.
                bitmapWorkerTask.cancel(true);
            } else {
                // The same work is already in progress.
                return false;
            }
        }
        // No task associated with the ImageView, or an existing task was cancelled.
        return true;
    }

    /**
     * Find the currently running task for an {@link ImageView}.
     */
    private static BitmapLoadingTask getBitmapWorkerTask(ImageView imageView) {
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof BitmapLoadingTaskPlaceholderDrawable) {
                final BitmapLoadingTaskPlaceholderDrawable placeholderDrawable =
                        (BitmapLoadingTaskPlaceholderDrawable) drawable;
                return placeholderDrawable.getBitmapLoadingTask();
            }
        }
        return null;
    }
}
