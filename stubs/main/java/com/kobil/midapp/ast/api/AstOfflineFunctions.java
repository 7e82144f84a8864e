/*
 * Stand-in for the sign-in SDK, which no registry serves: just what the app calls.
 */
package com.kobil.midapp.ast.api;

import com.kobil.midapp.ast.api.enums.AstConfirmation;

public interface AstOfflineFunctions
{
   void doGenerateSecureSequence(byte[] challenge);

   void doProvidePin(AstConfirmation confirmation, byte[] pin);
}
