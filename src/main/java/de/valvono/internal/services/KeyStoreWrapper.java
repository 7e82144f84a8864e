/*
 * Encrypts and decrypts strings with an RSA key pair held in the Android Keystore under a
 * caller-chosen alias. encrypt generates a fresh key pair for the alias on every call and encrypts
 * with its public key. A matching decrypt call must pass the same alias and the Base64 text that
 * encrypt returned. Both public methods return an empty string on any failure and print the stack
 * trace instead of throwing.
 */
package de.valvono.internal.services;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;

public class KeyStoreWrapper {

    private static String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static String RSA = "RSA";
    /**
     * Concatenates to "RSA/ECB/PKCS1Padding", the same block mode and padding the key spec below
     * allows; the Keystore refuses to initialise a cipher with a mode or padding the key was not
     * generated for.
     */
    private static String TRANSFORMATION_ASYMMETRIC =
            KeyProperties.KEY_ALGORITHM_RSA +"/" +
                    KeyProperties.BLOCK_MODE_ECB + "/" +
                    KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1;


    public String encrypt(String request, String alias, Context context)
    {
        String encryptedString = "";
        try
        {
            // A new key pair is generated for the alias here before every encryption; no existing
            // entry is looked up.
            KeyPair keypair =  createAndroidKeyStoreAsymmetricKey(alias);
            if (keypair != null)
            {
                PublicKey publicKey = keypair.getPublic();
                Cipher input = Cipher.getInstance(TRANSFORMATION_ASYMMETRIC);
                input.init(Cipher.ENCRYPT_MODE, publicKey);
                // PKCS#1 v1.5 padding uses 11 bytes of each RSA block, so input longer than the
                // key's modulus size minus 11 bytes makes doFinal throw, and the method returns an
                // empty string.
                byte[] encrypt = input.doFinal(request.getBytes());
                // Base64.DEFAULT inserts line breaks, and decrypt decodes with the same flag,
                // which accepts them.
                encryptedString = Base64.encodeToString(encrypt, Base64.DEFAULT);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return encryptedString;

    }


    public String decrypt(String request, String alias)
    {
        KeyStore keyStore = null;
        try
        {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            // The Android Keystore is opened by loading with null parameters; it has no stream or
            // password.
            keyStore.load(null);
        }
        catch (KeyStoreException
                | CertificateException
                | IOException
                | NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }

        Key privateKey = null;
        String decryptedString = "";
        try
        {
            // Keystore private keys take no password, hence null; any exception from here on,
            // including the load above having failed, ends with an empty result.
            privateKey = keyStore.getKey(alias, null);
            Cipher output = Cipher.getInstance(TRANSFORMATION_ASYMMETRIC);
            if (privateKey != null)
            {
                output.init(Cipher.DECRYPT_MODE, privateKey);
                byte[] decrypt = output.doFinal(Base64.decode(request, Base64.DEFAULT));
                // Decodes with the platform default charset, matching the getBytes call in
                // encrypt.
                decryptedString = new String(decrypt);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return decryptedString;
    }

    private KeyPair createAndroidKeyStoreAsymmetricKey(String alias)
            throws InvalidAlgorithmParameterException,
            NoSuchProviderException,
            NoSuchAlgorithmException
    {

        KeyPairGenerator generator = KeyPairGenerator
                .getInstance(RSA, ANDROID_KEY_STORE);
        initGeneratorWithKeyGenParameterSpec(generator, alias);
        return generator.generateKeyPair();
    }

    private void initGeneratorWithKeyGenParameterSpec(KeyPairGenerator generator, String alias) throws InvalidAlgorithmParameterException {
        KeyGenParameterSpec.Builder builder =
                new KeyGenParameterSpec.Builder(alias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
        generator.initialize(builder.setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .build());
    }
}
