/*
 * Stand-in for part of the sign-in SDK (its package app.update), which no registry serves.
 */
package app.update;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES on single 16-byte blocks.
 */
public final class BlockCipher
{
   private Cipher cipher;


   public void setKey(byte[] key)
   {
      try
      {
         cipher = Cipher.getInstance("AES/ECB/NoPadding");
         cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
      }
      catch (GeneralSecurityException e)
      {
         throw new IllegalArgumentException(e);
      }
   }


   public void encryptBlock(byte[] in, byte[] out)
   {
      try
      {
         cipher.doFinal(in, 0, 16, out, 0);
      }
      catch (GeneralSecurityException e)
      {
         throw new IllegalStateException(e);
      }
   }
}
