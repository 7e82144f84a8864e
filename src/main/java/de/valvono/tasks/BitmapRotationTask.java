/*
 * Rotates a bitmap off the main thread by the degrees passed to execute, then hands the result to
 * an optional listener on the main thread.
 */
package de.valvono.tasks;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import de.valvono.utils.DSUiUtils;

public class BitmapRotationTask extends AsyncTask<Integer, Void, Bitmap> {

    private Bitmap mBitmap;
    private BitmapRotationTaskListener mTaskListener;

    public BitmapRotationTask(BitmapRotationTaskListener listener, Bitmap bitmap) {
        mTaskListener = listener;
        mBitmap = bitmap;
    }

    @Override
    protected Bitmap doInBackground(Integer... params) {
        // Only the first argument is read as the angle, so callers must pass at least one value.
        int degrees = params[0];
        return DSUiUtils.rotateBitmap(mBitmap, degrees);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (mTaskListener != null) {
            mTaskListener.onPostExecute(bitmap);
        }
    }
}
