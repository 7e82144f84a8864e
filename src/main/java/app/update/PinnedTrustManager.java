/*
 * Decides TLS trust by accepting a server only if it presents exactly one certificate whose serial
 * number matches a fixed value. createSocketFactory installs a new instance as the only trust
 * manager of a TLS SSLContext, so connections built from that factory use this check in place of
 * the platform's default trust manager. Client certificates are always rejected. The hostname
 * verifier logs the host and then defers to the platform default verifier.
 */
package app.update;

import java.math.BigInteger;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class PinnedTrustManager implements X509TrustManager
{
   private static final String TAG = AppLog.tagOf(PinnedTrustManager.class);
   // only a server certificate with this serial number is accepted
   private BigInteger expectedSerial = new BigInteger("11337252888665319974");


   public static HostnameVerifier newHostnameVerifier()
   {
      return new HostnameVerifier()
      {
         public boolean verify(String hostname, SSLSession session)
         {
            AppLog.LOG.tag(TAG).message(10335).addDetail(hostname).write();

            // The hostname check itself is left entirely to the default verifier; this wrapper
            // only adds logging.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
         }
      };
   }


   public static SSLSocketFactory createSocketFactory() throws KeyManagementException, NoSuchAlgorithmException
   {
      SSLContext context = SSLContext.getInstance("TLS");
      // Null key managers and a null SecureRandom select the provider defaults; only trust
      // management is replaced.
      context.init(null, new TrustManager[]{new PinnedTrustManager()}, null);

      return context.getSocketFactory();
   }


   public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
   {
      AppLog.LOG.tag(TAG).message(10329).addString(authType).message(10330).write();

      // Thrown unconditionally, so no client chain ever passes this manager.
      throw new CertificateException("CLIENT_AUTH_NOT_SUPPORTED");
   }


   public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
   {
      for (X509Certificate cert : chain)
      {
         AppLog.LOG.tag(TAG).message(10331).addString(cert.toString()).write();
      }

      // A chain with zero certificates or with several is refused before any serial is read, so
      // chain[0] exists below.
      if (chain.length != 1)
      {
         AppLog.LOG.tag(TAG).message(10332).addNumber(chain.length).write();

         throw new CertificateException("invalid chain length");
      }

      BigInteger serial = chain[0].getSerialNumber();
      // compareTo returning 0 means numeric equality of the two serials.
      boolean serialValid = serial.compareTo(expectedSerial) == 0;

      if (!serialValid)
      {
         AppLog.LOG.tag(TAG).message(10333).addString(chain[0].toString()).write();

         throw new CertificateException("invalid certificate");
      }
   }


   public X509Certificate[] getAcceptedIssuers()
   {
      AppLog.LOG.tag(TAG).message(10334).write();

      return null;
   }
}
