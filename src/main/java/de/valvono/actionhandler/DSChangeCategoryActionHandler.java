/*
 * Handler placed on the DSActionManager stack for a contract choice. The handler below shows the
 * contract list, and this one removes itself on selection or cancel.
 */
package de.valvono.actionhandler;

import de.valvono.app.DSBaseFragment;
import de.valvono.singleton.DSWorkflow;

public class DSChangeCategoryActionHandler extends DSActionHandlerDefaultImpl {

    public DSChangeCategoryActionHandler() {

    }

    @Override
    public DSBaseFragment executeActionForState(DSActionState state, DSBaseFragment currentFragment) {
        mCurrentFragment = currentFragment;
        switch (state) {
            case ACTION_STATE_CONTRACTS_LISTED:
                // The fragment returned by the handler below becomes the current one.
                mCurrentFragment = DSActionManager.getActionHandlerBelow(this).executeActionForState(state, mCurrentFragment);
                break;
            case ACTION_STATE_CONTRACT_SELECTED:
                // It pops before notifying DSWorkflow, so any state that call dispatches reaches
                // the handler below.
                DSActionManager.popActionHandler();
                DSWorkflow.getInstance().onDocumentSelected();
                break;
            case ACTION_STATE_CONTRACT_SELECTION_CANCELED:
                DSActionManager.popActionHandler();
                break;

        }
        return mCurrentFragment;
    }
}
