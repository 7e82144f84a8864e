// Stand-in for the capture SDK's native core: the user service natives of DSUserService. A sign-in
// is plain: it succeeds for any user name while the core is licensed and reports through the
// service's on* callbacks.
package de.capturecore;

import de.valvono.services.DSUserService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = DSUserService.class, isInAndroidSdk = false)
public class ShadowDSUserService {

    @Implementation
    protected static void login(String userName, String password, boolean isRegisterUser, String name, boolean isResetPassword) {
        DSUserService.onLoginStart();
        if (NativeCore.licensed && userName != null && !userName.isEmpty()) {
            NativeCore.userName = userName;
            NativeCore.userLoggedIn = true;
            DSUserService.onLoginWithSuccess();
        } else {
            NativeCore.userLoggedIn = false;
            DSUserService.onLoginWithError();
        }
    }

    @Implementation
    protected static boolean isUserLoggedIn() {
        return NativeCore.userLoggedIn;
    }

    @Implementation
    protected static void logout() {
        NativeCore.userLoggedIn = false;
        DSUserService.onLogoutWithSuccess();
    }

    @Implementation
    protected static void localLogout() {
        NativeCore.userLoggedIn = false;
    }

    @Implementation
    protected static boolean areLatestCredentialsSet() {
        return NativeCore.userName != null;
    }

    @Implementation
    protected static String getLatestUserName() {
        return NativeCore.userName;
    }
}
