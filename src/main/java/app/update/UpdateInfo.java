/*
 * Mutable holder for one update-information event. It is filled by the full constructor, or later
 * by set; both write all six fields. UpdateCallbacks keeps instances as pending slots and reads
 * the fields directly when notifying the listener. Equality compares all six fields; a null URL or
 * description matches only null.
 */
package app.update;

import com.kobil.midapp.ast.api.enums.AstDeviceType;
import com.kobil.midapp.ast.api.enums.AstStatus;
import com.kobil.midapp.ast.api.enums.AstUpdateType;

final class UpdateInfo
{
   AstDeviceType deviceType;
   AstStatus status;
   AstUpdateType updateType;
   String infoUrl;
   String description;
   int code;


   /**
    * Leaves every reference field null and code 0; UpdateCallbacks uses such an instance as a
    * placeholder until set fills it.
    */
   public UpdateInfo()
   {
   }


   public UpdateInfo(AstDeviceType deviceType, AstStatus status, AstUpdateType updateType, String infoUrl,
                     String description, int code)
   {
      this.deviceType = deviceType;
      this.status = status;
      this.updateType = updateType;
      this.infoUrl = infoUrl;
      this.description = description;
      this.code = code;
   }


   /**
    * Overwrites every field, so a reused placeholder keeps nothing from before.
    */
   public final void set(AstDeviceType deviceType, AstStatus status, AstUpdateType updateType, String infoUrl,
                         String description, int code)
   {
      this.deviceType = deviceType;
      this.status = status;
      this.updateType = updateType;
      this.infoUrl = infoUrl;
      this.description = description;
      this.code = code;
   }


   public final boolean equals(Object obj)
   {
      if (!(obj instanceof UpdateInfo))
      {
         return false;
      }

      UpdateInfo update = (UpdateInfo) obj;

      // status, updateType and deviceType are called directly, so they must be non-null on this
      // object; infoUrl and description are null-checked.
      return status.equals(update.status) && ((infoUrl != null) ? infoUrl.equals(update.infoUrl) : (update.infoUrl == null)) && ((description != null) ? description.equals(update.description)
                                                                                                                                                          : (update.description == null)) && updateType.equals(update.updateType) && deviceType.equals(update.deviceType) && (code == update.code);
   }


   public final int hashCode()
   {
      // Uses the usual 17 and 31 accumulation; deviceType and updateType don't contribute, so
      // objects that differ only in those fields hash alike.
      int result = 17;
      result = 31 * result + status.hashCode();
      result = 31 * result + ((infoUrl != null) ? infoUrl.hashCode() : 0);
      result = 31 * result + ((description != null) ? description.hashCode() : 0);
      result = 31 * result + ((infoUrl != null) ? infoUrl.hashCode() : 0);
      result = 31 * result + code;

      return result;
   }


   /**
    * Prints the fields bracketed and comma-separated in the order device, status, update type,
    * URL, description, code. An empty placeholder prints as "[null, null, null, null, null, 0]".
    */
   public final String toString()
   {
      StringBuilder sb = new StringBuilder();

      sb.append("[");
      sb.append(deviceType);
      sb.append(", ");
      sb.append(status);
      sb.append(", ");
      sb.append(updateType);
      sb.append(", ");
      sb.append(infoUrl);
      sb.append(", ");
      sb.append(description);
      sb.append(", ");
      sb.append(code);
      sb.append("]");

      return sb.toString();
   }
}
