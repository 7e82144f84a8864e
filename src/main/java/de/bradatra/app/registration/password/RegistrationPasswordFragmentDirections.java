/*
 * Supplies the two navigation actions that leave the registration password screen: one toward
 * login and one toward the main fragment. Each static factory returns a new NavDirections object
 * whose action id comes from R.id and whose argument Bundle is always empty. Because of this, two
 * instances of the same class always compare equal and hash alike.
 */
package de.bradatra.app.registration.password;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.bradatra.app.R;

public class RegistrationPasswordFragmentDirections {
  @NonNull
  public static ActionRegistrationPasswordToLogin actionRegistrationPasswordToLogin() {
    return new ActionRegistrationPasswordToLogin();
  }

  @NonNull
  public static ActionRegistrationPasswordFragmentToMainFragment actionRegistrationPasswordFragmentToMainFragment(
      ) {
    return new ActionRegistrationPasswordFragmentToMainFragment();
  }

  public static class ActionRegistrationPasswordToLogin implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_registration_password_to_login;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A fresh empty Bundle is built on every call, since this action carries no arguments, so a
      // caller that adds to it does not change later calls.
      Bundle __result = new Bundle();
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing exact classes rather than using instanceof keeps the two action types here from
      // matching each other, even though equality rests only on the action id.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRegistrationPasswordToLogin that = (ActionRegistrationPasswordToLogin) object;
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Seeded with 1, this gives 31 + action id, which agrees with equals because both look only
      // at the action id.
      result = 31 * result + getActionId();
      return result;
    }
  }

  public static class ActionRegistrationPasswordFragmentToMainFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_registration_password_fragment_to_main_fragment;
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
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRegistrationPasswordFragmentToMainFragment that = (ActionRegistrationPasswordFragmentToMainFragment) object;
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
