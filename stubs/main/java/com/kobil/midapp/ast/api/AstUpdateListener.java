/*
 * Stand-in for the sign-in SDK, which no registry serves: just what the app calls.
 */
package com.kobil.midapp.ast.api;

import com.kobil.midapp.ast.api.enums.AstDeviceType;
import com.kobil.midapp.ast.api.enums.AstStatus;
import com.kobil.midapp.ast.api.enums.AstUpdateStatus;
import com.kobil.midapp.ast.api.enums.AstUpdateType;

public interface AstUpdateListener
{
   void onOpenInfoUrlEnd(AstDeviceType deviceType, AstUpdateStatus status);

   void onUpdateBegin(AstDeviceType deviceType, AstUpdateStatus status);

   void onUpdateInformationAvailable(AstDeviceType deviceType, AstStatus status, String infoUrl, String description,
                                     AstUpdateType updateType, int code);
}
