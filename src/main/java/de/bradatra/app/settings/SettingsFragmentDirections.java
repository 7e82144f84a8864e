/*
 * Describes navigation from the settings screen to three destinations, each as a NavDirections
 * object that carries a fixed R.id action id and an empty argument bundle. Each static factory
 * method returns a new instance, and NavController.navigate resolves that action id against the
 * navigation graph. None of these directions takes arguments, so equality and hashing depend on
 * the action id alone, and any two instances of the same class compare equal.
 */
package de.bradatra.app.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.bradatra.app.R;

public class SettingsFragmentDirections {
  @NonNull
  public static ActionSettingsFragmentToImprintFragment actionSettingsFragmentToImprintFragment(
      ) {
    // Each call builds a new object; instances hold no state, so any two are interchangeable.
    return new ActionSettingsFragmentToImprintFragment();
  }

  @NonNull
  public static ActionSettingsFragmentToDataProtectionFragment actionSettingsFragmentToDataProtectionFragment(
      ) {
    return new ActionSettingsFragmentToDataProtectionFragment();
  }

  @NonNull
  public static ActionSettingsFragmentToDeleteRegistrationFragment actionSettingsFragmentToDeleteRegistrationFragment(
      ) {
    return new ActionSettingsFragmentToDeleteRegistrationFragment();
  }

  /**
   * Direction for the imprint destination; the other two classes below have the same shape and
   * differ only in the action id they return.
   */
  public static class ActionSettingsFragmentToImprintFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_settings_fragment_to_imprint_fragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new empty Bundle on each call, so extras a caller adds to one result never leak into
      // later calls.
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing getClass rather than using instanceof rejects subclasses, which keeps equals
      // symmetric.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSettingsFragmentToImprintFragment that = (ActionSettingsFragmentToImprintFragment) object;
      // Both sides return the same R.id constant, so this check succeeds for any two instances of
      // this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Seeds with 1 and folds in the action id with the usual 31 multiplier: for an action id x
      // the hash is 31 + x, which matches equals because only the id is compared.
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }
  }

  public static class ActionSettingsFragmentToDataProtectionFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_settings_fragment_to_data_protection_fragment;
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
      ActionSettingsFragmentToDataProtectionFragment that = (ActionSettingsFragmentToDataProtectionFragment) object;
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

  public static class ActionSettingsFragmentToDeleteRegistrationFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_settings_fragment_to_delete_registration_fragment;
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
      ActionSettingsFragmentToDeleteRegistrationFragment that = (ActionSettingsFragmentToDeleteRegistrationFragment) object;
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
