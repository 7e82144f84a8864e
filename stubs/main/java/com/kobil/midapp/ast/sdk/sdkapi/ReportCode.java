/*
 * Stand-in for the sign-in SDK, which no registry serves: just what the app calls.
 */
package com.kobil.midapp.ast.sdk.sdkapi;

public enum ReportCode
{
   UNEXPECTED_COMMAND_STATE_UNINITIALIZED(1),
   INVALID_DEVICE_TYPE(2);

   private final int code;


   ReportCode(int code)
   {
      this.code = code;
   }


   public final int getCode()
   {
      return code;
   }
}
