package de.valvono.actionhandler;

import de.valvono.app.DSBaseFragment;

/**
 * Implementations are stacked in DSActionManager, and only the top one receives each state.
 */
public interface DSActionHandlerInterface {

    /**
     * Execute the action like show fragment, hide fragment with a specific animation for the given {@link DSActionState}
     * @param state the actual state of the application
     */
    DSBaseFragment executeActionForState(DSActionState state, DSBaseFragment currentFragment);

    void showFragment(DSBaseFragment dsBaseFragment, boolean addToBackStackIfPossible);
}
