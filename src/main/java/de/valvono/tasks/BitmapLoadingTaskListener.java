package de.valvono.tasks;

import android.graphics.Bitmap;

/**
 * Listener to receive the result of a {@link BitmapLoadingTask}
 */
public interface BitmapLoadingTaskListener {

    /**
     * Loads the image in the background and returns its bitmap.
     *
     * @param params additional parameters if needed
     * @return the loaded bitmap.
     */
    Bitmap doInBackground(Integer... params);

    /**
     * Called by {@link BitmapLoadingTask#onPostExecute} if the {@link BitmapLoadingTask} is
     * currently used by the image view in which the loaded bitmap will be set.
     *
     * @param bitmap the loaded bitmap.
     */
    void onPostExecute(Bitmap bitmap);
}
