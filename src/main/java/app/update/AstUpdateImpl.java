/*
 * Checks update requests from the app and passes valid ones to the native SDK interface. Both
 * request methods run the same two guards in the same order: SDK state first, then device type.
 * When a guard fails, the method reports the status to the update listener, sends a report code to
 * the SDK listener, logs, and returns without touching SdkInterface. When both guards pass, only
 * the device type's key is forwarded, and no listener is called here. createViewIntent is a
 * standalone helper.
 */
package app.update;

import android.content.Intent;

import com.kobil.midapp.ast.api.AstSdkListener;
import com.kobil.midapp.ast.api.AstUpdate;
import com.kobil.midapp.ast.api.AstUpdateListener;
import com.kobil.midapp.ast.api.enums.AstDeviceType;
import com.kobil.midapp.ast.api.enums.AstUpdateStatus;
import com.kobil.midapp.ast.sdk.sdkapi.ReportCode;
import com.kobil.midapp.ast.sdk.sdkapi.SdkInterface;
import com.kobil.midapp.ast.sdk.sdkapi.SdkState;
import com.kobil.midapp.ast.sdk.sdkapi.StateProvider;

/**
 * Implementation of {@link AstUpdate}
 */
public final class AstUpdateImpl implements AstUpdate
{
   /**
    * Queried on every request, so a call made while the SDK is uninitialized is rejected before
    * anything reaches SdkInterface.
    */
   private final StateProvider state;
   private final AstUpdateListener listener;
   /**
    * Created per instance; each request that passes both guards is forwarded to it as the device
    * type's integer key.
    */
   private final SdkInterface sdk = new SdkInterface();
   private final com.kobil.midapp.ast.api.AstSdkListener sdkListener;

   /**
    * Creates a new instance that reports results through the given listeners.
    *
    * @param listener to receive asynchronous callbacks
    */
   public AstUpdateImpl(StateProvider state, AstUpdateListener listener, AstSdkListener sdkListener)
   {
      this.state = state;
      this.listener = listener;
      this.sdkListener = sdkListener;
   }


   /**
    * Creates and returns a view Intent which starts a new task
    *
    * @return an Intent which can be used to start an activity
    */
   public static Intent createViewIntent()
   {
      Intent intent = new Intent(Intent.ACTION_VIEW);

      // NEW_TASK lets the intent be started from a context that is not an Activity, such as an
      // application context.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

      return intent;
   }


   /**
    * See {@link AstUpdate#doOpenInfoUrl}
    */
   public final void doOpenInfoUrl(AstDeviceType deviceType)
   {
      AppLog.LOG.tag("API").message(10683).write();

      // State is checked before the device type, so a null device on an uninitialized SDK is
      // reported as INVALID_STATE, not INVALID_DEVICE.
      if (state.getState() == SdkState.UNINITIALIZED)
      {
         listener.onOpenInfoUrlEnd(deviceType, AstUpdateStatus.INVALID_STATE);
         // The listener is notified before the report is sent; deviceType is passed as received
         // and may be null here.
         sdkListener.onReport(deviceType, ReportCode.UNEXPECTED_COMMAND_STATE_UNINITIALIZED.getCode());

         AppLog.LOG.tag("API").message(10684).add(AstUpdateStatus.INVALID_STATE).message(10685).write();

         return;
      }

      if (deviceType == null)
      {
         // On this path deviceType is known to be null, and null is what the listener receives.
         listener.onOpenInfoUrlEnd(deviceType, AstUpdateStatus.INVALID_DEVICE);
         sdkListener.onReport(deviceType, ReportCode.INVALID_DEVICE_TYPE.getCode());

         AppLog.LOG.tag("API").message(10686).add(AstUpdateStatus.INVALID_DEVICE).message(10687).write();

         return;
      }

      // On success the listener gets no call from this method.
      sdk.doOpenInfoUrl(deviceType.getKey());

      AppLog.LOG.tag("API").message(10688).write();
   }


   /**
    * See {@link AstUpdate#doStartUpdate}
    */
   public final void doStartUpdate(AstDeviceType deviceType)
   {
      AppLog.LOG.tag("API").message(10676).add(deviceType).message(10677).write();

      // The guards match doOpenInfoUrl, but failures go through onUpdateBegin instead of
      // onOpenInfoUrlEnd.
      if (state.getState() == SdkState.UNINITIALIZED)
      {
         listener.onUpdateBegin(deviceType, AstUpdateStatus.INVALID_STATE);
         sdkListener.onReport(deviceType, ReportCode.UNEXPECTED_COMMAND_STATE_UNINITIALIZED.getCode());

         AppLog.LOG.tag("API").message(10678).add(AstUpdateStatus.INVALID_STATE).message(10679).write();

         return;
      }

      if (deviceType == null)
      {
         listener.onUpdateBegin(deviceType, AstUpdateStatus.INVALID_DEVICE);
         sdkListener.onReport(deviceType, ReportCode.INVALID_DEVICE_TYPE.getCode());

         AppLog.LOG.tag("API").message(10680).add(AstUpdateStatus.INVALID_DEVICE).message(10681).write();

         return;
      }

      sdk.doStartUpdate(deviceType.getKey());

      AppLog.LOG.tag("API").message(10682).write();
   }
}
