package app.update;

import com.kobil.midapp.ast.sdk.sdkapi.ContextProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class LibraryVerifier
{
   private static byte[] publicKeyEncoded;

   static
   {
      AppLog.tagOf(LibraryVerifier.class);

      // X.509 (DER) encoded RSA public key that signs the native library
      publicKeyEncoded = new byte[] { /* PUBLIC_KEY_BYTES */ };

      NativeLibrary.load();
   }


   private static String readLibraryPath(File procMapsFile) throws IOException
   {
      FileReader reader = new FileReader(procMapsFile);
      BufferedReader bufReader = new BufferedReader(reader);

      for (String line = bufReader.readLine(); line != null; line = bufReader.readLine())
      {
         if (line.endsWith("libnb.so") &&
             line.contains(ContextProvider.INSTANCE.getContext().getPackageName()))
         {
            // the path is the last column of the mapping line
            String result;
            bufReader.close();
            result = line.substring(line.lastIndexOf(" ") + 1, line.length());
            return result;
         }
      }

      bufReader.close();
      return "";
   }


   public static boolean verifyLibrary() throws IOException, InvalidKeyException, NoSuchAlgorithmException,
                                                NoSuchProviderException, InvalidKeySpecException, BadPaddingException,
                                                IllegalBlockSizeException, NoSuchPaddingException
   {
      // number of bytes at the end of the library file which are not digested
      final int offset = 256;

      // number of bytes at the end of library containing signature
      final int signatureLength = 256;

      // number of bytes of hash contained in decrypted signature block
      final int hashLength = 32;

      File file = new File("/proc/self/maps");
      if (!file.exists())
      {
         throw new IOException("Could not find proc maps file");
      }

      String libPath = readLibraryPath(file);
      File libFile = new File(libPath);
      if (!libFile.exists())
      {
         throw new IOException("Could not find libnb file");
      }

      // get key factory to retrieve public key
      KeyFactory keyFactory = null;
      boolean foundRsa  = false;
      try
      {
         keyFactory = KeyFactory.getInstance("RSA");
         foundRsa = true;
      }
      catch (NoSuchAlgorithmException e)
      {
         // ignore it, we try RSA from the BC provider in next step
      }
      finally
      {
        if (!foundRsa)
        {
          keyFactory = KeyFactory.getInstance("RSA", "BC");
        }
      }

      PublicKey key = keyFactory.generatePublic(new X509EncodedKeySpec(publicKeyEncoded));

      InputStream fis = new FileInputStream(libFile);

      // digest the library file and decrypt the signature at the end of file
      MessageDigest digest = MessageDigest.getInstance("SHA256");

      long limit = libFile.length();
      long readCount = offset;
      while ((limit -= readCount) > 0)
      {
         readCount = Math.min(limit, 8192);
         digest.update(readFully(fis, (int) readCount));
      }

      byte [] hashResult = digest.digest();

      // note: calling readFully again must return the last bytes of file
      byte [] signature = readFully(fis, signatureLength);
      fis.close();

      // decrypt the signature block using public key
      final String algorithmName = "RSA";
      Cipher cipher;
      cipher = Cipher.getInstance(algorithmName);
      cipher.init(Cipher.DECRYPT_MODE, key);
      byte[] verificationHash = cipher.doFinal(signature);

      // compare hash result from decrypted signature to the hash we write in this digest
      byte[] decryptedHash = new byte[hashLength];
      System.arraycopy(verificationHash, verificationHash.length - hashLength, decryptedHash, 0, hashLength);

      return Arrays.equals(hashResult, decryptedHash);
   }


   /**
    * Reads "length" number of bytes from stream (or fails with IOException).
    */
   private static byte[] readFully(InputStream in, int length) throws IOException
   {
      byte[] buf = new byte[length];

      int readBytes;
      for (readBytes = 0; readBytes < buf.length; )
      {
         int result = in.read(buf, readBytes, buf.length - readBytes);
         if (result < 0)
         {
            // stream ended before requested length of data has been supplied
            break;
         }

         readBytes += result;
      }

      if (readBytes < buf.length)
      {
         throw new IOException("read failed");
      }

      return buf;
   }


   /**
    * Encrypts or decrypts the given data with the block cipher in counter mode.
    *
    * @param key  to use for encryption
    * @param iv   initial counter value
    * @param data Raw data to be encrypted
    * @return encrypted data
    */
   public static byte[] counterModeCrypt(byte[] key, byte[] iv, byte[] data)
   {
      BlockCipher aes = new BlockCipher();
      aes.setKey(key);

      byte[] ctr = Arrays.copyOf(iv, iv.length);
      byte[] result = new byte[data.length];

      int offset = 0;
      while (offset <= data.length)
      {
         byte[] buffer = new byte[16];
         aes.encryptBlock(ctr, buffer);

         int blockSize = 16;

         if (offset + blockSize > result.length)
         {
            blockSize = result.length - offset;
         }

         for (int i = 0; i < blockSize; i++)
         {
            result[offset + i] = (byte) (data[offset + i] ^ buffer[i]);
         }

         // increment the counter, carrying into the higher bytes
         for (int i = ctr.length - 1; ++ctr[i] == 0 && i != 0; --i);

         offset += 16;
      }

      return result;
   }


   public static byte[] decrypt(byte[] key, byte[] iv, byte[] data)
   {
      return counterModeCrypt(key, iv, data);
   }

}
