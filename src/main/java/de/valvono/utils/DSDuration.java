/*
 * Represents a length of time convertible to milliseconds; Days multiplies its day count by
 * 86,400,000, so 2 days give 172,800,000.
 */
package de.valvono.utils;

public abstract class DSDuration {
    private static final long MILLISECONDS_PER_DAY = 24L * 60 * 60 * 1000;

    public abstract long getInMs();

    public static class Days extends DSDuration {

        private int days;

        Days(int days) {
            this.days = days;
        }

        @Override
        public long getInMs() {
            return days * MILLISECONDS_PER_DAY;
        }
    }
}
