/*
 * Stand-in for the sign-in SDK, which no registry serves: just what the app calls.
 */
package com.kobil.midapp.ast.api.enums;

public enum AstUpdateType
{
   ;


   public static AstUpdateType find(int code)
   {
      return (code >= 0 && code < values().length) ? values()[code] : null;
   }
}
