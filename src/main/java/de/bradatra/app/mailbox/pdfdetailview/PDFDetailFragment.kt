/*
 * Shows a mailbox PDF node one page at a time, as an MVI view bound to MailboxViewModel. Binding
 * starts in onCreateOptionsMenu: it subscribes render to the view model's states and feeds it the
 * merged intents. A state asking to open the node pushes the node's read flag into
 * triggerDataloadSubject. An unread node first yields MarkAsRead; on success a true value yields
 * GetPDFUri. A successful load sends the download URL to FileExporter, whose emitted file is
 * copied into the cache dir and opened with PdfRenderer. Navigation clicks come back as states
 * that call showPage. openPdfFromStorage must run before showPage, updateUi, getPageCount or
 * closeRenderer, because it alone initialises the renderer fields.
 */
package de.bradatra.app.mailbox.pdfdetailview

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxMenuItem
import com.jakewharton.rxbinding2.view.RxView
import com.ortiz.touchview.TouchImageView

import de.bradatra.app.ConfirmationDialogFragment
import de.bradatra.app.LoadingDialogFragment
import de.bradatra.app.R
import de.bradatra.app.SecondLevelFragment
import de.bradatra.app.base.MviView
import de.bradatra.app.data.mailbox.Node
import de.bradatra.app.mailbox.MailboxIntent
import de.bradatra.app.mailbox.MailboxViewModel
import de.bradatra.app.mailbox.MailboxViewState
import de.bradatra.app.testing.OpenForTesting
import de.bradatra.app.util.pdfloader.FileExporter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

@OpenForTesting
class PDFDetailFragment : SecondLevelFragment(), MviView<MailboxIntent, MailboxViewState> {

    @BindView(R.id.tv_page_count) internal lateinit var textViewPageCount: TextView
    @BindView(R.id.iv_pdf_page) internal lateinit var imageViewPdfPage: TouchImageView
    @BindView(R.id.button_pre_doc) internal lateinit var btnPrevious: FloatingActionButton
    @BindView(R.id.button_next_doc) internal lateinit var btnNext: FloatingActionButton
    @Inject lateinit var viewModel: MailboxViewModel

    /**
     * pdfRenderer, currentPage and fileDescriptor are assigned only in openPdfFromStorage;
     * touching them earlier throws UninitializedPropertyAccessException, which the try blocks in
     * render and onDestroyView absorb.
     */
    private lateinit var pdfRenderer: PdfRenderer
    private lateinit var currentPage: PdfRenderer.Page
    private lateinit var fileDescriptor: ParcelFileDescriptor
    private lateinit var navigationPossibleColor: ColorStateList
    private lateinit var navigationImpossibleColor: ColorStateList

    /**
     * Set by render from the state; the intents that use it with !! are only triggered after
     * render has stored it, and fileName derives every file name from it.
     */
    var mailElement: Node? = null
    private var loadingDialog: LoadingDialogFragment? = null
    /**
     * Set true only by a menu click and reset in openShareIntent, so a later state that still
     * carries isShareElementTriggered does not open the chooser again.
     */
    private var isShareWindowRequested = false
    private val disposables = CompositeDisposable()
    var mailUri: Uri? = null
    private var pdfFile : File? = null

    /**
     * Both loadPDFNodeURLIntent and markAsReadIntent subscribe here and split by value: false
     * means mark as read first, true means fetch the PDF URL.
     */
    private val triggerDataloadSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val triggerFileExporterTaskSubject: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Lazy, so resources is read only when the exporter is first used; a single instance is kept
     * because an AsyncTask can execute only once.
     */
    private val fileExporterTask by lazy { FileExporter(resources) }
    /**
     * The first page's index, used as the lower bound for backward navigation and as the page
     * opened first.
     */
    private var INITIAL_PAGE_INDEX = 0

    companion object {
        private const val TAG_LOADING_DIALOG = "loadingDialog"
        private const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.mailbox_pdf_fragment, container, false)
        ButterKnife.bind(this, rootView)

        navigationPossibleColor = ColorStateList.valueOf(context!!.getColor(R.color.colorPrimary))
        navigationImpossibleColor = ColorStateList.valueOf(context!!.getColor(R.color.grey))
        // Without this, onCreateOptionsMenu is never called and the fragment never binds to the
        // view model.
        setHasOptionsMenu(true)
        return rootView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.pdf_viewer_menu, menu)

        // Must be assigned before bind, because intents merges this lateinit observable.
        shareIntent = RxMenuItem.clicks(menu.findItem(R.id.share_pdf))
            .map {
                isShareWindowRequested = true
                return@map MailboxIntent.SharePDF
            }
        bind()
    }

    override fun intents(): Observable<MailboxIntent> {
        return Observable.merge(loadPDFNodeURLIntent(),
            openPDFIntent(), navigateNextIntent(), navigatePreviousIntent())
            .mergeWith(shareIntent).mergeWith(showErrorIntent()).mergeWith(downloadPDFToStorageIntent())
            .mergeWith(markAsReadIntent())
    }

    override fun render(state: MailboxViewState) {

        // Example: an unread node emits false, giving MarkAsRead; the later
        // isMarkedAsReadSuccessfully state emits true, giving GetPDFUri.
        if (state.isOpenAsPDFRequested) {
            mailElement = state.selectedMailElement
            showLoadingPopup()
            mailElement?.let {
                val appCompatActivity = activity as AppCompatActivity
                appCompatActivity.supportActionBar?.let {
                    it.setTitle(mailElement?.parseName())
                }
                triggerDataloadSubject.onNext(mailElement!!.isRead)
            }
        }

        if (state.isLoadingSuccessfully) {
            hideLoadingPopup()
            if (state.nodePDFResponse != null) {
                // The URL goes into the exporter subject, which starts the download in
                // downloadPDFToStorageIntent.
                triggerFileExporterTaskSubject.onNext(state.nodePDFResponse.downloadUrl!!)
            } else
                showErrorConfirmationDialog(R.string.error, R.string.app_error_try_again)
        }

        if (state.isMarkedAsReadSuccessfully) {
            triggerDataloadSubject.onNext(true)
        }

        if (state.isMarkedAsReadFailure) {
            showErrorConfirmationDialog(R.string.error, R.string.app_error_try_again)
        }

        if (state.isLoadingPDFFinished) {
            hideLoadingPopup()
            // Caught because updateUi reads currentPage, which is still uninitialised if opening
            // the file failed.
            try {
                makeElementsVisible()
                updateUi()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (state.isExportingPDFFailed) {
            hideLoadingPopup()
            showErrorConfirmationDialog(R.string.error, R.string.app_error_try_again)
        }

        if (state.isNavigateNext) {
            // showPage ignores indexes past the end: with 3 pages at index 2, index 3 fails 3 <= 3
            // and returns.
            showPage(currentPage.index + 1)
            imageViewPdfPage.setZoom(1f)
        }

        if (state.isNavigatePrevious) {
            // No page before the first, so a previous click on page 0 changes nothing.
            if (currentPage.index != INITIAL_PAGE_INDEX) {
                showPage(currentPage.index - 1)
                imageViewPdfPage.setZoom(1f)
            }
        }

        if (state.isShareElementTriggered ) {
            if(state.nodePDFResponse != null) {
                if (isShareWindowRequested)
                    openShareIntent(state.nodePDFResponse.downloadUrl!!)
            } else
                showErrorConfirmationDialog(R.string.error, R.string.app_error_try_again)
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        try {
            // Both delete helpers swallow their own exceptions, so closeRenderer is still reached;
            // an error from it, such as an unopened renderer, is ignored here.
            deleteCache()
            deleteFromExternalStorage()
            closeRenderer()
        } catch (e: Exception) {
        }
        super.onDestroyView()
    }

    private fun bind() {
        // States are subscribed before intents are handed over, so render sees states produced by
        // the first intents.
        disposables.add(viewModel.states().subscribe { state -> render(state) })
        viewModel.processIntents(intents())
    }

    private fun openShareIntent(url: String) {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(Intent.EXTRA_TEXT, url)
        sharingIntent.type = "text/plain"
        isShareWindowRequested = false
        startActivityForResult(Intent.createChooser(sharingIntent, "Share using"), 1)
    }

    private fun loadPDFNodeURLIntent(): Observable<MailboxIntent.GetPDFUri> {
        // Only true values pass, i.e. the node is already read.
        return triggerDataloadSubject.filter { it }
            .map { _ -> MailboxIntent.GetPDFUri(mailElement!!) }
    }

    private fun markAsReadIntent(): Observable<MailboxIntent.MarkAsRead> {
        // Only false values pass, i.e. the node still has to be marked as read.
        return triggerDataloadSubject.filter { !it }
            .map { _ -> MailboxIntent.MarkAsRead(mailElement!!) }
    }

    private fun downloadPDFToStorageIntent(): Observable<MailboxIntent.DownloadPDFToStroage> {
        return triggerFileExporterTaskSubject.map { pdfEndPoint ->
            MailboxIntent.DownloadPDFToStroage(pdfEndPoint)
        }.doOnNext {
            // The export runs as a side effect, once: an AsyncTask executes only one time. Its file
            // arrives through getBehavioralSubject in openPDFIntent, and failures arrive through
            // getFailureSubject in showErrorIntent.
            if (fileExporterTask.status == AsyncTask.Status.PENDING) fileExporterTask.execute(it.pdfUrl, fileName())
        }
    }

    private fun openPDFIntent(): Observable<MailboxIntent.ShowPDF> {
        return fileExporterTask.getBehavioralSubject()
            .map { MailboxIntent.ShowPDF(it) }
            .doOnNext {
                // Kept so other code can reach the exported file's location.
                mailUri = it.filePath
                try {
                    // A failed copy or open is reported by a dialog and caught, so the intent
                    // stream keeps running.
                    openPdfFromStorage(it.filePath)
                } catch (e: Exception) {
                    e.printStackTrace()
                    showErrorConfirmationDialog(R.string.error, R.string.app_error_try_again)
                }
            }
    }

    private fun showErrorIntent(): Observable<MailboxIntent.FileExportError> {
        return fileExporterTask.getFailureSubject()
            .map { MailboxIntent.FileExportError(it) }
    }

    private fun navigateNextIntent(): Observable<MailboxIntent.NavigateNextPage> {
        // Each click becomes one NavigateNextPage intent; whether the page changes is decided in
        // render.
        return RxView.clicks(btnNext).map(VoidToUnit).map { _ -> MailboxIntent.NavigateNextPage }
    }

    private fun navigatePreviousIntent(): Observable<MailboxIntent.NavigatePreviousPage> {
        return RxView.clicks(btnPrevious).map(VoidToUnit).map { _ -> MailboxIntent.NavigatePreviousPage }
    }

    private fun showLoadingPopup() {
        loadingDialog = LoadingDialogFragment.newInstance()
        loadingDialog?.show(activity!!.supportFragmentManager, TAG_LOADING_DIALOG)
    }

    private fun hideLoadingPopup() {
        // Only the most recently shown dialog is held, since showLoadingPopup replaces the
        // reference each time.
        if (loadingDialog != null)
            loadingDialog!!.dismiss()
    }

    private fun showErrorConfirmationDialog(dialogTitle: Int, dialogContent: Int) {
        val confirmationDialog = ConfirmationDialogFragment.newInstance(dialogTitle, dialogContent)
        confirmationDialog.show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
    }

    @Throws(IOException::class)
    private fun closeRenderer() {
        // The page is closed before the renderer, because PdfRenderer refuses to close while a
        // page is open; the descriptor is closed last.
        currentPage.close()
        pdfRenderer.close()
        fileDescriptor.close()
    }

    private fun showPage(index: Int) {
        if (pdfRenderer.pageCount <= index) {
            return
        }
        // Close the current page before opening another one.
        currentPage.close()

        // Use `openPage` to open a specific page in PDF.
        currentPage = pdfRenderer.openPage(index)

        // The bitmap matches the page size in points, and null clip and transform render the whole
        // page into it.
        val bitmap = Bitmap.createBitmap(currentPage.width, currentPage.height, Bitmap.Config.ARGB_8888)
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        imageViewPdfPage.setImageBitmap(bitmap)
        updateUi()
    }

    private fun updateUi() {
        val index = currentPage.index
        val pageCount = pdfRenderer.pageCount
        // The buttons are hidden rather than just greyed at the ends, so the grey tint applies
        // only while they are shown.
        btnPrevious.isEnabled = index != INITIAL_PAGE_INDEX
        btnPrevious.visibility = if (btnPrevious.isEnabled) View.VISIBLE else View.GONE
        btnPrevious.supportBackgroundTintList = if (btnPrevious.isEnabled) navigationPossibleColor
        else navigationImpossibleColor

        // Example: with 3 pages, index 1 gives 2 < 3 (enabled) and index 2 gives 3 < 3 (hidden).
        btnNext.isEnabled = index + 1 < pageCount
        btnNext.visibility = if (btnNext.isEnabled) View.VISIBLE else View.GONE
        btnNext.supportBackgroundTintList = if (btnNext.isEnabled) navigationPossibleColor
        else navigationImpossibleColor

        // Page numbers are shown 1-based, e.g. index 0 of 3 pages reads as page 1 of 3.
        textViewPageCount.text = getString(R.string.mailbox_pdf_page_count, index + 1, pageCount)
    }

    private fun makeElementsVisible() {
        btnPrevious.show()
        btnNext.show()
        textViewPageCount.visibility = View.VISIBLE
    }

    /**
     * Valid only after a PDF has been opened.
     */
    fun getPageCount(): Int {
        return pdfRenderer.pageCount
    }

    @Throws(IOException::class)
    fun copyToCache(file: File, uri: Uri) {
        try {
            // An existing file of the same name is reused as is, with no copy.
            if(!file.exists()) {
                // A detached fragment or a null stream throws here; the catch deletes the file and
                // rethrows.
                val inputStream = activity?.contentResolver?.openInputStream(uri)!!
                inputStream.use {
                    var outputStream = FileOutputStream(file)
                    outputStream.use {

                        //Copy the Content of InputStream to OUtputStream(CacheFolder)
                        val byteArrey = ByteArray(1024)
                        var read = inputStream.read(byteArrey)
                        while (read != -1) {
                            outputStream.write(byteArrey, 0, read)
                            read = inputStream.read(byteArrey)
                        }
                        inputStream.close()
                        outputStream.close()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Removes a partly written copy, so the exists check does not later reuse a truncated
            // file.
            file.delete()
            throw e
        }
    }

    @Throws(IOException::class)
    private fun openPdfFromStorage(uri: Uri) {
        // The cache copy uses the same name as the exported file, so deleteCache can find it
        // again.
        val cachedPdfFile = File(this.context?.cacheDir, fileName())
        copyToCache(cachedPdfFile, uri)
        pdfFile = cachedPdfFile

        fileDescriptor = ParcelFileDescriptor.open(cachedPdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
        pdfRenderer = PdfRenderer(fileDescriptor)
        // A document without pages makes openPage throw; openPDFIntent catches that and shows the
        // error dialog.
        currentPage = pdfRenderer.openPage(INITIAL_PAGE_INDEX)

        val bitmap = Bitmap.createBitmap(currentPage.width, currentPage.height, Bitmap.Config.ARGB_8888)
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        imageViewPdfPage.setImageBitmap(bitmap)
    }

    private fun deleteFromExternalStorage() {
        try {
            // Removes the exporter's downloaded copy, found by the same name that was passed to
            // execute.
            val file = File(fileExporterTask.getBaseDirectory(), fileName())
            if (file.exists()) file.delete()
        } catch (e: Exception) {
        }
    }

    private fun deleteCache() {
        try {
            val file = File(this.context?.cacheDir, fileName())
            if (file.exists()) file.delete()
        } catch (e: Exception) {
        }
    }

    private fun fileName(): String {
        // With no node set this yields the string "null", and all file operations then share that
        // name.
        return mailElement?.name.toString()
    }

    /**
     * Assigned in onCreateOptionsMenu and merged by intents; using it before then throws.
     */
    lateinit var shareIntent: Observable<MailboxIntent.SharePDF>
}
