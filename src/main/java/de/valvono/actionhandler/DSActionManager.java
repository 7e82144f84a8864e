package de.valvono.actionhandler;

import de.valvono.DSInstanceManager;
import de.valvono.app.DSBaseFragment;

import java.util.Stack;

/**
 * This class manages a stack of {@link DSActionHandlerInterface}. The handler on top of the stack
 * executes the actions. If the stack is empty, the handler from
 * {@link DSInstanceManager#getDSActionHandler()} is pushed first.
 */
public class DSActionManager {

    /**
     * This is a shared static stack in which the last element is the top handler.
     */
    private static Stack<DSActionHandlerInterface> sActionHandler = new Stack<>();
    private static DSBaseFragment sCurrentFragment = null;
    private static DSActionState sLatestLaunchedState = DSActionState.ACTION_STATE_NONE;

    /**
     * Register an action handler for the next action.
     *
     * @param actionHandler the action handler
     * @param clearStack    clear all actionhandler
     */
    public static void registerActionHandler(DSActionHandlerInterface actionHandler, boolean clearStack) {
        if (clearStack) {
            sActionHandler.clear();
        }
        // contains() compares with equals(). A handler already anywhere in the stack is not pushed
        // again, so it does not move to the top.
        if (!sActionHandler.contains(actionHandler)) { //we dont add same action handler twice to the stack
            sActionHandler.push(actionHandler);
        }
    }

    /**
     * Register an action handler for the next actions.
     *
     * @param actionHandler the action handler
     */
    public static void registerActionHandler(DSActionHandlerInterface actionHandler) {
        registerActionHandler(actionHandler, false);
    }

    /**
     * Unregister an action handler that was used before.
     */
    public static void popActionHandler() {
        // Throws EmptyStackException when the stack is empty.
        sActionHandler.pop();
    }

    /**
     * Gets the current top ActionHandler
     *
     * @return the Actionhandler or null when no Actionhandler in Stack
     */
    public static DSActionHandlerInterface getTopActionHandler() {
        // Works like peek(), but returns null instead of throwing when the stack is empty.
        return sActionHandler.size() > 0 ? sActionHandler.get(sActionHandler.size() - 1) : null;
    }


    /**
     * get next Actionhandler in stack
     *
     * @param actionHandler
     * @return Actionhandler in stack or given Actionhandler when no other Actionhandler in stack found (e.g. first one)
     */
    public static DSActionHandlerInterface getActionHandlerBelow(DSActionHandlerInterface actionHandler) {
        int index = sActionHandler.indexOf(actionHandler);
        // Returns the given handler itself when it sits at the bottom (index 0) or is not in the
        // stack (index -1).
        return index > 0 ? sActionHandler.elementAt(index - 1) : actionHandler;
    }

    /**
     * execute action for a given state
     *
     * @param state state for the action
     */
    public static void createActionForState(DSActionState state) {
        // The state is recorded before dispatch, even if the handler then does nothing with it.
        sLatestLaunchedState = state;
        // An empty stack gets the default handler pushed, so the stack is never empty after this
        // line.
        if (sActionHandler.empty()) sActionHandler.push(DSInstanceManager.getDSActionHandler());
        DSActionHandlerInterface topActionHandler = sActionHandler.peek();
        if (topActionHandler != null) {
            // The fragment the handler returns becomes the one passed to the next dispatch.
            sCurrentFragment = topActionHandler.executeActionForState(state, sCurrentFragment);
        }
    }

    public static DSActionState getLatestLaunchedState() {
        return sLatestLaunchedState;
    }
}
