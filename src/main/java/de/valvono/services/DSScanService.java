/*
 * Keeps camera capture state in two static fields that every caller in the process shares: whether
 * a photo should be taken, and how the capture process ended. Callers read and replace these
 * through static getters and setters, and resetCaptureStates returns both to NOT_INITIALIZED. Each
 * state enum carries an integer code with a reverse lookup from code to constant.
 */
package de.valvono.services;

import de.valvono.utils.DSUtils;

public class DSScanService {

    /**
     * Starts at NOT_INITIALIZED and changes only through setsCapturePhotoState or a reset.
     */
    private static CapturePhotoState sCapturePhotoState = CapturePhotoState.NOT_INITIALIZED;

    /**
     * Starts at NOT_INITIALIZED and changes only through setsCaptureProcessState or a reset.
     */
    private static CaptureProcessState sCaptureProcessState = CaptureProcessState.NOT_INITIALIZED;


    /**
     * Holds the states for capture photo abilities.
     */
    public enum CapturePhotoState {

        /**
         * Default state, also set on reset.
         */
        NOT_INITIALIZED(0),
        /**
         * A photo shall be captured.
         */
        CAPTURE_PHOTO(1);

        private final int mValue;

        CapturePhotoState(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Linear search over the constants by integer code. An unmatched code such as 5 returns
         * null rather than throwing, so callers must check the result. This overload takes an int,
         * unlike the String-based valueOf that every enum gets.
         */
        public static CapturePhotoState valueOf(int value) {
            for (CapturePhotoState item : CapturePhotoState.values()) {
                if (value == item.getValue()) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * Holds the states of the current capture process.
     */
    public enum CaptureProcessState {

        /**
         * Default state, also set on reset.
         */
        NOT_INITIALIZED(0),
        /**
         * If the process has been completed.
         */
        CAPTURE_COMPLETED(1),
        /**
         * If the capture process has been canceled.
         */
        CAPTURE_CANCELED(2);

        private final int mValue;

        CaptureProcessState(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Same lookup as for photo states: 2 gives CAPTURE_CANCELED, and any code outside 0 to 2
         * gives null.
         */
        public static CaptureProcessState valueOf(int value) {
            for (CaptureProcessState item : CaptureProcessState.values()) {
                if (value == item.getValue()) {
                    return item;
                }
            }
            return null;
        }
    }

    public static boolean deviceHasFlash() {
        return DSUtils.deviceHasFlash();
    }

    /**
     * Resets both fields in one call. The two resets touch separate fields, so their order does
     * not matter.
     */
    public static void resetCaptureStates() {
        resetCaptureProcessState();
        resetCapturePhotoState();
    }

    public static CapturePhotoState getCurrentCapturePhotoState() {
        return sCapturePhotoState;
    }

    public static CaptureProcessState getCurrentCaptureProcessState() {
        return sCaptureProcessState;
    }

    public static void resetCaptureProcessState() {
        sCaptureProcessState = CaptureProcessState.NOT_INITIALIZED;
    }

    public static void setsCapturePhotoState(CapturePhotoState sCapturePhotoState) {
        DSScanService.sCapturePhotoState = sCapturePhotoState;
    }

    public static void setsCaptureProcessState(CaptureProcessState sCaptureProcessState) {
        DSScanService.sCaptureProcessState = sCaptureProcessState;
    }

    public static void resetCapturePhotoState() {
        sCapturePhotoState = CapturePhotoState.NOT_INITIALIZED;
    }
}
