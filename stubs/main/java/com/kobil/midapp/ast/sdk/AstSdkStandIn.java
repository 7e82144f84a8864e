/*
 * Stand-in for the sign-in SDK, which no registry serves: just what the app calls.
 *
 * It keeps one activated user with its PIN, the PIN retry counter and the blocked flag in the
 * app's SharedPreferences, hands out random one-time passwords on login and answers every call
 * with the callbacks the app waits for, one after another on a background thread per instance.
 * There is no server behind it: the host hands over server transactions with
 * handOverTransaction, and a server stand-in checks login passwords with isValidOtp.
 */
package com.kobil.midapp.ast.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.kobil.midapp.ast.api.AstOfflineFunctions;
import com.kobil.midapp.ast.api.AstOfflineFunctionsListener;
import com.kobil.midapp.ast.api.AstSdk;
import com.kobil.midapp.ast.api.AstSdkListener;
import com.kobil.midapp.ast.api.enums.AstConfirmation;
import com.kobil.midapp.ast.api.enums.AstConfirmationType;
import com.kobil.midapp.ast.api.enums.AstDeviceType;
import com.kobil.midapp.ast.api.enums.AstStatus;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AstSdkStandIn implements AstSdk, AstOfflineFunctions
{
   static final int PIN_RETRIES = 3;

   private static final String PREFERENCES = "sign_in_sdk_stand_in";
   private static final String KEY_USER_ID = "userId";
   private static final String KEY_PIN = "pin";
   private static final String KEY_RETRIES = "retries";
   private static final String KEY_BLOCKED = "blocked";
   private static final AstDeviceType DEVICE = AstDeviceType.VIRTUALDEVICE;

   private static final SecureRandom RANDOM = new SecureRandom();
   // the latest instance per listener; a server transaction goes to each of them
   private static final Map<AstSdkListener, WeakReference<AstSdkStandIn>> INSTANCES = new WeakHashMap<>();
   private static final Set<String> ISSUED_OTPS = Collections.synchronizedSet(new HashSet<>());
   private static final Object IDLE = new Object();
   private static int pending;

   private final SharedPreferences store;
   private final AstSdkListener listener;
   private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, r -> {
      Thread thread = new Thread(r, "sign-in-sdk");
      thread.setDaemon(true);
      return thread;
   });
   private AstOfflineFunctionsListener offlineListener;
   // a new number for every init and exit; callbacks of an ended session are dropped
   private volatile int session;
   private volatile boolean open;
   private volatile boolean loggedIn;


   AstSdkStandIn(Context context, AstSdkListener listener)
   {
      this.store = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
      this.listener = listener;
      executor.setKeepAliveTime(1, TimeUnit.SECONDS);
      executor.allowCoreThreadTimeOut(true);
      synchronized (INSTANCES)
      {
         INSTANCES.put(listener, new WeakReference<>(this));
      }
   }


   /**
    * Hands a server transaction (the JSON the app shows and confirms, e.g. {"documentId":"..."})
    * to every started session with a logged-in user: each gets onTransactionBegin.
    *
    * @return whether a session took it
    */
   public static boolean handOverTransaction(String displayData)
   {
      boolean taken = false;
      synchronized (INSTANCES)
      {
         for (WeakReference<AstSdkStandIn> instance : INSTANCES.values())
         {
            AstSdkStandIn sdk = instance.get();
            if (sdk != null && sdk.open && sdk.loggedIn)
            {
               sdk.post(() -> sdk.listener.onTransactionBegin(DEVICE, displayData, AstConfirmationType.OK_CANCEL));
               taken = true;
            }
         }
      }
      return taken;
   }


   /**
    * Checks a one-time password that a login of userId got with onLoginEnd. Each one is valid once.
    */
   public static boolean isValidOtp(String userId, String otp)
   {
      return ISSUED_OTPS.remove(userId + "\n" + otp);
   }


   /**
    * Waits until no callback of any instance is queued or running.
    *
    * @return false if that took longer than timeoutMillis
    */
   public static boolean awaitIdle(long timeoutMillis) throws InterruptedException
   {
      long end = System.currentTimeMillis() + timeoutMillis;
      synchronized (IDLE)
      {
         while (pending > 0)
         {
            long left = end - System.currentTimeMillis();
            if (left <= 0)
            {
               return false;
            }
            IDLE.wait(left);
         }
      }
      return true;
   }


   public void init(String localization, byte[] appVersion, String appName)
   {
      session++;
      open = true;
      loggedIn = false;
      String userId = store.getString(KEY_USER_ID, null);
      if (userId == null)
      {
         post(() -> listener.onActivationBegin(DEVICE));
      }
      else
      {
         post(() -> listener.onLoginBegin(DEVICE, users(userId)));
      }
   }


   public void doActivation(AstDeviceType type, char[] pin, String userId, char[] activationCode)
   {
      AstStatus status;
      if (userId == null || userId.isEmpty())
      {
         status = AstStatus.INVALID_USER_ID;
      }
      else if (activationCode == null || activationCode.length == 0)
      {
         status = AstStatus.INVALID_ACTIVATION_CODE;
      }
      else
      {
         store.edit().putString(KEY_USER_ID, userId).putString(KEY_PIN, new String(pin))
              .putInt(KEY_RETRIES, PIN_RETRIES).putBoolean(KEY_BLOCKED, false).commit();
         status = AstStatus.OK;
      }
      post(() -> listener.onActivationEnd(type, status));
      if (status == AstStatus.OK)
      {
         post(() -> listener.onLoginBegin(type, users(userId)));
      }
   }


   public void doLogin(AstDeviceType type, char[] pin, String userId)
   {
      String user = store.getString(KEY_USER_ID, null);
      AstStatus status = (user == null || !user.equals(userId)) ? AstStatus.INVALID_USER_ID : checkPin(pin);
      String otp = null;
      if (status == AstStatus.OK)
      {
         otp = String.format("%08d", RANDOM.nextInt(100000000));
         ISSUED_OTPS.add(userId + "\n" + otp);
         loggedIn = true;
      }
      String loginOtp = otp;
      int retries = store.getInt(KEY_RETRIES, 0);
      post(() -> listener.onLoginEnd(type, status, loginOtp, userId, retries, 0));
   }


   public void doTransaction(AstDeviceType type, AstConfirmation confirmation, String displayData)
   {
      AstStatus status = confirmation == AstConfirmation.OK ? AstStatus.OK : AstStatus.CANCELLED;
      post(() -> listener.onTransactionEnd(type, status));
   }


   public void doDeactivate(String userId)
   {
      List<String> users = users(store.getString(KEY_USER_ID, null));
      AstStatus status = users.contains(userId) ? AstStatus.OK : AstStatus.INVALID_USER_ID;
      if (status == AstStatus.OK)
      {
         store.edit().clear().commit();
         loggedIn = false;
      }
      post(() -> listener.onDeactivateEnd(status, users));
   }


   public AstOfflineFunctions doRegisterOfflineFunctions(AstOfflineFunctionsListener offlineListener)
   {
      this.offlineListener = offlineListener;
      // answered after a pause, as after a server round trip: the caller first keeps the result
      post(() -> offlineListener.onRegisterOfflineFunctionsEnd(AstStatus.OK), 100);
      return this;
   }


   public void doGenerateSecureSequence(byte[] challenge)
   {
      post(() -> offlineListener.onProvidePinBegin());
   }


   public void doProvidePin(AstConfirmation confirmation, byte[] pin)
   {
      AstStatus status = confirmation != AstConfirmation.OK ? AstStatus.CANCELLED
         : checkPin(new String(pin, StandardCharsets.UTF_8).toCharArray());
      byte[] sequence = null;
      if (status == AstStatus.OK)
      {
         sequence = new byte[32];
         RANDOM.nextBytes(sequence);
      }
      byte[] secureSequence = sequence;
      int retries = store.getInt(KEY_RETRIES, 0);
      post(() -> offlineListener.onProvidePinEnd(status, retries, 0));
      post(() -> offlineListener.onGenerateSecureSequenceEnd(status, secureSequence));
   }


   /**
    * Ends the session: no more callbacks until the next init.
    */
   public void exit(int code)
   {
      session++;
      open = false;
      loggedIn = false;
   }


   /**
    * Compares pin with the stored PIN. A wrong one counts the retries down, and at 0 the
    * installation is blocked until the user is deactivated; a right one resets them.
    */
   private AstStatus checkPin(char[] pin)
   {
      if (store.getBoolean(KEY_BLOCKED, false))
      {
         return AstStatus.USER_BLOCKED;
      }
      if (pin != null && new String(pin).equals(store.getString(KEY_PIN, null)))
      {
         store.edit().putInt(KEY_RETRIES, PIN_RETRIES).commit();
         return AstStatus.OK;
      }
      int retries = store.getInt(KEY_RETRIES, 0) - 1;
      store.edit().putInt(KEY_RETRIES, retries).putBoolean(KEY_BLOCKED, retries <= 0).commit();
      return AstStatus.WRONG_CREDENTIALS;
   }


   private static List<String> users(String userId)
   {
      List<String> users = new ArrayList<>();
      if (userId != null)
      {
         users.add(userId);
      }
      return users;
   }


   private void post(Runnable callback)
   {
      post(callback, 0);
   }


   private void post(Runnable callback, long delayMillis)
   {
      if (!open)
      {
         return;
      }
      int started = session;
      synchronized (IDLE)
      {
         pending++;
      }
      executor.schedule(() -> {
         try
         {
            if (session == started)
            {
               callback.run();
            }
         }
         finally
         {
            synchronized (IDLE)
            {
               pending--;
               IDLE.notifyAll();
            }
         }
      }, delayMillis, TimeUnit.MILLISECONDS);
   }
}
