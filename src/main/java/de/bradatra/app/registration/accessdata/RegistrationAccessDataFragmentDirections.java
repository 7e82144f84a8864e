/*
 * Builds the navigation request that moves from the access-data screen to the registration screen,
 * with no arguments. The static factory returns a new action object on each call. Equality and
 * hashing depend only on the action id, so any two instances compare equal and hash alike.
 */
package de.bradatra.app.registration.accessdata;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.bradatra.app.R;

public class RegistrationAccessDataFragmentDirections {
  @NonNull
  public static ActionAccessDataToRegistration actionAccessDataToRegistration() {
    return new ActionAccessDataToRegistration();
  }

  public static class ActionAccessDataToRegistration implements NavDirections {
    public ActionAccessDataToRegistration() {
    }

    @Override
    public int getActionId() {
      // NavController looks this id up among the actions in the navigation graph resource, so the
      // graph must declare an action with this id.
      return R.id.action_access_data_to_registration;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // A new empty Bundle is returned on each call, so the destination receives no arguments and
      // no caller shares a Bundle with another.
      Bundle __outExtras = new Bundle();
      return __outExtras;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAccessDataToRegistration that = (ActionAccessDataToRegistration) object;
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With result starting at 1, the hash works out to 31 plus the action id; for example, an id
      // of 5 gives 36.
      result = 31 * result + getActionId();
      return result;
    }
  }
}
