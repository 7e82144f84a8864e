/*
 * Adapts the static DSUserService calls to the object-based DSUserServiceInterface. Each method
 * passes its arguments unchanged to the DSUserService method of the same name and returns that
 * result as is. The class holds no state, so every instance behaves alike.
 */
package de.valvono.internal.services;

import de.valvono.DSUserServiceInterface;
import de.valvono.services.DSUserService;

/**
 * Default implementation of the user service interface.
 *
 */
public class DSUserServiceDefaultImpl implements DSUserServiceInterface {

    /**
     * All five arguments, including the remember and guest flags, pass through in the same order
     * without checks.
     */
    @Override
    public void login(String userName, String password, boolean rememberUser, String appVersion, boolean allowGuest) {
        DSUserService.login(userName, password, rememberUser, appVersion, allowGuest);
    }

    @Override
    public void logout() {
        DSUserService.logout();
    }

    @Override
    public boolean isUserLoggedIn() {
        return DSUserService.isUserLoggedIn();
    }

    @Override
    public String getLatestPassword() {
        return DSUserService.getLatestPassword();
    }

    @Override
    public String getLatestUserName() {
        return DSUserService.getLatestUserName();
    }

    @Override
    public boolean areLatestCredentialsSet() {
        return DSUserService.areLatestCredentialsSet();
    }

    @Override
    public String getLastErrorMessageFromLoginRequest() {
        return DSUserService.getLastErrorMessageFromLoginRequest();
    }

    @Override
    public void disableReminderForAppRating() {
        DSUserService.disableReminderForAppRating();
    }

    @Override
    public boolean importData(String filePath, String password) {
        return DSUserService.importData(filePath, password);
    }

    @Override
    public String exportData() {
        return DSUserService.exportData();
    }

    /**
     * The name matches the DSUserService method it forwards to and overrides the interface, so
     * renaming it means changing the interface too.
     */
    @Override
    public void exportDateComplete() {
        DSUserService.exportDateComplete();
    }
}
