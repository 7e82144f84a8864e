package de.valvono.tasks;

import android.graphics.drawable.ColorDrawable;

import java.lang.ref.WeakReference;

/**
 * Placeholder for a bitmap while loading in the background.
 */
public class BitmapLoadingTaskPlaceholderDrawable extends ColorDrawable {

    /**
     * Weak, so the placeholder shown in the view does not keep a task alive. Once the task is
     * collected, get returns null and the view counts as having no running task.
     */
    private final WeakReference<BitmapLoadingTask> mBitmapLoadingTaskReference;

    public BitmapLoadingTaskPlaceholderDrawable(int mutedColor, BitmapLoadingTask task) {
        super(mutedColor);
        mBitmapLoadingTaskReference = new WeakReference<>(task);
    }

    /**
     * @return the currently used bitmap loading task.
     */
    public BitmapLoadingTask getBitmapLoadingTask() {
        return mBitmapLoadingTaskReference.get();
    }
}
