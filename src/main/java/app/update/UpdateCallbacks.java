/*
 * Turns update events from the native layer into AstUpdateListener calls. Each of the three nested
 * dispatchers converts integer codes to enums and calls the shared static listener. On any
 * Throwable, a dispatcher logs it and raises a native alert carrying its site code instead of
 * letting it propagate. Update information is paired per device group: the MIDENTITY slot and the
 * default slot each hold at most one pending UpdateInfo. The listener is notified only on the
 * second of two arrivals, from either dispatchUpdateInfo or dispatchInfoAvailable. All state is
 * static, so the most recently constructed instance decides the listener for every dispatch.
 */
package app.update;

import com.kobil.midapp.ast.api.AstUpdateListener;
import com.kobil.midapp.ast.api.enums.AstDeviceType;
import com.kobil.midapp.ast.api.enums.AstStatus;
import com.kobil.midapp.ast.api.enums.AstUpdateStatus;
import com.kobil.midapp.ast.api.enums.AstUpdateType;
import com.kobil.midapp.ast.sdk.sdkapi.SdkInterface;

import java.util.ArrayList;
import java.util.List;

public class UpdateCallbacks
{
   /**
    * Pending record for MIDENTITY; null means neither half of the pair has arrived yet.
    */
   static UpdateInfo midentityInfo;
   /**
    * One shared pending slot for every device type other than MIDENTITY.
    */
   static UpdateInfo defaultInfo;
   static AstUpdateListener listener;

   private static final String TAG = AppLog.tagOf(UpdateCallbacks.class);


   public UpdateCallbacks(AstUpdateListener listener)
   {
      // Writes the static field, replacing any listener set by an earlier instance.
      UpdateCallbacks.listener = listener;
   }


   public static void pollUpdates()
   {
      SdkInterface sdkIf = new SdkInterface();
      // Polling continues only when nb_15 returns -1; any other value returns with nothing
      // dispatched.
      if (sdkIf.nb_15() != -1)
      {
         return;
      }

      // params is read by position: 0 device code, 1 status, 2 info URL, 3 description, 4 update
      // type code, 5 code. A non-numeric entry or a shorter array throws here, in pollUpdates,
      // outside the dispatchers' catch blocks.
      String[] params = sdkIf.nb_12(0L);

      // One device and status pair drives all three callbacks in this order: onUpdateBegin, then
      // onOpenInfoUrlEnd, then the paired info step.
      UpdateBeginDispatcher.dispatchUpdateBegin(Integer.parseInt(params[0]), Integer.parseInt(params[1]));
      OpenInfoUrlEndDispatcher.dispatchOpenInfoUrlEnd(Integer.parseInt(params[0]), Integer.parseInt(params[1]));
      InfoAvailableDispatcher.dispatchInfoAvailable(Integer.parseInt(params[0]), Integer.parseInt(params[1]),
                                                    params[2], params[3], Integer.parseInt(params[4]),
                                                    Integer.parseInt(params[5]));
   }


   public static void dispatchUpdateInfo(AstDeviceType deviceType)
   {
      AppLog.LOG.tag(TAG).message(10663).add(deviceType).write();

      // The first call for a group stores an empty UpdateInfo as a marker; the second notifies
      // with whatever the slot holds and clears it. Example: if dispatchInfoAvailable filled the
      // slot first, this call delivers its data. Two calls in a row with nothing in between
      // deliver the empty record, which has null fields and code 0.
      if (deviceType == AstDeviceType.MIDENTITY)
      {
         if (midentityInfo != null)
         {
            notifyListener(midentityInfo);
            midentityInfo = null;
         }
         else
         {
            midentityInfo = new UpdateInfo();
         }
      }
      else
      {
         if (defaultInfo != null)
         {
            notifyListener(defaultInfo);
            defaultInfo = null;
         }
         else
         {
            defaultInfo = new UpdateInfo();
         }
      }
   }


   private static void notifyListener(UpdateInfo update)
   {
      // Without a listener this only logs, but the caller still clears the slot, so that update is
      // dropped.
      if (listener != null)
      {
         AppLog.LOG.tag(TAG).message(10664).addString(update.toString()).message(10665).write();

         listener.onUpdateInformationAvailable(update.deviceType, update.status, update.infoUrl, update.description,
                                               update.updateType, update.code);
      }
      else
      {
         AppLog.LOG.tag(TAG).message(10666).write();
      }
   }


   public static Object[][] getNativeCallbacks()
   {
      List<Object[]> callbacks = new ArrayList<Object[]>();

      callbacks.add(ClassDescriptors.describe(UpdateBeginDispatcher.class));
      callbacks.add(ClassDescriptors.describe(OpenInfoUrlEndDispatcher.class));
      callbacks.add(ClassDescriptors.describe(InfoAvailableDispatcher.class));

      // Passing an array of the exact size lets toArray fill it directly instead of allocating
      // another.
      Object[][] result = new Object[callbacks.size()][];

      return callbacks.toArray(result);
   }


   public static class UpdateBeginDispatcher
   {
      public static void dispatchUpdateBegin(int deviceType, int status)
      {
         try
         {
            AstDeviceType device = AstDeviceType.find(deviceType);
            AstUpdateStatus code = AstUpdateStatus.find(status);

            AppLog.LOG.tag(TAG).message(10650).add(device).message(10651).add(code).message(10652).write();

            // listener is static and stays null until an UpdateCallbacks is constructed; the
            // resulting NullPointerException is caught below like any other failure.
            listener.onUpdateBegin(device, code);
         }
         catch (Throwable t)
         {
            // Catching Throwable keeps any failure, errors included, from escaping to the code
            // that invoked the dispatcher; doAlert reports it instead.
            AppLog.LOG.tag(TAG).message(10653).add(t).message(10654).write();

            SdkInterface sdkIf = new SdkInterface();
            // The alert always names VIRTUALDEVICE and the update listener callback id, whatever
            // device the event was for; only the site code differs between the three dispatchers.
            sdkIf.doAlert(AstDeviceType.VIRTUALDEVICE.getKey(),
                          NativeCallbackId.JNI_UPDATE_LISTENER.getId(),
                          UncheckedExceptionSite.UNCHECKED_EXCEPTION_ON_UPDATE_BEGIN.code);
         }
      }
   }

   public static class OpenInfoUrlEndDispatcher
   {
      public static void dispatchOpenInfoUrlEnd(int deviceType, int status)
      {
         try
         {
            AstDeviceType device = AstDeviceType.find(deviceType);
            AstUpdateStatus code = AstUpdateStatus.find(status);

            AppLog.LOG.tag(TAG).message(10655).add(device).message(10656).add(code).message(10657).write();

            listener.onOpenInfoUrlEnd(device, code);
         }
         catch (Throwable t)
         {
            AppLog.LOG.tag(TAG).message(10658).add(t).message(10659).write();

            SdkInterface sdkIf = new SdkInterface();
            sdkIf.doAlert(AstDeviceType.VIRTUALDEVICE.getKey(),
                          NativeCallbackId.JNI_UPDATE_LISTENER.getId(),
                          UncheckedExceptionSite.UNCHECKED_EXCEPTION_ON_OPEN_INFO_URL_END.code);
         }
      }
   }

   public static class InfoAvailableDispatcher
   {
      public static void dispatchInfoAvailable(int deviceCode, int statusCode, String infoUrl, String description,
                                               int updateTypeCode, int code)
      {
         try
         {
            AstDeviceType deviceType = AstDeviceType.find(deviceCode);

            AppLog.LOG.tag(TAG).message(10660).add(deviceType).write();

            // Uses the same pairing as dispatchUpdateInfo. If a marker or an earlier record is
            // pending, it is overwritten with this data and delivered; otherwise this data is
            // stored to wait for the other call. Two info events in a row therefore deliver the
            // second one's data.
            if (deviceType == AstDeviceType.MIDENTITY)
            {
               if (midentityInfo != null)
               {
                  midentityInfo.set(AstDeviceType.find(deviceCode), AstStatus.find(statusCode),
                                    AstUpdateType.find(updateTypeCode), infoUrl, description, code);

                  notifyListener(midentityInfo);

                  midentityInfo = null;
               }
               else
               {
                  midentityInfo =
                     new UpdateInfo(AstDeviceType.find(deviceCode), AstStatus.find(statusCode),
                                    AstUpdateType.find(updateTypeCode), infoUrl, description, code);
               }
            }
            else
            {
               if (defaultInfo != null)
               {
                  defaultInfo.set(AstDeviceType.find(deviceCode), AstStatus.find(statusCode),
                                  AstUpdateType.find(updateTypeCode), infoUrl, description, code);

                  notifyListener(defaultInfo);

                  defaultInfo = null;
               }
               else
               {
                  defaultInfo = new UpdateInfo(AstDeviceType.find(deviceCode), AstStatus.find(statusCode),
                                               AstUpdateType.find(updateTypeCode), infoUrl, description, code);
               }
            }
         }
         catch (Throwable t)
         {
            AppLog.LOG.tag(TAG).message(10661).add(t).message(10662).write();

            SdkInterface sdkIf = new SdkInterface();
            sdkIf.doAlert(AstDeviceType.VIRTUALDEVICE.getKey(),
                          NativeCallbackId.JNI_UPDATE_LISTENER.getId(),
                          UncheckedExceptionSite.UNCHECKED_EXCEPTION_ON_UPDATE_INFORMATION_AVAILABLE.code);
         }
      }
   }
}
