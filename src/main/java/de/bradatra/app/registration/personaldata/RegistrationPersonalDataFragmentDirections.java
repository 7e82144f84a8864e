/*
 * Supplies the single navigation action out of the personal data registration screen, toward the
 * email step. The factory returns a new NavDirections whose action id is read from R.id and whose
 * Bundle is always empty. As a result any two instances are equal and share the hash 31 + action
 * id.
 */
package de.bradatra.app.registration.personaldata;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.bradatra.app.R;

public class RegistrationPersonalDataFragmentDirections {
  @NonNull
  public static ActionRegistrationPersonalDataToEmail actionRegistrationPersonalDataToEmail() {
    return new ActionRegistrationPersonalDataToEmail();
  }

  public static class ActionRegistrationPersonalDataToEmail implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_registration_personal_data_to_email;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Exact class comparison keeps another NavDirections type with the same action id from
      // counting as equal to this one.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRegistrationPersonalDataToEmail that = (ActionRegistrationPersonalDataToEmail) object;
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }
  }
}
