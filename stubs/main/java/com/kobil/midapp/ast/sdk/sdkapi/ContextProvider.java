/*
 * Stand-in for the sign-in SDK, which no registry serves: just what the app calls.
 */
package com.kobil.midapp.ast.sdk.sdkapi;

import android.content.Context;

/**
 * Holds the application context that the SDK was started with.
 */
public enum ContextProvider
{
   INSTANCE;

   private Context context;


   public Context getContext()
   {
      return context;
   }


   public void setContext(Context context)
   {
      this.context = context.getApplicationContext();
   }
}
