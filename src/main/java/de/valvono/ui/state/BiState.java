/*
 * A boolean setting whose storage is left to subclasses: set forwards the value to onSetState and
 * then notifies one listener, and get reads it back through onRetrieveState. withDefault only
 * records a fallback, which subclasses read through getDefault.
 */
package de.valvono.ui.state;

public abstract class BiState {

    /**
     * Storage is written before the listener runs, so a listener that calls get already sees the
     * new value.
     */
    public BiState set(boolean newState) {
        onSetState(newState);
        mOnStateChangedListener.onStateChanged(newState);
        return this;
    }

    public BiState setOnStateChangedListener(OnStateChangedListener listener) {
        this.mOnStateChangedListener = listener;
        return this;
    }

    public boolean get() {
        return onRetrieveState();
    }

    public BiState withDefault(boolean defaultState) {
        this.mDefaultState = defaultState;
        return this;
    }

    protected abstract void onSetState(boolean newState);

    protected abstract boolean onRetrieveState();

    protected boolean getDefault() {
        return this.mDefaultState;
    }


    private boolean mDefaultState = false;

    /**
     * Starts as a no-op listener so set can notify without a null check.
     */
    private OnStateChangedListener mOnStateChangedListener = new DoNothingStateChangedListener();

    private static class EmptyBistate extends BiState {

        @Override
        protected void onSetState(boolean newState) {
            // nothing to do here ...
        }

        @Override
        protected boolean onRetrieveState() {
            return false;
        }
    }

    private class DoNothingStateChangedListener implements OnStateChangedListener {

        @Override
        public void onStateChanged(boolean newState) {
            // this is a dummy listener (do nothing dummy)
        }
    }

    public interface OnStateChangedListener {
        void onStateChanged(boolean newState);
    }


    /**
     * A shared instance whose get is always false and whose set only notifies its listener.
     */
    public static BiState Empty = new EmptyBistate();
}
