/*
 * Shows a mailbox list with inbox and outbox toggles, search and mail opening, wired to
 * MailboxViewModel in an intent-and-state loop. intents() merges the search, load, click and tab
 * streams, and bind() forwards them into intentsBridge, which the view model receives once. bind()
 * also subscribes render to the view model's states. onResume creates a fresh load trigger, binds,
 * and asks for a load, and onPause drops the subscriptions and clears the loaded flag. render
 * drives the loading dialog, tab styling, list contents, PDF navigation and search filtering from
 * each state.
 */
package de.bradatra.app.mailbox.mailbox

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.jakewharton.rxbinding2.view.RxView

import de.bradatra.app.ConfirmationDialogFragment
import de.bradatra.app.CustomLinearLayoutManager
import de.bradatra.app.LoadingDialogFragment
import de.bradatra.app.R
import de.bradatra.app.SecondLevelFragment
import de.bradatra.app.base.MviView
import de.bradatra.app.data.mailbox.Node
import de.bradatra.app.mailbox.MailboxIntent
import de.bradatra.app.mailbox.MailboxItemAdapter
import de.bradatra.app.mailbox.MailboxViewModel
import de.bradatra.app.mailbox.MailboxViewState
import de.bradatra.app.testing.OpenForTesting

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.inject.Inject

@OpenForTesting
class MailboxFragment : SecondLevelFragment(), MviView<MailboxIntent, MailboxViewState> {
    /**
     * Set true by render after the first successful load and reset in onPause, so every resume
     * that follows a pause requests a load again.
     */
    private var isDataLoaded = false
    private var loadingDialog: LoadingDialogFragment? = null
    /**
     * Updated by render from the state's tab flags and read by loadMailboxIntent when the trigger
     * fires, so a load request carries the tab currently shown.
     */
    private var isInboxSelected = true
    /**
     * Replaced on each onResume. A BehaviorSubject hands its latest value to late subscribers, so
     * the load request is not lost between subscription and emission.
     */
    private var triggerMailboxloadSubject: BehaviorSubject<String> = BehaviorSubject.create()
    private val disposables = CompositeDisposable()
    /**
     * Outlives pause and resume, so the view model keeps one input stream while the fragment's own
     * intent subscriptions are torn down and rebuilt.
     */
    private val intentsBridge: PublishSubject<MailboxIntent> = PublishSubject.create()
    /**
     * Identity of the view model that already received intentsBridge, used so processIntents runs
     * once per view model instance.
     */
    private var connectedViewModel: MailboxViewModel? = null
    companion object {
        private val TAG_LOADING_DIALOG = "loadingDialog"
        private val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
    }

    @Inject
    lateinit var viewModel: MailboxViewModel
    private var unbinder: Unbinder? = null

    @BindView(R.id.rv_mailbox_list)
    internal lateinit var recyclerViewMailbox: RecyclerView
    @BindView(R.id.sv_mailbox_search)
    internal lateinit var searchViewMailbox: SearchView
    @BindView(R.id.ll_mail_incoming)
    internal lateinit var buttonOpenInbox: LinearLayout
    @BindView(R.id.iv_mail_incoming)
    internal lateinit var ivMailIncoming: ImageView
    @BindView(R.id.tv_mail_incoming)
    internal lateinit var tvMailIncoming: TextView
    @BindView(R.id.ll_mail_outgoing)
    internal lateinit var buttonOpenOutgoing: LinearLayout
    @BindView(R.id.iv_mail_outgoing)
    internal lateinit var ivMailOutgoing: ImageView
    @BindView(R.id.tv_mail_outgoing)
    internal lateinit var tvMailOutgoing: TextView
    /**
     * Created in onCreateView; openMailRequestedIntent reads its click stream, so intents() must
     * not run before onCreateView.
     */
    internal lateinit var mailBoxAdapter: MailboxItemAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.mailbox_fragment, container, false)
        unbinder = ButterKnife.bind(this, view)
        val customLinearLayoutManager = CustomLinearLayoutManager(view.context)
        recyclerViewMailbox.layoutManager = customLinearLayoutManager
        mailBoxAdapter = MailboxItemAdapter(ArrayList())
        recyclerViewMailbox.adapter = mailBoxAdapter
        recyclerViewMailbox.isNestedScrollingEnabled = false
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerViewMailbox.addItemDecoration(MailboxItemDecorator(context!!))
    }

    @SuppressLint("CheckResult")
    override fun intents(): Observable<MailboxIntent> {
        return Observable.merge(searchIntent(),
                loadMailboxIntent(),
                openMailRequestedIntent())
                .mergeWith(showOutgoingIntent())
                .mergeWith(showInboxIntent())
    }

    override fun render(state: MailboxViewState) {
        // The null check stops repeated loading states from stacking several dialogs.
        if (state.isLoading && loadingDialog == null) {
            showLoadingPopup()
        }
        if (state.isLoadingNodesSuccessfully) {
            hideLoadingPopup()
            // On the first successful load with the inbox tab active, a simulated click goes
            // through showInboxIntent and so emits ShowInbox. That click also starts the
            // one-second throttle window.
            if (!isDataLoaded){
                if (isInboxSelected){
                    buttonOpenInbox.performClick()
                }
                isDataLoaded = true
            }
        }

        // If a state had both tab flags set, the outbox block runs last and wins: outbox is styled
        // active and isInboxSelected ends false. Either flag requires a non-null nodesList.
        if (state.isInboxSelected) {
            isInboxSelected = true
            activity!!.runOnUiThread{
                setActive(tvMailIncoming, ivMailIncoming, R.drawable.ic_posteingang_aktiv)
                setInactive(tvMailOutgoing, ivMailOutgoing, R.drawable.ic_postausgang_inaktiv)
            }
            updateList(state.nodesList!!)
        }
        if (state.isOutboxSelected) {
            isInboxSelected = false
            activity!!.runOnUiThread {
                setActive(tvMailOutgoing, ivMailOutgoing, R.drawable.ic_postausgang_aktiv)
                setInactive(tvMailIncoming, ivMailIncoming, R.drawable.ic_posteingang_inaktiv)
            }
            updateList(state.nodesList!!)
        }

        if (state.isLoadingError) {
            hideLoadingPopup()
        }

        if (state.isOpenAsPDFRequested) {
            findNavController().navigate(R.id.action_mailbox_to_pdf_fragment)
        }

        // Runs after the tab update, so the filtered list replaces the full one. The match is
        // case-insensitive, and an empty searchString matches every node, because contains("") is
        // true.
        if (state.isSearching && !state.nodesList.isNullOrEmpty()) {
            updateList(state
                    .nodesList
                    .filter { it.parseName().contains(state.searchString, true)})
        }
    }

    @SuppressLint("CheckResult")
    private fun bind() {
        disposables.add(viewModel.states().subscribe(this::render))
        // Reference comparison, so a freshly injected view model instance gets the bridge even if
        // it is equal to the old one.
        if (connectedViewModel !== viewModel) {
            viewModel.processIntents(intentsBridge)
            connectedViewModel = viewModel
        }
        // Subscribed last, so states and processIntents are already connected when the first
        // intent is pushed.
        disposables.add(intents().subscribe { intentsBridge.onNext(it) })
    }

    override fun onResume() {
        super.onResume()
        // Read before bind(), because bind subscribes render, which can set isDataLoaded; the load
        // decision uses the earlier value.
        val loaded = isDataLoaded
        // A new subject guarantees that no "data load" value from an earlier resume is replayed to
        // the new load stream.
        triggerMailboxloadSubject = BehaviorSubject.create()
        bind()
        if (!loaded){triggerMailboxloadSubject.onNext("data load")}

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but leaves the container usable for the next
        // bind().
        disposables.clear()
        unbinder?.unbind()
        unbinder = null
    }

    override fun onPause() {
        super.onPause()
        // Ends the state subscription and intent streams; onResume binds them again.
        disposables.clear()
        isDataLoaded = false
    }

    private fun searchIntent(): Observable<MailboxIntent.Search> {
        // Emits only after typing pauses for 300 ms. Cleared text also produces a Search with an
        // empty query.
        return RxSearchView
                .queryTextChangeEvents(searchViewMailbox)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .map<MailboxIntent.Search> { event ->
                    MailboxIntent.Search(event.queryText().toString())
                }
    }

    private fun loadMailboxIntent(): Observable<MailboxIntent.LoadNodes> {
        // The non-empty filter means only a real trigger string emits a load. The tab is read at
        // emission time, not when this stream is built.
        return triggerMailboxloadSubject
                .filter { it.isNotEmpty() }
                .map { MailboxIntent.LoadNodes(isInboxSelected) }
    }

    private fun showInboxIntent(): Observable<MailboxIntent.ShowInbox> {
        // throttleFirst lets the first click through and drops further clicks within one second.
        // Two taps 400 ms apart yield one ShowInbox.
        return RxView.clicks(buttonOpenInbox)
                .map(VoidToUnit)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .map { MailboxIntent.ShowInbox }
    }

    private fun showOutgoingIntent(): Observable<MailboxIntent.ShowOutgoing> {
        return RxView.clicks(buttonOpenOutgoing)
                .map(VoidToUnit)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .map { MailboxIntent.ShowOutgoing }
    }

    private fun openMailRequestedIntent(): Observable<MailboxIntent.OpenMailRequested> {
        // Each click value from the adapter is wrapped unchanged as an OpenMailRequested intent.
        return mailBoxAdapter.mailElementClickObservable.map { MailboxIntent.OpenMailRequested(it) }
    }

    /**
     * Sets the tab's primary colour and the given icon; setInactive does the same with grey.
     */
    private fun setActive(textView: TextView, imageView: ImageView, drawable: Int) {
        textView.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
        imageView.setImageDrawable(ContextCompat.getDrawable(context!!, drawable))
    }

    private fun setInactive(textView: TextView, imageView: ImageView, drawable: Int) {
        textView.setTextColor(ContextCompat.getColor(context!!, R.color.grey))
        imageView.setImageDrawable(ContextCompat.getDrawable(context!!, drawable))
    }

    private fun showLoadingPopup() {
        loadingDialog = LoadingDialogFragment.newInstance()
        loadingDialog?.show(activity!!.supportFragmentManager, TAG_LOADING_DIALOG)
    }

    private fun hideLoadingPopup() {
        // Clearing the reference lets render show a new dialog on the next loading state.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    private fun showErrorConfirmationDialog(dialogTitle: Int, dialogContent: Int) {
        val dialog = ConfirmationDialogFragment.newInstance(dialogTitle, dialogContent)
        dialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
    }

    /**
     * The adapter's data is replaced at once, and only the change notification is posted to the UI
     * thread. If the activity is gone, no notification is sent.
     */
    private fun updateList(elements: List<Node>) {
        mailBoxAdapter.updateList(elements)
        activity?.runOnUiThread {
            mailBoxAdapter.notifyDataSetChanged()
        }
    }
}
