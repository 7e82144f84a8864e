/*
 * Bit flags for property attributes, each mapped to the int mask that getValue returns.
 */
package app.update;

public enum PropertyFlags
{
   NONE(0x00),

   VALUE_ENCRYPTED(0x02),

   CONFIDENTIAL(0x04),

   UNIQUE_TO_USER(0x08),

   READ_ONLY(0x20),

   SDK_CACHE_ONLY(0x100),

   SYNCHRONIZE_FROM_SDK(0x200),

   SYNCHRONIZE_FROM_SSMS(0x300),

   CACHE_POLICY_CACHE(0x300);

   private int value;


   PropertyFlags(int value)
   {
      this.value = value;
   }


   public final int getValue()
   {
      return value;
   }
}
