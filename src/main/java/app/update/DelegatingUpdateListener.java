/*
 * Wraps an update listener so that the receiver of update callbacks can be swapped at run time
 * while a fixed fallback is kept. Each callback is logged and then forwarded to the current
 * delegate. The delegate starts as the wrapped listener and returns to it whenever setDelegate is
 * given null.
 */
package app.update;

import com.kobil.midapp.ast.api.AstUpdateListener;
import com.kobil.midapp.ast.api.enums.AstDeviceType;
import com.kobil.midapp.ast.api.enums.AstStatus;
import com.kobil.midapp.ast.api.enums.AstUpdateStatus;
import com.kobil.midapp.ast.api.enums.AstUpdateType;

public class DelegatingUpdateListener implements AstUpdateListener
{
   private static final String TAG = AppLog.tagOf(DelegatingUpdateListener.class);
   private final AstUpdateListener original;
   /**
    * setDelegate never stores null itself; it falls back to original instead.
    */
   private AstUpdateListener current;

   public DelegatingUpdateListener(AstUpdateListener listener)
   {
      this.original = listener;
      this.current = this.original;
   }


   public final AstUpdateListener getOriginal()
   {
      return this.original;
   }


   public final void setDelegate(AstUpdateListener listener)
   {
      if (listener == null)
      {
         this.current = this.original;
      }
      else
      {
         this.current = listener;
      }
   }

   public void onOpenInfoUrlEnd(AstDeviceType deviceType, AstUpdateStatus status)
   {
      AppLog.LOG.tag(TAG).message(10670).add(deviceType).message(10671).add(status).message(10672).write();

      // current is read at call time, so a delegate set earlier receives this and every later
      // callback.
      this.current.onOpenInfoUrlEnd(deviceType, status);
   }

   public void onUpdateBegin(AstDeviceType deviceType, AstUpdateStatus status)
   {
      AppLog.LOG.tag(TAG).message(10667).add(deviceType).message(10668).add(status).message(10669).write();

      this.current.onUpdateBegin(deviceType, status);
   }

   public void onUpdateInformationAvailable(AstDeviceType deviceType, AstStatus status, String infoUrl,
                                            String description, AstUpdateType updateType, int code)
   {
      AppLog.LOG.tag(TAG).message(10673).add(deviceType).message(10674).add(status).message(10675).write();

      // All six arguments are forwarded unchanged; only the device type and status are logged.
      this.current.onUpdateInformationAvailable(deviceType, status, infoUrl, description, updateType, code);
   }
}
