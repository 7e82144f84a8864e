/*
 * Navigation directions out of the profile screen: four factory methods each return a new
 * NavDirections object for one action, to change the address, email, landline number or mobile
 * number. None of the actions carries arguments, so each object's only content is its action id,
 * which alone with its class decides equals and hashCode.
 */
package de.bradatra.app.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.bradatra.app.R;

public class ProfileFragmentDirections {
  @NonNull
  public static ActionProfileFragmentToChangeAddressFragment actionProfileFragmentToChangeAddressFragment() {
    return new ActionProfileFragmentToChangeAddressFragment();
  }

  @NonNull
  public static ActionProfileFragmentToChangeEmailFragment actionProfileFragmentToChangeEmailFragment() {
    return new ActionProfileFragmentToChangeEmailFragment();
  }

  @NonNull
  public static ActionProfileFragmentToChangeLandlineNumberFragment actionProfileFragmentToChangeLandlineNumberFragment() {
    return new ActionProfileFragmentToChangeLandlineNumberFragment();
  }

  @NonNull
  public static ActionProfileFragmentToChangeMobileNumberFragment actionProfileFragmentToChangeMobileNumberFragment() {
    return new ActionProfileFragmentToChangeMobileNumberFragment();
  }

  /**
   * Fixed action id and empty arguments; equality is by class and action id only.
   */
  public static class ActionProfileFragmentToChangeAddressFragment implements NavDirections {
    @Override
    public int getActionId() {
      // The id NavController looks up from the current destination; if that destination has no
      // such action, navigate throws.
      return R.id.action_profile_fragment_to_change_address_fragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new empty Bundle each call, so a caller that fills it does not affect other calls.
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass rather than instanceof, so an instance of a subclass is never equal to this one.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToChangeAddressFragment that = (ActionProfileFragmentToChangeAddressFragment) object;
      // Both ids are the same constant, so once the class check passes this always returns true.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Starts at 1 and mixes in the id once: for an action id of 7 the hash is 31 * 1 + 7 = 38,
      // the same for every instance.
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }
  }

  /**
   * Same pattern for the email action; only the returned id differs.
   */
  public static class ActionProfileFragmentToChangeEmailFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_profile_fragment_to_change_email_fragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToChangeEmailFragment that = (ActionProfileFragmentToChangeEmailFragment) object;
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

  /**
   * Same pattern for the landline action.
   */
  public static class ActionProfileFragmentToChangeLandlineNumberFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_profile_fragment_to_change_landline_number_fragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToChangeLandlineNumberFragment that = (ActionProfileFragmentToChangeLandlineNumberFragment) object;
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

  /**
   * Same pattern for the mobile action; because of the class check it never equals an instance of
   * another action class, even if two ids coincided.
   */
  public static class ActionProfileFragmentToChangeMobileNumberFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_profile_fragment_to_change_mobile_number_fragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToChangeMobileNumberFragment that = (ActionProfileFragmentToChangeMobileNumberFragment) object;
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
