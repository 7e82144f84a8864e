/*
 * Uses reflection to replace the static handler of the platform WebViewCore class with a proxy on
 * the same Looper. The proxy logs and discards messages whose what equals 193 and passes every
 * other message to the replaced handler. After one successful run, install returns true at once.
 * It logs and returns false when the class or field is missing or inaccessible.
 */
package app.update;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.reflect.Field;

public class WebCoreHandlerProxy extends Handler
{
   private static final String TAG = AppLog.tagOf(WebCoreHandlerProxy.class);
   private static boolean installed = false;
   private Handler original;
   private static Handler webCoreHandler;


   private WebCoreHandlerProxy(Handler original, Looper looper)
   {
      super(looper);
      this.original = original;
   }


   public static boolean install()
   {
      // the hook is installed only once
      if (installed && (webCoreHandler != null))
      {
         return true;
      }

      Log.d("ProxyWebCoreHandler", "set new WebViewCoreHandler");

      try
      {
         // When the class or the field is absent, control reaches a catch below and install
         // returns false.
         Class clazz = Class.forName("android.webkit.WebViewCore");
         Field field = clazz.getDeclaredField("sWebCoreHandler");
         field.setAccessible(true);
         // For a static field the object argument to get is ignored, so passing the class works.
         Handler handler = (Handler) field.get(clazz);

         // Reusing the original handler's Looper keeps message handling on the same thread.
         webCoreHandler = new WebCoreHandlerProxy(handler, handler.getLooper());
         field.set(clazz, webCoreHandler);

         installed = true;

         return true;
      }
      catch (ClassNotFoundException e)
      {
         AppLog.LOG.tag(TAG).message(10325).add(e).write();
      }
      catch (NoSuchFieldException e)
      {
         AppLog.LOG.tag(TAG).message(10326).add(e).write();
      }
      catch (IllegalArgumentException e)
      {
         AppLog.LOG.tag(TAG).message(10327).add(e).write();
      }
      catch (IllegalAccessException e)
      {
         AppLog.LOG.tag(TAG).message(10328).add(e).write();
      }

      return false;
   }


   @Override
   public void handleMessage(Message msg)
   {
      if (msg.what == 193)
      {
         AppLog.LOG.tag(TAG).message(10324).write();
      }
      else
      {
         // Calls handleMessage directly rather than re-posting, so the original runs synchronously
         // inside the proxy's dispatch.
         original.handleMessage(msg);
      }
   }
}
