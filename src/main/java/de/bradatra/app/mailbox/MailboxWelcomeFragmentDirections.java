/*
 * Describes the single navigation action from the mailbox welcome screen to the mailbox screen as
 * a NavDirections object that carries no arguments. Two instances compare equal and hash alike
 * whenever their action ids match, and the id is a fixed resource, so all instances are
 * interchangeable.
 */
package de.bradatra.app.mailbox;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.bradatra.app.R;

public class MailboxWelcomeFragmentDirections {
  @NonNull
  public static ActionMailboxWelcomeToMailbox actionMailboxWelcomeToMailbox() {
    return new ActionMailboxWelcomeToMailbox();
  }

  public static class ActionMailboxWelcomeToMailbox implements NavDirections {
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new empty Bundle is built on each call because this action passes no arguments.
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
      ActionMailboxWelcomeToMailbox that = (ActionMailboxWelcomeToMailbox) object;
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

    @Override
    public int getActionId() {
      return R.id.action_mailbox_welcome_to_mailbox;
    }
  }
}
