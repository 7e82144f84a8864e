/*
 * Shows AdditionalInformationItem titles and information texts as RecyclerView rows and reports
 * taps on rows as a stream of the tapped items. onCreateViewHolder inflates each row, and its
 * holder caches the two text views. onBindViewHolder fills those views and routes the row's
 * throttled clicks into one shared subject, which callers read through the public observable.
 * updateList swaps the backing list that getItemCount and binding both read from.
 */
package de.bradatra.app.uploadinvoice.additional_info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.RxView

import de.bradatra.app.R

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class AdditionalInformationItemAdapter(private var additionalInformationItems: List<AdditionalInformationItem>) : RecyclerView.Adapter<AdditionalInformationItemAdapter.AdditionalInformationItemViewHolder>() {
    /**
     * A PublishSubject delivers only items emitted after a subscriber joins, so earlier clicks are
     * not replayed.
     */
    private val additionalInformationElementClickSubject: PublishSubject<AdditionalInformationItem> = PublishSubject.create()

    val additionalInformationElementClickObservable: Observable<AdditionalInformationItem>
        get() = additionalInformationElementClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdditionalInformationItemViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.additional_information_item, parent, false)
        return AdditionalInformationItemViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return additionalInformationItems.size
    }

    override fun onBindViewHolder(additionalInformationItemViewHolder: AdditionalInformationItemViewHolder, position: Int) {
        val additionalInformationItem = additionalInformationItems[position]

        val title = additionalInformationItem.title
        val information = additionalInformationItem.information

        additionalInformationItemViewHolder.title.text = title
        additionalInformationItemViewHolder.information.text = information

        // Only the first click in each 500 ms window passes, so taps at 0, 300 and 600 ms emit at
        // 0 and 600.
        RxView.clicks(additionalInformationItemViewHolder.itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .map { additionalInformationItem }
                .subscribe(additionalInformationElementClickSubject)
    }

    /**
     * Replaces only the reference, and getItemCount and onBindViewHolder read the new list on
     * their next calls.
     */
    fun updateList(elements: List<AdditionalInformationItem>) {
        this.additionalInformationItems = elements
    }

    class AdditionalInformationItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val title: TextView = itemView.findViewById(R.id.tv_additional_information_item_title)
        internal val information: TextView = itemView.findViewById(R.id.tv_additional_information_item_information)
    }
}
