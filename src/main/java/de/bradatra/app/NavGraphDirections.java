/*
 * Builds NavDirections objects for the app's navigation actions. Each static factory returns a new
 * instance of a nested class pairing one fixed R.id action id with the Bundle of arguments that
 * action carries. Eleven of the twelve actions carry no arguments and yield an empty Bundle; only
 * the login-confirmation action carries a non-null confirmationCode string. A NavController can
 * navigate with these objects by reading the id and Bundle. Equality and hashing rest on the
 * action id plus any argument, so equal instances are interchangeable.
 */
package de.bradatra.app;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

public class NavGraphDirections {
  /**
   * Takes no argument, so it simply returns a new stateless instance that equals every other one
   * of its class.
   */
  @NonNull
  public static ActionToMailboxWelcomeFragment actionToMailboxWelcomeFragment() {
    return new ActionToMailboxWelcomeFragment();
  }

  /**
   * The empty parameter list spans two lines but still takes no argument.
   */
  @NonNull
  public static ActionToUploadSickLeaveGuidanceFragment actionToUploadSickLeaveGuidanceFragment(
      ) {
    return new ActionToUploadSickLeaveGuidanceFragment();
  }

  @NonNull
  public static ActionToUploadInvoiceGuidanceFragment actionToUploadInvoiceGuidanceFragment() {
    return new ActionToUploadInvoiceGuidanceFragment();
  }

  @NonNull
  public static ActionToProfileFragment actionToProfileFragment() {
    return new ActionToProfileFragment();
  }

  @NonNull
  public static ActionToContactFragment actionToContactFragment() {
    return new ActionToContactFragment();
  }

  @NonNull
  public static ActionToHelpFragment actionToHelpFragment() {
    return new ActionToHelpFragment();
  }

  @NonNull
  public static ActionToSettingsFragment actionToSettingsFragment() {
    return new ActionToSettingsFragment();
  }

  @NonNull
  public static ActionToRegistrationWelcomeFragment actionToRegistrationWelcomeFragment() {
    return new ActionToRegistrationWelcomeFragment();
  }

  @NonNull
  public static ActionToMainFragment actionToMainFragment() {
    return new ActionToMainFragment();
  }

  @NonNull
  public static ActionToLoginFragment actionToLoginFragment() {
    return new ActionToLoginFragment();
  }

  @NonNull
  public static ActionToStartFragment actionToStartFragment() {
    return new ActionToStartFragment();
  }

  /**
   * There is no default value: a null confirmationCode makes the nested class's constructor throw
   * IllegalArgumentException.
   */
  @NonNull
  public static ActionToLoginConfirmationFragment actionToLoginConfirmationFragment(
      @NonNull String confirmationCode) {
    return new ActionToLoginConfirmationFragment(confirmationCode);
  }

  /**
   * Stateless. getArguments builds a new empty Bundle on every call, so a caller adding entries
   * touches only its own copy.
   */
  public static class ActionToMailboxWelcomeFragment implements NavDirections {
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_mailbox_welcome_fragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass() rather than instanceof, so an instance of a subclass never equals an instance
      // of this class even with the same action id.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToMailboxWelcomeFragment that = (ActionToMailboxWelcomeFragment) object;
      // For two plain instances of this class both ids are the same constant, so they compare
      // equal.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starting from 1, the hash is 31 plus the action id; an id of 100 gives 131. Large resource
      // ids may overflow int, which wraps without error.
      result = 31 * result + getActionId();
      return result;
    }
  }

  /**
   * Same shape as the mailbox action: no arguments, and equality and hash come from the action id
   * alone.
   */
  public static class ActionToUploadSickLeaveGuidanceFragment implements NavDirections {
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_upload_sick_leave_guidance_fragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToUploadSickLeaveGuidanceFragment that = (ActionToUploadSickLeaveGuidanceFragment)
          object;
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }
  }

  /**
   * No arguments. Only getActionId distinguishes it from the sick-leave guidance action.
   */
  public static class ActionToUploadInvoiceGuidanceFragment implements NavDirections {
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_upload_invoice_guidance_fragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // The cast is safe because the class equality check above already passed.
      ActionToUploadInvoiceGuidanceFragment that = (ActionToUploadInvoiceGuidanceFragment) object;
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }
  }

  /**
   * No arguments; getArguments returns a new empty Bundle each call.
   */
  public static class ActionToProfileFragment implements NavDirections {
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_profile_fragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToProfileFragment that = (ActionToProfileFragment) object;
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }
  }

  /**
   * No arguments. Any two instances compare equal and share one hash value.
   */
  public static class ActionToContactFragment implements NavDirections {
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_contact_fragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToContactFragment that = (ActionToContactFragment) object;
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }
  }

  /**
   * No arguments; equality needs the same runtime class and the same action id.
   */
  public static class ActionToHelpFragment implements NavDirections {
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_help_fragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToHelpFragment that = (ActionToHelpFragment) object;
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }
  }

  /**
   * No arguments. Instances are immutable, so they can be reused or stored as map keys.
   */
  public static class ActionToSettingsFragment implements NavDirections {
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_settings_fragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToSettingsFragment that = (ActionToSettingsFragment) object;
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }
  }

  /**
   * No arguments. Its hash, like every argument-free action here, is 31 plus its action id.
   */
  public static class ActionToRegistrationWelcomeFragment implements NavDirections {
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_registration_welcome_fragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToRegistrationWelcomeFragment that = (ActionToRegistrationWelcomeFragment) object;
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }
  }

  /**
   * No arguments; each factory call produces a new but equal instance.
   */
  public static class ActionToMainFragment implements NavDirections {
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_main_fragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToMainFragment that = (ActionToMainFragment) object;
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }
  }

  /**
   * No arguments. equals rejects null and objects of any other class before comparing ids.
   */
  public static class ActionToLoginFragment implements NavDirections {
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_login_fragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToLoginFragment that = (ActionToLoginFragment) object;
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }
  }

  /**
   * No arguments; getArguments never returns null, only an empty Bundle.
   */
  public static class ActionToStartFragment implements NavDirections {
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_start_fragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToStartFragment that = (ActionToStartFragment) object;
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }
  }

  /**
   * The only action with an argument. confirmationCode is null-checked in both the constructor and
   * the setter, so the field stays non-null for the object's whole life.
   */
  public static class ActionToLoginConfirmationFragment implements NavDirections {
    @NonNull
    private String confirmationCode;

    public ActionToLoginConfirmationFragment(@NonNull String confirmationCode) {
      if (confirmationCode == null) {
          throw new IllegalArgumentException("Argument \"confirmationCode\" is marked as non-null but was passed a null value.");
      }
      this.confirmationCode = confirmationCode;
    }

    /**
     * Mutates this instance and returns it for chaining. Because equals and hashCode read
     * confirmationCode, changing it while the object is in a HashSet or used as a map key strands
     * it in the wrong bucket.
     */
    @NonNull
    public ActionToLoginConfirmationFragment setConfirmationCode(@NonNull String confirmationCode) {
      if (confirmationCode == null) {
          throw new IllegalArgumentException("Argument \"confirmationCode\" is marked as non-null but was passed a null value.");
      }
      this.confirmationCode = confirmationCode;
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // Stored under the key "confirmationCode", which the destination must read with that exact
      // key. Since a new Bundle is built on each call, Bundles handed out earlier keep the old
      // value after setConfirmationCode.
      __outArguments.putString("confirmationCode", this.confirmationCode);
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_login_confirmation_fragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToLoginConfirmationFragment that = (ActionToLoginConfirmationFragment) object;
      // The codes are compared with equals rather than ==, so two separately built strings with
      // the same characters match. The id comparison follows.
      if (confirmationCode != null ? !confirmationCode.equals(that.confirmationCode) : that.confirmationCode != null) {
          return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For code "a" (String hash 97) and action id 10: result = 31*1 + 97 = 128, then 31*128 + 10
      // = 3978.
      result = 31 * result + (confirmationCode != null ? confirmationCode.hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }
  }
}
