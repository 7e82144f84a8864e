/*
 * Codes naming which update callback threw, sent with the native alert in UpdateCallbacks.
 */
package app.update;

public enum UncheckedExceptionSite
{
   UNCHECKED_EXCEPTION_ON_UPDATE_BEGIN(1),
   UNCHECKED_EXCEPTION_ON_OPEN_INFO_URL_END(2),
   UNCHECKED_EXCEPTION_ON_UPDATE_INFORMATION_AVAILABLE(3);


   int code;


   UncheckedExceptionSite(int code)
   {
      this.code = code;
   }
}
