/*
 * Presents another BiState negated: set(true) stores false in the wrapped state, firing its own
 * listener with false, before this wrapper's listener gets true.
 */
package de.valvono.ui.state;

public class InvertingBiState extends BiState {

    private BiState mOriginalBiState;

    public InvertingBiState(BiState originalBiState) {
        mOriginalBiState = originalBiState;
    }

    @Override
    protected void onSetState(boolean newState) {
        mOriginalBiState.set(!newState);
    }

    @Override
    protected boolean onRetrieveState() {
        return !mOriginalBiState.get();
    }
}
