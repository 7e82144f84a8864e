/*
 * Routes a stream of document actions to a transformer chosen by action type and merges their
 * outputs into one DocumentResult stream; any action type that is not routed fails the stream. It
 * also uploads the captured pages of the current document. The pages selected by documentId are
 * written to temporary JPG cache files, a fresh UUID is published on documentIdSubject, the files
 * are uploaded, and they are deleted however the upload ends. The validation helpers split
 * (action, Boolean) pairs into a valid stream and an invalid stream. documentId must be assigned
 * before uploadDocumentPages is called, because it selects which pages are read.
 */
package de.bradatra.app.uploadinvoice

import de.valvono.domain.DSPage
import de.bradatra.app.auth.Authenticator
import de.bradatra.app.data.source.InvoiceDataSource
import de.bradatra.app.smartcapture.SmartCaptureHelpers
import de.bradatra.app.smartcapture.SmartCaptureManager
import de.bradatra.app.testing.OpenForTesting
import de.bradatra.app.util.FileProvider
import de.bradatra.app.util.schedulers.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.BehaviorSubject

import java.io.File
import java.util.Random
import java.util.UUID

import javax.inject.Inject
import javax.inject.Named

import kotlin.Pair

@OpenForTesting
class DocumentActionProcessorHolder @Inject constructor(
        private val fileProvider: FileProvider,
        internal val smartCaptureManager: SmartCaptureManager,
        private val smartCaptureHelpers: SmartCaptureHelpers,
        private val invoiceDataSource: InvoiceDataSource,
        internal val schedulerProvider: SchedulerProvider,
        internal val authenticator: Authenticator,
        @Named("DocumentIdSubject") private val documentIdSubject: BehaviorSubject<String>
) {

    /**
     * Read by uploadDocumentPages to look up which document's pages to upload; it stays 0 until
     * something assigns it.
     */
    internal var documentId: Int = 0

    /**
     * publish shares one upstream subscription among all twelve ofType branches, so each incoming
     * action is delivered once to every branch rather than re-subscribing the source per branch.
     * The three Abort subtypes are routed separately: Initiated and Aborted map straight to prompt
     * results, while Confirmed goes through abortConfirmedActionProcessor.
     */
    internal val actionProcessor = ObservableTransformer<DocumentAction, DocumentResult> { actions ->
        actions.publish { shared ->
            val actionObservables = listOf(shared.ofType(DocumentAction.Initial::class.java).compose(InitialActionTransformer(this)),
                    shared.ofType(DocumentAction.Abort.Initiated::class.java).map { DocumentResult.Abort.ShowConfirmationPrompt },
                    shared.ofType(DocumentAction.Abort.Aborted::class.java).map { DocumentResult.Abort.HideConfirmationPrompt },
                    shared.ofType(DocumentAction.Abort.Confirmed::class.java).compose(abortConfirmedActionProcessor),
                    shared.ofType(DocumentAction.Done::class.java).compose(DoneActionTransformer(this)),
                    shared.ofType(DocumentAction.NavigateToAddInformation::class.java).compose(NavigationToAddInformationTransformer),
                    shared.ofType(DocumentAction.ValidateIBAN::class.java).compose(ValidateIbanProcessor),
                    shared.ofType(DocumentAction.ValidatePhoneNumber::class.java).compose(ValidatePhoneNumberProcessor),
                    shared.ofType(DocumentAction.ValidateMessage::class.java).compose(ValidateMessageProcessor),
                    shared.ofType(DocumentAction.NavigateToOverviewFromIBAN::class.java).compose(IbanNavigationTransformer(this)),
                    shared.ofType(DocumentAction.NavigateToOverviewFromPhoneNumber::class.java).compose(NavigateToOverviewFromPhoneNumberTransformer(this)),
                    shared.ofType(DocumentAction.NavigateToOverviewFromMessage::class.java).compose(NavigateToOverviewFromMessageTransformer(this))
            )

            // The error branch is merged in alongside the handled branches, so the first unknown
            // action emits an IllegalArgumentException that terminates the whole merged result
            // stream, not just that action.
            Observable.merge(actionObservables).mergeWith(
                    // Error for not implemented actions
                    shared.filter {
                        // This list must match the routed types above. A new action routed in
                        // actionObservables but not excluded here would produce both its result
                        // and this error.
                        it !is DocumentAction.Initial
                                && it !is DocumentAction.Abort
                                && it !is DocumentAction.Done
                                && it !is DocumentAction.ValidateIBAN
                                && it !is DocumentAction.ValidatePhoneNumber
                                && it !is DocumentAction.ValidateMessage
                                && it !is DocumentAction.NavigateToAddInformation
                                && it !is DocumentAction.NavigateToOverviewFromIBAN
                                && it !is DocumentAction.NavigateToOverviewFromPhoneNumber
                                && it !is DocumentAction.NavigateToOverviewFromMessage
                    }.flatMap { action ->
                        Observable.error<DocumentResult>(
                                IllegalArgumentException("Unknown Action type: $action"))
                    }
            )
        }
    }

    /**
     * doOnNext runs stopValvoNo before map emits, so the smart capture manager has already been
     * told to stop when downstream sees Abort.Confirmed.
     */
    private val abortConfirmedActionProcessor = ObservableTransformer<DocumentAction.Abort, DocumentResult.Abort> { actions ->
        actions.doOnNext { smartCaptureManager.stopValvoNo() }.map { DocumentResult.Abort.Confirmed }
    }

    /**
     * Returns an Observable that emits the single value produced by uploadInvoice. The JPG
     * conversion and the documentIdSubject emission happen eagerly when this method is called, not
     * when the result is subscribed.
     */
    internal fun uploadDocumentPages(iban: String, userId: String,
                                    phoneNumber: String, message: String
    ): Observable<String> {
        // The pages come from the document provider for the current documentId; whatever array it
        // returns is converted in order.
        val pages = smartCaptureManager.getDocumentProvider().pageListForDocumentWithId(documentId)
        val pageFiles = pagesToFiles(pages)
        val documentUuid = UUID.randomUUID().toString()
        // The seed is the hash code of a newly created Random object, written as a decimal string.
        // No number is drawn from the generator itself.
        val seed = Random().hashCode().toString()
        // Emitted before the upload is even subscribed, so observers of documentIdSubject receive
        // the UUID even if the upload later fails or is never subscribed.
        documentIdSubject.onNext(documentUuid)
        // The temporary JPGs are deleted after success, after error and when the subscription is
        // disposed before either happens.
        return invoiceDataSource.uploadInvoice(ArrayList(pageFiles),
                documentUuid, seed, userId, iban, phoneNumber, message)
                .doOnSuccess { deleteFiles(pageFiles) }.doOnError { deleteFiles(pageFiles) }
                .doOnDispose { deleteFiles(pageFiles) }
            .flatMapObservable { Observable.just(it) }
    }

    /**
     * Creates one cache file per page, in page order, and fills it via savePageToJpgFile. An empty
     * page array yields an empty list.
     */
    private fun pagesToFiles(pages: Array<DSPage>): List<File> {
        val files = ArrayList<File>(pages.size)
        pages.forEach { page ->
            val file = fileProvider.createCacheFile("jpg")
            smartCaptureHelpers.savePageToJpgFile(page, file)
            files.add(file)
        }
        // toList returns a read-only copy, so callers cannot add to or remove from the list that
        // deleteFiles later iterates.
        return files.toList()
    }

    /**
     * File.delete reports failure by returning false rather than throwing. That result is ignored
     * here, so a file that cannot be deleted is silently left in the cache.
     */
    private fun deleteFiles(files: List<File>) {
        files.forEach { file ->
            file.delete()
        }
    }

    internal fun invalidIban(actionPublisher: Observable<Pair<DocumentAction.NavigateToOverviewFromIBAN, Boolean>>)
    : Observable<DocumentResult.NavigateToOverviewFromIBAN> {
        // Each invalid IBAN gives InvalidIBAN and, after the pause, its hide result on the UI thread.
        return actionPublisher.filter(InvalidIbanFilter).flatMap(ToInvalidIbanResult).observeOn(schedulerProvider.ui())
    }

    internal fun validIban(actionPublisher: Observable<Pair<DocumentAction.NavigateToOverviewFromIBAN, Boolean>>)
    : Observable<DocumentResult.NavigateToOverviewFromIBAN.ValidIBAN> {
        // Passes on the entered IBAN unchanged. Only valid values reach this branch.
        return actionPublisher.filter { it.second }
            .map(Pair<DocumentAction.NavigateToOverviewFromIBAN, Boolean>::first)
            .publish { shared -> shared.map { DocumentResult.NavigateToOverviewFromIBAN.ValidIBAN(it.iban) } }
    }

    /**
     * Phone-number counterpart of invalidIban. Because observeOn comes after flatMap, every result
     * produced by ToInvalidPhoneNumberResult is delivered on the ui scheduler.
     */
    internal fun invalidPhoneNumber(actionPublisher: Observable<Pair<DocumentAction.NavigateToOverviewFromPhoneNumber, Boolean>>)
    : Observable<DocumentResult.NavigateToOverviewFromPhoneNumber> {
        return actionPublisher.filter(InvalidPhoneNumberFilter).flatMap(ToInvalidPhoneNumberResult).observeOn(schedulerProvider.ui())
    }

    /**
     * Keeps only pairs flagged true and wraps the action's phoneNumber unchanged in
     * ValidPhoneNumber. Unlike the invalid branch, no observeOn is applied, so results arrive on
     * whatever thread the upstream emits on.
     */
    internal fun validPhoneNumber(actionPublisher: Observable<Pair<DocumentAction.NavigateToOverviewFromPhoneNumber, Boolean>>)
    : Observable<DocumentResult.NavigateToOverviewFromPhoneNumber.ValidPhoneNumber> {
        return actionPublisher.filter { it.second }
            .map(Pair<DocumentAction.NavigateToOverviewFromPhoneNumber, Boolean>::first)
            .publish { shared -> shared.map { DocumentResult.NavigateToOverviewFromPhoneNumber.ValidPhoneNumber(it.phoneNumber) } }
    }

    /**
     * Message counterpart of invalidIban: invalid results are built by ToInvalidMessageResult and
     * switched to the ui scheduler.
     */
    internal fun invalidMessage(actionPublisher: Observable<Pair<DocumentAction.NavigateToOverviewFromMessage, Boolean>>)
    : Observable<DocumentResult.NavigateToOverviewFromMessage> {
        return actionPublisher.filter(InvalidMessageFilter).flatMap(ToInvalidMessageResult).observeOn(schedulerProvider.ui())
    }

    /**
     * Keeps pairs flagged true and wraps the action's message unchanged in ValidMessage, on the
     * upstream thread.
     */
    internal fun validMessage(actionPublisher: Observable<Pair<DocumentAction.NavigateToOverviewFromMessage, Boolean>>)
    : Observable<DocumentResult.NavigateToOverviewFromMessage.ValidMessage> {
        return actionPublisher.filter { it.second }
            .map(Pair<DocumentAction.NavigateToOverviewFromMessage, Boolean>::first)
            .publish { shared -> shared.map { DocumentResult.NavigateToOverviewFromMessage.ValidMessage(it.message) } }
    }
}
