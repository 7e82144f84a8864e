/*
 * Stand-in for the sign-in SDK, which no registry serves: just what the app calls.
 */
package com.kobil.midapp.ast.api;

import com.kobil.midapp.ast.api.enums.AstStatus;

public interface AstOfflineFunctionsListener
{
   void onRegisterOfflineFunctionsEnd(AstStatus status);

   void onProvidePinBegin();

   void onProvidePinEnd(AstStatus status, int remainingRetries, int delay);

   void onGenerateSecureSequenceEnd(AstStatus status, byte[] secureSequence);
}
