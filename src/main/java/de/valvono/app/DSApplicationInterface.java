package de.valvono.app;

import android.app.Application;
import android.content.Context;

/**
 * Interface which enables further configuration of the application and listens to the
 * lifecycle of its activities.
 *
 * @see DSBaseApplication
 */
public interface DSApplicationInterface extends Application.ActivityLifecycleCallbacks {
    /**
     * Called when the application is created.
     */
    void onCreate(Context context);

    /**
     * Called when the application is terminated.
     *
     * @see DSBaseApplication
     */
    void onTerminate(Context context);
}
