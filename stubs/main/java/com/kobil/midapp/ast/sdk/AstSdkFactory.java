/*
 * Stand-in for the sign-in SDK, which no registry serves: just what the app calls.
 */
package com.kobil.midapp.ast.sdk;

import android.content.Context;

import com.kobil.midapp.ast.api.AstSdk;
import com.kobil.midapp.ast.api.AstSdkListener;
import com.kobil.midapp.ast.sdk.sdkapi.ContextProvider;

public final class AstSdkFactory
{
   public static AstSdk getSdk(Context context, AstSdkListener listener)
   {
      ContextProvider.INSTANCE.setContext(context);
      return new AstSdkStandIn(context, listener);
   }
}
