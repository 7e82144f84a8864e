/*
 * Describes the navigation action from the mailbox screen to the PDF fragment as a NavDirections
 * object with no arguments. Equality and hash code depend only on the fixed action id, so all
 * instances are interchangeable.
 */
package de.bradatra.app.mailbox.mailbox;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.bradatra.app.R;

public class MailboxFragmentDirections {
  @NonNull
  public static ActionMailboxToPdfFragment actionMailboxToPdfFragment() {
    return new ActionMailboxToPdfFragment();
  }

  public static class ActionMailboxToPdfFragment implements NavDirections {
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMailboxToPdfFragment that = (ActionMailboxToPdfFragment) object;
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With result starting at 1, the hash is 31 plus the resource id; for example, an id of 100
      // gives 131.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_mailbox_to_pdf_fragment;
    }
  }
}
