/*
 * Stand-in for the sign-in SDK, which no registry serves: just what the app calls.
 */
package com.kobil.midapp.ast.api.enums;

public enum AstUpdateStatus
{
   INVALID_STATE,
   INVALID_DEVICE;


   public static AstUpdateStatus find(int code)
   {
      return (code >= 0 && code < values().length) ? values()[code] : null;
   }
}
