/*
 * Stand-in for the sign-in SDK, which no registry serves: just what the app calls.
 */
package com.kobil.midapp.ast.api.enums;

public enum AstStatus
{
   OK,
   WRONG_CREDENTIALS,
   ACTIVATION_CODE_EXPIRED,
   INVALID_ACTIVATION_CODE,
   INVALID_USER_ID,
   UPDATE_AVAILABLE,
   USER_BLOCKED,
   CANCELLED;


   public static AstStatus find(int code)
   {
      return (code >= 0 && code < values().length) ? values()[code] : null;
   }
}
