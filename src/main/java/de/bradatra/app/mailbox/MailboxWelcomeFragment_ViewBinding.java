/*
 * Binds MailboxWelcomeFragment's start button and questions text view by resource id when
 * constructed, and clears both references on unbind. A binding can be unbound only once: after
 * that target is null and a second unbind throws.
 */
package de.bradatra.app.mailbox;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import de.bradatra.app.R;

public final class MailboxWelcomeFragment_ViewBinding implements Unbinder {
  private MailboxWelcomeFragment target;

  @UiThread
  public MailboxWelcomeFragment_ViewBinding(MailboxWelcomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted string names the field in that error.
    target.buttonGoToMailbox = Utils.findRequiredViewAsType(source, R.id.button_mailbox_start, "field 'buttonGoToMailbox'", MaterialButton.class);
    target.textViewMailboxForQuestions = Utils.findRequiredViewAsType(source, R.id.text_view_mailbox_questions, "field 'textViewMailboxForQuestions'", TextView.class);
  }

  @Override
  public void unbind() {
    MailboxWelcomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonGoToMailbox = null;
    target.textViewMailboxForQuestions = null;
  }
}
