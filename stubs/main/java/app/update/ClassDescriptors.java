/*
 * Stand-in for part of the sign-in SDK (its package app.update), which no registry serves.
 */
package app.update;

/**
 * Describes a callback class for the native part: the class and its methods.
 */
public final class ClassDescriptors
{
   public static Object[] describe(Class<?> cls)
   {
      return new Object[] { cls, cls.getDeclaredMethods() };
   }
}
