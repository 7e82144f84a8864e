/*
 * Stand-in for the sign-in SDK, which no registry serves: just what the app calls.
 */
package com.kobil.midapp.ast.api;

import com.kobil.midapp.ast.api.enums.AstConfirmation;
import com.kobil.midapp.ast.api.enums.AstDeviceType;

public interface AstSdk
{
   void init(String localization, byte[] appVersion, String appName);

   void doActivation(AstDeviceType type, char[] pin, String userId, char[] activationCode);

   void doLogin(AstDeviceType type, char[] pin, String userId);

   void doTransaction(AstDeviceType type, AstConfirmation confirmation, String displayData);

   void doDeactivate(String userId);

   AstOfflineFunctions doRegisterOfflineFunctions(AstOfflineFunctionsListener listener);

   void exit(int code);
}
