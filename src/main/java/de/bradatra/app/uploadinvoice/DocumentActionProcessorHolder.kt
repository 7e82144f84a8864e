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

/**
 * Turns DocumentAction events into DocumentResult events. The document id it keeps between actions
 * makes one instance per scanning session.
 */
@OpenForTesting
class DocumentActionProcessorHolder @Inject constructor(
        private val fileProvider: FileProvider,
        private val smartCaptureManager: SmartCaptureManager,
        private val smartCaptureHelpers: SmartCaptureHelpers,
        private val invoiceDataSource: InvoiceDataSource,
        private val schedulerProvider: SchedulerProvider,
        private val authenticator: Authenticator,
        @Named("DocumentIdSubject") private val documentIdSubject: BehaviorSubject<String>
) {

    /**
     * Set by Initial and read by Done. A Done that arrives before any Initial uploads the pages
     * for id 0.
     */
    private var documentId: Int = 0

    internal val actionProcessor = ObservableTransformer<DocumentAction, DocumentResult> { actions ->
        actions.publish { shared ->
            val actionObservables = listOf(shared.ofType(DocumentAction.Initial::class.java).compose(initialActionProcessor),
                    shared.ofType(DocumentAction.Abort.Initiated::class.java).map { DocumentResult.Abort.ShowConfirmationPrompt },
                    shared.ofType(DocumentAction.Abort.Aborted::class.java).map { DocumentResult.Abort.HideConfirmationPrompt },
                    shared.ofType(DocumentAction.Abort.Confirmed::class.java).compose(abortConfirmedActionProcessor),
                    shared.ofType(DocumentAction.Done::class.java).compose(doneActionProcessor),
                    shared.ofType(DocumentAction.NavigateToAddInformation::class.java).compose(navigationToAddInformationProcessor),
                    shared.ofType(DocumentAction.ValidateIBAN::class.java).compose(validateIbanProcessor),
                    shared.ofType(DocumentAction.ValidatePhoneNumber::class.java).compose(validatePhoneNumberProcessor),
                    shared.ofType(DocumentAction.ValidateMessage::class.java).compose(validateMessageProcessor),
                    shared.ofType(DocumentAction.NavigateToOverviewFromIBAN::class.java).compose(navigateToOverviewFromIbanProcessor),
                    shared.ofType(DocumentAction.NavigateToOverviewFromPhoneNumber::class.java).compose(navigateToOverviewFromPhoneNumberProcessor),
                    shared.ofType(DocumentAction.NavigateToOverviewFromMessage::class.java).compose(navigateToOverviewFromMessageProcessor)
            )

            // Every action type has to be handled in the list above and also excluded here.
            // Otherwise the whole result stream ends with an IllegalArgumentException. The Abort
            // check covers all of its subtypes, so it is enough for the three Abort branches.
            Observable.merge(actionObservables).mergeWith(
                    // Error for not implemented actions
                    shared.filter {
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
     * Stores the id for later uploads. This step never fails.
     */
    private val initialActionProcessor = ObservableTransformer<DocumentAction.Initial, DocumentResult.Initial> { actions ->
        actions.map<DocumentResult.Initial> { action ->
            documentId = action.documentId
            DocumentResult.Initial.Success
        }
    }

    /**
     * The scan is stopped once for each Confirmed action, before the result is emitted.
     */
    private val abortConfirmedActionProcessor = ObservableTransformer<DocumentAction.Abort, DocumentResult.Abort> { actions ->
        actions.doOnNext { smartCaptureManager.stopValvoNo() }.map { DocumentResult.Abort.Confirmed }
    }

    /**
     * Each Done starts its own upload through flatMap, so two Done actions give two parallel
     * uploads. Each one emits InFlight first, then Success or Failure. Errors are turned into
     * Failure, so an upload error never ends the stream.
     */
    private val doneActionProcessor = ObservableTransformer<DocumentAction.Done, DocumentResult.Done> { actions ->
        actions.flatMap { action ->
            uploadDocumentPages(authenticator.insuranceId, action.iban, action.phoneNumber, action.message)
                    .map<DocumentResult.Done> { DocumentResult.Done.Success }
                    .onErrorReturn { DocumentResult.Done.Failure(it) }
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .startWith(DocumentResult.Done.InFlight)
        }
    }

    // The Boolean of each pair tells whether the entered value is valid
    private val navigateToOverviewFromIbanProcessor = ObservableTransformer<DocumentAction.NavigateToOverviewFromIBAN, DocumentResult.NavigateToOverviewFromIBAN> { actions ->
        actions.map { Pair(it, it.iban.isNotBlank()) }
                .publish { shared -> Observable.merge<DocumentResult.NavigateToOverviewFromIBAN>(invalidIban(shared), validIban(shared)) }
    }

    private val navigateToOverviewFromPhoneNumberProcessor = ObservableTransformer<DocumentAction.NavigateToOverviewFromPhoneNumber, DocumentResult.NavigateToOverviewFromPhoneNumber> { actions ->
        actions.map { Pair(it, it.phoneNumber.isNotBlank()) }
                .publish { shared -> Observable.merge<DocumentResult.NavigateToOverviewFromPhoneNumber>(invalidPhoneNumber(shared), validPhoneNumber(shared)) }
    }

    private val navigateToOverviewFromMessageProcessor = ObservableTransformer<DocumentAction.NavigateToOverviewFromMessage, DocumentResult.NavigateToOverviewFromMessage> { actions ->
        actions.map { Pair(it, it.message.isNotBlank()) }
                .publish { shared -> Observable.merge<DocumentResult.NavigateToOverviewFromMessage>(invalidMessage(shared), validMessage(shared)) }
    }

    private val navigationToAddInformationProcessor = ObservableTransformer<DocumentAction.NavigateToAddInformation, DocumentResult.NavigateToAddInformation> { actions ->
        actions.map { DocumentResult.NavigateToAddInformation }
    }

    /**
     * Valid means not blank, so a value of only whitespace counts as invalid. The navigate
     * processors use the same rule.
     */
    private val validateIbanProcessor = ObservableTransformer<DocumentAction.ValidateIBAN, DocumentResult.ValidateIBAN> { actions ->
        actions.map { DocumentResult.ValidateIBAN(it.iban.isNotBlank()) }
    }

    private val validatePhoneNumberProcessor = ObservableTransformer<DocumentAction.ValidatePhoneNumber, DocumentResult.ValidatePhoneNumber> { actions ->
        actions.map { DocumentResult.ValidatePhoneNumber(it.phoneNumber.isNotBlank()) }
    }

    private val validateMessageProcessor = ObservableTransformer<DocumentAction.ValidateMessage, DocumentResult.ValidateMessage> { actions ->
        actions.map { DocumentResult.ValidateMessage(it.message.isNotBlank()) }
    }

    private fun uploadDocumentPages(insuranceId: String?, iban: String?,
                                    phoneNumber: String?, message: String?
    ): Observable<String> {
        // This runs when flatMap calls it, on the thread that delivers Done. Reading pages and
        // writing JPGs happen before subscribeOn applies to the upload.
        val pages = smartCaptureManager.documentProvider.pageListForDocumentWithId(documentId)
        val pageFiles = pagesToFiles(pages)
        val userId = UUID.randomUUID().toString()
        // The seed is the hash code of a new Random object, sent as a decimal string.
        val seed = Random().hashCode().toString()
        // The new id is published before the upload starts. Subscribers see it even if the upload
        // later fails.
        documentIdSubject.onNext(userId)
        // The temporary JPGs are deleted after success and after error. If the subscription is
        // disposed before either happens, they stay.
        val uploadObservable = invoiceDataSource.uploadInvoice(ArrayList(pageFiles),
                userId, seed, insuranceId, iban, phoneNumber, message)
                .doOnSuccess { deleteFiles(pageFiles) }.doOnError { deleteFiles(pageFiles) }
            .flatMapObservable { Observable.just(it) }
        return uploadObservable
    }

    /**
     * Writes one cache JPG per page, in page order. An empty page array gives an empty list.
     */
    private fun pagesToFiles(pages: Array<DSPage>): List<File> {
        val files = ArrayList<File>(pages.size)
        pages.forEach { page ->
            val file = fileProvider.createCacheFile("jpg")
            smartCaptureHelpers.savePageToJpgFile(page, file)
            files.add(file)
        }
        return files.toList()
    }

    /**
     * The Boolean from delete is ignored, so a file that can't be deleted stays without any
     * signal.
     */
    private fun deleteFiles(files: List<File>) {
        files.forEach { file ->
            file.delete()
        }
    }

    private fun invalidIban(actionPublisher: Observable<Pair<DocumentAction.NavigateToOverviewFromIBAN, Boolean>>)
    : Observable<DocumentResult.NavigateToOverviewFromIBAN> {
        // Each action with a blank value maps to the same InvalidIBAN object. The flatMap over
        // just behaves like map.
        return actionPublisher.filter { !it.second }
            .flatMap { Observable.just<DocumentResult.NavigateToOverviewFromIBAN>(DocumentResult.NavigateToOverviewFromIBAN.InvalidIBAN) }
    }

    private fun validIban(actionPublisher: Observable<Pair<DocumentAction.NavigateToOverviewFromIBAN, Boolean>>)
    : Observable<DocumentResult.NavigateToOverviewFromIBAN.ValidIBAN> {
        // Passes on the entered IBAN unchanged. Only non-blank values reach this branch.
        return actionPublisher.filter { it.second }
            .map(Pair<DocumentAction.NavigateToOverviewFromIBAN, Boolean>::first)
            .publish { shared -> shared.map { DocumentResult.NavigateToOverviewFromIBAN.ValidIBAN(it.iban) } }
    }

    private fun invalidPhoneNumber(actionPublisher: Observable<Pair<DocumentAction.NavigateToOverviewFromPhoneNumber, Boolean>>)
    : Observable<DocumentResult.NavigateToOverviewFromPhoneNumber> {
        return actionPublisher.filter { !it.second }
            .flatMap { Observable.just<DocumentResult.NavigateToOverviewFromPhoneNumber>(DocumentResult.NavigateToOverviewFromPhoneNumber.InvalidPhoneNumber) }
    }

    private fun validPhoneNumber(actionPublisher: Observable<Pair<DocumentAction.NavigateToOverviewFromPhoneNumber, Boolean>>)
    : Observable<DocumentResult.NavigateToOverviewFromPhoneNumber.ValidPhoneNumber> {
        return actionPublisher.filter { it.second }
            .map(Pair<DocumentAction.NavigateToOverviewFromPhoneNumber, Boolean>::first)
            .publish { shared -> shared.map { DocumentResult.NavigateToOverviewFromPhoneNumber.ValidPhoneNumber(it.phoneNumber) } }
    }

    private fun invalidMessage(actionPublisher: Observable<Pair<DocumentAction.NavigateToOverviewFromMessage, Boolean>>)
    : Observable<DocumentResult.NavigateToOverviewFromMessage> {
        return actionPublisher.filter { !it.second }
            .flatMap { Observable.just<DocumentResult.NavigateToOverviewFromMessage>(DocumentResult.NavigateToOverviewFromMessage.InvalidMessage) }
    }

    private fun validMessage(actionPublisher: Observable<Pair<DocumentAction.NavigateToOverviewFromMessage, Boolean>>)
    : Observable<DocumentResult.NavigateToOverviewFromMessage.ValidMessage> {
        return actionPublisher.filter { it.second }
            .map(Pair<DocumentAction.NavigateToOverviewFromMessage, Boolean>::first)
            .publish { shared -> shared.map { DocumentResult.NavigateToOverviewFromMessage.ValidMessage(it.message) } }
    }
}
