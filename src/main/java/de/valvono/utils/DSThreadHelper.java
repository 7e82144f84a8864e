/*
 * Runs RunnableListener work in one of two places: on the main thread's Looper, either at once or
 * after a delay, or on a shared cached thread pool. Each path wraps the listener in a Runnable
 * that only calls startRunInThread, so the listener's code alone decides what the work does.
 */
package de.valvono.utils;

import android.os.Handler;
import android.os.Looper;

import de.valvono.listener.RunnableListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DSThreadHelper {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    /**
     * A cached pool reuses an idle thread or starts a new one for each task, so background tasks
     * never wait in a queue behind each other.
     */
    private static final ExecutorService sBackgroundExecutor = Executors.newCachedThreadPool();

    /**
     * Always posts, also from the main thread, so the listener runs after the caller returns.
     */
    public static void runInMainThread(final RunnableListener listener) {
        sMainHandler.post(toRunnable(listener));
    }

    public static void runDelayedInMainThread(final RunnableListener listener, long milliseconds) {
        sMainHandler.postDelayed(toRunnable(listener), milliseconds);
    }

    public static void runInBackgroundThread(final RunnableListener listener) {
        sBackgroundExecutor.execute(toRunnable(listener));
    }

    private static Runnable toRunnable(final RunnableListener listener) {
        return new Runnable() {
            @Override
            public void run() {
                listener.startRunInThread();
            }
        };
    }
}
