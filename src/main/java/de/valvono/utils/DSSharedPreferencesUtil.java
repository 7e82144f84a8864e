package de.valvono.utils;

import android.content.Context;
import android.content.SharedPreferences;

import de.valvono.DSConfigurationUtils;
import de.valvono.DSContext;
import de.valvono.ui.state.BiState;
import de.valvono.ui.state.SharedPreferenceBiState;

/**
 * The tutorials' persisted flags. A tutorial shows while its flag is true (the default) and its
 * timer, once started, has run for the configured number of days.
 */
public class DSSharedPreferencesUtil {

    private static final String GROUP_NAME = "de.valvono.tutorial";

    public static final BiState shouldShowStartTutorial =
            new SharedPreferenceBiState(GROUP_NAME, "should_show_start_tutorial").withDefault(true);

    public static final BiState shouldShowCaptureTutorial =
            new SharedPreferenceBiState(GROUP_NAME, "should_show_capture_tutorial").withDefault(true);

    public static final Timer showStartTutorialTimer = new Timer("start_tutorial_timer");

    public static final Timer showCapturingTutorialTimer = new Timer("capturing_tutorial_timer");

    public static boolean shouldShowStartTutorialView() {
        return showStartTutorialTimer.hasElapsed(new DSDuration.Days(DSConfigurationUtils.startTutorialInterval()));
    }

    public static boolean shouldShowCapturingTutorialView() {
        return showCapturingTutorialTimer.hasElapsed(new DSDuration.Days(DSConfigurationUtils.captureTutorialInterval()));
    }

    /**
     * Stores its start time, so it survives restarts of the app.
     */
    public static class Timer {

        private final String mKey;

        Timer(String key) {
            mKey = key;
        }

        public void start() {
            getSharedPreferences().edit().putLong(mKey, System.currentTimeMillis()).apply();
        }

        /**
         * True when never started, or started at least duration ago.
         */
        public boolean hasElapsed(DSDuration duration) {
            long startedAt = getSharedPreferences().getLong(mKey, -1L);
            return startedAt < 0 || System.currentTimeMillis() - startedAt >= duration.getInMs();
        }

        private static SharedPreferences getSharedPreferences() {
            return DSContext.getApplicationContext().getSharedPreferences(GROUP_NAME, Context.MODE_PRIVATE);
        }
    }
}
