/*
 * Tracks running activities through their lifecycle callbacks to tell whether the app is in the
 * foreground. Activities are added on create, start or resume, without duplicates, and removed on
 * stop or destroy. The app counts as foreground while any remain, so a paused activity still
 * counts. Every tracking callback first clears the three one-shot flags, so each flag holds only
 * until the next callback.
 */
package de.valvono.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class DSBaseApplication implements DSApplicationInterface {

    private List<Activity> mRunningActivities = new ArrayList<>();
    /**
     * The last stopped activity, kept until the next resume so a return to the same screen can be
     * detected.
     */
    private Activity mLastActivity;

    private boolean mIsAppComingForeground = false;
    private boolean mIsAppGoingToBackground = false;
    private boolean mIsAppDestroyed = false;

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void onTerminate(Context context) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        resetValues();
        if (!mRunningActivities.contains(activity)) {
            mRunningActivities.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        resetValues();
        if (!mRunningActivities.contains(activity)) {
            mRunningActivities.add(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resetValues();
        // if activity wasnt registered yet, add it
        if (!mRunningActivities.contains(activity)) {
            mRunningActivities.add(activity);
        }
        // Example: the only activity A stops, leaving the list empty and mLastActivity set to A.
        // When A resumes, the list is [A] and it matches, so coming-foreground is true.
        if (mRunningActivities.size() == 1 && mLastActivity == activity) {
            mIsAppComingForeground = true;
        }

        mLastActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resetValues();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        resetValues();
        mLastActivity = activity;
        if (mRunningActivities.contains(activity)) {
            mRunningActivities.remove(activity);
        }

        if (mRunningActivities.size() == 0) {
            mIsAppGoingToBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        resetValues();
        if (mRunningActivities.contains(activity)) {
            mRunningActivities.remove(activity);
        }
        if (mRunningActivities.size() == 0) {
            mIsAppDestroyed = true;
        }
    }

    public boolean isAppGoingToBackground() {
        return mIsAppGoingToBackground;
    }

    public boolean isAppComingForeground() {
        return mIsAppComingForeground;
    }

    public boolean isAppInForeground() {
        return mRunningActivities.size() > 0;
    }

    public boolean isAppInBackground() {
        return !isAppInForeground();
    }

    public boolean isAppDestroyed() {
        return mIsAppDestroyed;
    }

    /**
     * Reset some boolean values. This method is called at the start of the activity lifecycle callbacks.
     */
    private void resetValues() {
        mIsAppDestroyed = false;
        mIsAppComingForeground = false;
        mIsAppGoingToBackground = false;
    }
}
