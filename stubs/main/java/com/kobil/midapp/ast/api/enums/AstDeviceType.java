/*
 * Stand-in for the sign-in SDK, which no registry serves: just what the app calls.
 */
package com.kobil.midapp.ast.api.enums;

public enum AstDeviceType
{
   VIRTUALDEVICE(0),
   MIDENTITY(1);

   private final int key;


   AstDeviceType(int key)
   {
      this.key = key;
   }


   public final int getKey()
   {
      return key;
   }


   public static AstDeviceType find(int key)
   {
      for (AstDeviceType type : values())
      {
         if (type.key == key)
         {
            return type;
         }
      }

      return null;
   }
}
