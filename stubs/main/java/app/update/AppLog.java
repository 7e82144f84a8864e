/*
 * Stand-in for part of the sign-in SDK (its package app.update), which no registry serves.
 */
package app.update;

import android.util.Log;

/**
 * The SDK's log. Messages are numbered and are written as their numbers.
 */
public final class AppLog
{
   public static final AppLog LOG = new AppLog();


   public static String tagOf(Class<?> cls)
   {
      return cls.getSimpleName();
   }


   public Entry tag(String tag)
   {
      return new Entry(tag);
   }


   public static final class Entry
   {
      private final String tag;
      private final StringBuilder text = new StringBuilder();


      Entry(String tag)
      {
         this.tag = tag;
      }


      public Entry message(int id)
      {
         return add("#" + id);
      }


      public Entry add(Object value)
      {
         text.append(' ').append(value);
         return this;
      }


      public Entry addString(String value)
      {
         return add(value);
      }


      public Entry addNumber(int value)
      {
         return add(value);
      }


      public Entry addDetail(String value)
      {
         return add(value);
      }


      public void write()
      {
         Log.d(tag, text.toString().trim());
      }
   }
}
