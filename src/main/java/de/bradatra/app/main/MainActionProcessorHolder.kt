/*
 * Turns a stream of main-screen actions into a stream of results by sending each action type to
 * its own transformer. Login and node loading call the mailbox data source on the io scheduler and
 * deliver on the ui scheduler. Each emits InFlight first, then Success, or Failure followed by
 * HideFailure through pairWithDelay. Node loading searches the first returned node's tree for a
 * node named inbox and refills the shared inboxMails list under a lock on this holder before
 * handing out a copy.
 */
package de.bradatra.app.main

import de.bradatra.app.data.mailbox.Node
import de.bradatra.app.data.source.MailboxDataSource
import de.bradatra.app.util.appendAllNodes
import de.bradatra.app.util.pairWithDelay
import de.bradatra.app.util.schedulers.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import javax.inject.Inject

class MainActionProcessorHolder @Inject constructor(
        private val schedulerProvider: SchedulerProvider,
        private val mailboxDataSource: MailboxDataSource
){
    var inboxMails: ArrayList<Node> = ArrayList()
    var outboxMails: ArrayList<Node> = ArrayList()

    /**
     * publish shares one upstream subscription among the type branches below, so every branch sees
     * each action without resubscribing to the source.
     */
    internal var actionProcessor =
            ObservableTransformer<MainAction, MainResult> { actions ->
                actions.publish { shared ->
                    Observable.mergeArray(
                            shared.ofType(MainAction.TriggerCredentialsLoading::class.java)
                                .compose(triggerCredentialsLoadingProcessor),

                            shared.ofType(MainAction.LogIntoDracoon::class.java)
                                    .compose(logIntoDracoonProcessor),

                            shared.ofType(MainAction.LoadNodes::class.java)
                                    .compose(loadNodesProcessor)
                    )
                            .mergeWith(
                                    shared.filter {
                                        // Any action not matched above becomes an
                                        // IllegalArgumentException that ends the merged stream, so
                                        // a new MainAction type needs both an ofType branch and an
                                        // exclusion here.
                                        it !is MainAction.TriggerCredentialsLoading
                                                && it !is MainAction.LoadNodes
                                                && it !is MainAction.LogIntoDracoon
                                    }
                                            .flatMap { action ->
                                                Observable.error<MainResult>(
                                                        IllegalArgumentException("Unknown Action type: $action")
                                                )
                                            }
                            )
                }
            }

    /**
     * Maps every TriggerCredentialsLoading action to the single result object without calling the
     * data source.
     */
    private val triggerCredentialsLoadingProcessor =
            ObservableTransformer<MainAction.TriggerCredentialsLoading, MainResult.TriggerCredentialsLoading> { actions ->
                actions
                    .map { MainResult.TriggerCredentialsLoading }
            }

    private val logIntoDracoonProcessor =
        ObservableTransformer<MainAction.LogIntoDracoon, MainResult.LogIntoDracoon> { actions ->
            actions.flatMap { logIntoDracoonAction ->
                logIntoDracoon(Observable.just(logIntoDracoonAction))
            }
        }

    private val loadNodesProcessor =
            ObservableTransformer<MainAction.LoadNodes, MainResult.LoadNodes> { actions ->
                actions.flatMap { loadNodesAction ->
                    loadNodes(Observable.just(loadNodesAction))
                }
            }

    /**
     * Each action gets its own inner stream, so a failed getToken yields Failure and HideFailure
     * for that action only and leaves the outer stream running.
     */
    private fun logIntoDracoon(actions: Observable<MainAction.LogIntoDracoon>): Observable<MainResult.LogIntoDracoon>{
        return actions.flatMap { action ->
            Single.just(action)
                    .flatMap {
                        mailboxDataSource.getToken(action.state,action.code)
                    }
                    .toObservable()
                    .map{
                        println("log into dracoon")
                        // The cast widens Success to MainResult.LogIntoDracoon so that
                        // onErrorResumeNext and startWith can add the other result kinds to the
                        // same stream.
                        MainResult.LogIntoDracoon.Success(it) as MainResult.LogIntoDracoon
                    }
                    .onErrorResumeNext { error: Throwable ->
                        pairWithDelay(
                                MainResult.LogIntoDracoon.Failure(error),
                                MainResult.LogIntoDracoon.HideFailure
                        )
                    }
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .startWith(MainResult.LogIntoDracoon.InFlight)
        }
    }

    private fun loadNodes(actions: Observable<MainAction.LoadNodes>): Observable<MainResult.LoadNodes>{
        return actions.flatMap { action ->
            Single.just(action)
                    .flatMap {
                        mailboxDataSource.getNodes(999)
                    }
                    .toObservable()
                    .map{
                        if (it.items != null) {
                            // flatMap lets loads overlap on io threads, and each load clears and
                            // refills the shared inboxMails, so the sort and the copy happen
                            // together under this lock.
                            synchronized(this@MainActionProcessorHolder) {
                                // Only the first item is searched. An empty items list throws
                                // here, and onErrorResumeNext turns that into Failure, then
                                // HideFailure.
                                sortNodesToInbox(it.items[0])
                                // A copy of the shared inboxMails list is passed, so later loads do
                                // not change it.
                                MainResult.LoadNodes.Success(ArrayList(inboxMails)) as MainResult.LoadNodes
                            }
                        } else {
                            // A response with null items still counts as Success, carrying null
                            // instead of a list.
                            MainResult.LoadNodes.Success(null) as MainResult.LoadNodes
                        }
                    }
                    .onErrorResumeNext { error: Throwable ->
                        pairWithDelay(
                                MainResult.LoadNodes.Failure(error),
                                MainResult.LoadNodes.HideFailure
                        )
                    }
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .startWith(MainResult.LoadNodes.InFlight)
        }
    }

    // Searches the node tree depth-first for a node named "inbox" and collects its nodes into inboxMails.
    fun sortNodesToInbox(node: Node) {
        // If no node matches, inboxMails keeps whatever the previous load put there.
        for (child in node.children){
            // The match ignores case, so Inbox or INBOX also qualify.
            if (child.name.equals("inbox",true)){
                inboxMails.clear()
                inboxMails.addAll(appendAllNodes(child))
                // This return ends only the current call. A caller higher up keeps looping over
                // its later children, so a later inbox match replaces the list.
                return
            }else {
                sortNodesToInbox(child)
            }
        }
    }
}
