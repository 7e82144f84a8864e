/*
 * Builds the navigation request from the email screen to the password screen, with no arguments.
 * The static factory returns a new action object on each call. Equality and hashing are based only
 * on the action id, so all instances are equal to one another and share one hash.
 */
package de.bradatra.app.registration.email;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.bradatra.app.R;

public class RegistrationEmailFragmentDirections {
  @NonNull
  public static ActionRegistrationEmailToPassword actionRegistrationEmailToPassword() {
    return new ActionRegistrationEmailToPassword();
  }

  public static class ActionRegistrationEmailToPassword implements NavDirections {
    public ActionRegistrationEmailToPassword() {
    }

    @Override
    public int getActionId() {
      // NavController resolves this id against the actions declared in the navigation graph
      // resource.
      return R.id.action_registration_email_to_password;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // A new empty Bundle is returned on each call, so the password destination receives no
      // arguments.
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
      ActionRegistrationEmailToPassword that = (ActionRegistrationEmailToPassword) object;
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starting from 1, the hash is 31 + action id; an id of 3 yields 34.
      result = 31 * result + getActionId();
      return result;
    }
  }
}
