/*
 * Stand-in for the sign-in SDK, which no registry serves: just what the app calls.
 */
package com.kobil.midapp.ast.api;

import com.kobil.midapp.ast.api.enums.AstDeviceType;

public interface AstUpdate
{
   void doOpenInfoUrl(AstDeviceType deviceType);

   void doStartUpdate(AstDeviceType deviceType);
}
