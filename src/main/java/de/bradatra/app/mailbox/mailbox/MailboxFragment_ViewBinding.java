/*
 * Binds eight views of MailboxFragment by resource id: the search view, the inbox and outgoing row
 * layouts with their labels and icons, and the mailbox list. Binding happens once, in the
 * constructor, against the given source view. unbind clears every field and the target so the
 * fragment stops holding the views, and it may run only once.
 */
package de.bradatra.app.mailbox.mailbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.bradatra.app.R;

public final class MailboxFragment_ViewBinding implements Unbinder {
  private MailboxFragment target;

  @UiThread
  public MailboxFragment_ViewBinding(MailboxFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // field name appears in the exception message.
    target.searchViewMailbox = Utils.findRequiredViewAsType(source, R.id.sv_mailbox_search, "field 'searchViewMailbox'", SearchView.class);
    target.buttonOpenInbox = Utils.findRequiredViewAsType(source, R.id.ll_mail_incoming, "field 'buttonOpenInbox'", LinearLayout.class);
    target.buttonOpenOutgoing = Utils.findRequiredViewAsType(source, R.id.ll_mail_outgoing, "field 'buttonOpenOutgoing'", LinearLayout.class);
    target.recyclerViewMailbox = Utils.findRequiredViewAsType(source, R.id.rv_mailbox_list, "field 'recyclerViewMailbox'", RecyclerView.class);
    target.tvMailIncoming = Utils.findRequiredViewAsType(source, R.id.tv_mail_incoming, "field 'tvMailIncoming'", TextView.class);
    target.ivMailIncoming = Utils.findRequiredViewAsType(source, R.id.iv_mail_incoming, "field 'ivMailIncoming'", ImageView.class);
    target.tvMailOutgoing = Utils.findRequiredViewAsType(source, R.id.tv_mail_outgoing, "field 'tvMailOutgoing'", TextView.class);
    target.ivMailOutgoing = Utils.findRequiredViewAsType(source, R.id.iv_mail_outgoing, "field 'ivMailOutgoing'", ImageView.class);
  }

  @Override
  public void unbind() {
    MailboxFragment target = this.target;
    // Guards against a second unbind: the first call nulls target, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so a field added to one list needs the
    // matching line in the other.
    target.searchViewMailbox = null;
    target.buttonOpenInbox = null;
    target.buttonOpenOutgoing = null;
    target.recyclerViewMailbox = null;
    target.tvMailIncoming = null;
    target.ivMailIncoming = null;
    target.tvMailOutgoing = null;
    target.ivMailOutgoing = null;
  }
}
