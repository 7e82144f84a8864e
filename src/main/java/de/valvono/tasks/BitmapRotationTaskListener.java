/*
 * Receives the rotated bitmap from BitmapRotationTask on the main thread.
 */
package de.valvono.tasks;

import android.graphics.Bitmap;

public interface BitmapRotationTaskListener {

    void onPostExecute(Bitmap bitmap);
}
