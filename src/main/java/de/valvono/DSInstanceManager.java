/*
 * Lazily creates and caches one default manager, user service and action handler in static fields,
 * returning the same object on later calls.
 */
package de.valvono;

import de.valvono.actionhandler.DSActionHandlerDefaultImpl;
import de.valvono.actionhandler.DSActionHandlerInterface;
import de.valvono.app.DSApplicationContextInterface;
import de.valvono.internal.services.DSManagerDefaultImpl;
import de.valvono.internal.services.DSUserServiceDefaultImpl;
import de.valvono.singleton.DSLogic;

public class DSInstanceManager {

    private static DSManagerInterface sDsManagerInstance = null;

    private static DSUserServiceInterface sUserServiceInterface = null;

    private static DSActionHandlerInterface sActionHandlerInterface = null;

    public static DSManagerInterface getDsManager() {
        if (sDsManagerInstance == null) {
            sDsManagerInstance = new DSManagerDefaultImpl();
            // The cast assumes the default manager also implements DSApplicationContextInterface.
            // Registering it here lets DSContext fall back to its context and foreground state, so
            // the first getDsManager call should happen early.
            DSLogic.getInstance().setCurrentApplication((DSApplicationContextInterface) sDsManagerInstance);
        }
        return sDsManagerInstance;
    }

    public static DSUserServiceInterface getDsUserService() {
        if (sUserServiceInterface == null) {
            sUserServiceInterface = new DSUserServiceDefaultImpl();
        }
        return sUserServiceInterface;
    }

    public static DSActionHandlerInterface getDSActionHandler() {
        if (sActionHandlerInterface == null) {
            sActionHandlerInterface = new DSActionHandlerDefaultImpl();
        }
        return sActionHandlerInterface;
    }

}
