/*
 * Shows mail nodes in a RecyclerView. Unread items get a visible flag and a bold title, and each
 * creation timestamp is reformatted for display. Item clicks are throttled per holder and pushed
 * into one shared subject that callers observe to get the tapped node.
 */
package de.bradatra.app.mailbox

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.RxView

import de.bradatra.app.R
import de.bradatra.app.data.mailbox.Node

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class MailboxItemAdapter(private var mails: List<Node>) : RecyclerView.Adapter<MailboxItemAdapter.MailboxItemViewHolder>() {
    /**
     * A PublishSubject only delivers clicks that happen after a subscriber attaches, so earlier
     * clicks are dropped.
     */
    private val mailElementClickSubject = PublishSubject.create<Node>()
    /**
     * Exposed as an Observable so callers can subscribe but cannot emit nodes themselves.
     */
    val mailElementClickObservable: Observable<Node>
        get() = mailElementClickSubject

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): MailboxItemViewHolder {
        return MailboxItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.mailbox_item, parent, false)
        )
    }

    override fun getItemCount(): Int = mails.size

    override fun onBindViewHolder(viewHolder: MailboxItemViewHolder, position: Int) {
        val mail = mails[position]

        // isRead and createdAt are asserted non-null, so a node missing either throws while
        // binding.
        if (mail.isRead!!) {
            viewHolder.alreadySeenFlagIcon.visibility = View.INVISIBLE
            viewHolder.title.setTypeface(null, Typeface.NORMAL)
        } else {
            viewHolder.alreadySeenFlagIcon.visibility = View.VISIBLE
            viewHolder.title.setTypeface(null, Typeface.BOLD)
        }
        viewHolder.title.text = mail.parseName()
        viewHolder.date.text = parseDate(mail.createdAt!!)

        // Holders are recycled, so the old subscription is disposed first. Otherwise one click
        // would also emit the previously bound node.
        viewHolder.clickDisposable?.dispose()
        // throttleFirst keeps the first click and ignores any others within 500 ms, so a double
        // tap emits the node once.
        viewHolder.clickDisposable = RxView.clicks(viewHolder.itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .map { mail }
                .subscribe { mailElementClickSubject.onNext(it) }
    }

    fun updateList(elements: List<Node>) {
        mails = elements
    }

    /**
     * On any parse failure the exception is printed and the raw string is returned unchanged.
     */
    private fun parseDate(remoteDateString: String): String {
        try {
            val originalDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            // The trailing Z is matched only as a literal, so UTC has to be set explicitly or the
            // time would be read as local.
            originalDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = originalDateFormat.parse(remoteDateString)
            // This format has no zone set, so it uses the device default. For example, 14:30:00Z
            // shows as 15:30 at UTC+1.
            val targetDateFormat = SimpleDateFormat("dd.MM.yyyy, HH:mm")
            return targetDateFormat.format(date)
        } catch (e: Exception) {
            println(e.printStackTrace())
        }

        return remoteDateString
    }

    class MailboxItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val alreadySeenFlagIcon: ImageView = itemView.findViewById(R.id.iv_icon_read_flag)
        internal val title: TextView = itemView.findViewById(R.id.tv_mailbox_item_title)
        internal val date: TextView = itemView.findViewById(R.id.tv_mailbox_item_date)

        // Click subscription of the currently bound item, disposed when the holder is rebound
        internal var clickDisposable: Disposable? = null
    }
}
