/*
 * Builds the navigation request from the account-data screen to the personal-data screen, with no
 * arguments. The static factory hands out a new action object on each call. getActionId and
 * getArguments are what a NavController reads when navigating. Equality and hashing use only the
 * action id, so any two instances are interchangeable as keys or in comparisons.
 */
package de.bradatra.app.registration.accountdata;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.bradatra.app.R;

public class RegistrationAccountDataFragmentDirections {
  @NonNull
  public static ActionRegistrationAccountDataFragmentToPersonalData actionRegistrationAccountDataFragmentToPersonalData(
      ) {
    return new ActionRegistrationAccountDataFragmentToPersonalData();
  }

  public static class ActionRegistrationAccountDataFragmentToPersonalData implements NavDirections {
    public ActionRegistrationAccountDataFragmentToPersonalData() {
    }

    @Override
    public int getActionId() {
      // The navigation graph must declare an action with this id, or navigating with this object
      // fails to find it.
      return R.id.action_registration_account_data_fragment_to_personal_data;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // A new, empty Bundle on each call means the personal-data destination gets no arguments
      // from this action.
      Bundle __outExtras = new Bundle();
      return __outExtras;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing exact classes rather than using instanceof keeps a subclass instance from being
      // equal to this one.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRegistrationAccountDataFragmentToPersonalData that = (ActionRegistrationAccountDataFragmentToPersonalData) object;
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash is 31 + action id; for an id of 7 it is 38, the same for every instance.
      result = 31 * result + getActionId();
      return result;
    }
  }
}
