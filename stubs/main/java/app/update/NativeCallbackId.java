/*
 * Stand-in for part of the sign-in SDK (its package app.update), which no registry serves.
 */
package app.update;

public enum NativeCallbackId
{
   JNI_UPDATE_LISTENER(1);

   private final int id;


   NativeCallbackId(int id)
   {
      this.id = id;
   }


   public final int getId()
   {
      return id;
   }
}
