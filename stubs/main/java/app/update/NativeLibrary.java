/*
 * Stand-in for part of the sign-in SDK (its package app.update), which no registry serves.
 */
package app.update;

/**
 * Loads the SDK's native library. The stand-in has no native part, so there is nothing to load.
 */
public final class NativeLibrary
{
   public static void load()
   {
   }
}
