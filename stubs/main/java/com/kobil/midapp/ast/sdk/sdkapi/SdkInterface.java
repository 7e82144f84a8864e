/*
 * Stand-in for the sign-in SDK, which no registry serves: just what the app calls.
 */
package com.kobil.midapp.ast.sdk.sdkapi;

/**
 * The bridge to the SDK's native part. The stand-in has no native part and no update server:
 * no update is ever pending, and update requests and alerts go nowhere.
 */
public class SdkInterface
{
   /**
    * @return -1 when an update event is pending, else 0
    */
   public int nb_15()
   {
      return 0;
   }


   /**
    * @return the pending update event's fields (device, status, info url, description, type, code)
    */
   public String[] nb_12(long timeout)
   {
      return new String[0];
   }


   public void doAlert(int deviceKey, int callbackId, int code)
   {
   }


   public void doOpenInfoUrl(int deviceKey)
   {
   }


   public void doStartUpdate(int deviceKey)
   {
   }
}
