/*
 * Describes the navigation from the login screen to the main screen for the Navigation component.
 * The static factory returns a NavDirections whose action id is
 * action_login_fragment_to_main_fragment and whose argument Bundle is always empty. Instances
 * carry no state of their own, so any two compare equal.
 */
package de.bradatra.app.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.bradatra.app.R;

public class LoginFragmentDirections {
  @NonNull
  public static ActionLoginFragmentToMainFragment actionLoginFragmentToMainFragment() {
    return new ActionLoginFragmentToMainFragment();
  }

  public static class ActionLoginFragmentToMainFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_login_fragment_to_main_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is created on each call, so a caller that modifies it does not affect later
      // calls.
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass rather than instanceof, so a subclass instance never equals a base instance
      // even when the action ids match.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      @SuppressWarnings("unchecked")
      ActionLoginFragmentToMainFragment that = (ActionLoginFragmentToMainFragment) object;
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    // Consistent with equals, which only compares the action id
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getActionId());
      return result;
    }
  }
}
