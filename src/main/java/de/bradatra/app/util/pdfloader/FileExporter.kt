/*
 * Downloads a file on an AsyncTask worker thread into a temp folder on external storage and
 * reports the outcome on the main thread. doInBackground takes the URL then the file name, creates
 * the folder and an empty file, runs FileDownloader and wraps the file URI or a localized error in
 * a FileExporterResult; onPostExecute emits it to one of two subjects, read through
 * getBehavioralSubject and getFailureSubject.
 */
package de.bradatra.app.util.pdfloader

import android.content.res.Resources
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import de.bradatra.app.R
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.io.IOException

class FileExporter(private val resources: Resources) : AsyncTask<String, Void, FileExporterResult>() {

    /**
     * BehaviorSubject replays its latest value, so a subscriber that attaches after the task
     * finished still gets the result.
     */
    private val finishedLoadingSubject = BehaviorSubject.create<Uri>()
    private val errorLoadingSubject = BehaviorSubject.create<String>()
    /**
     * Set only after a successful download; stays null on failure.
     */
    private var pdfFile: File? = null

    override fun doInBackground(vararg strings: String): FileExporterResult {

        val fileUrl = strings[0]
        val fileName = strings[1]

        val dirFolder = File(extStorageDirectory, dirName)
        // The result of mkdir is ignored; an existing folder is reused.
        dirFolder.mkdir()

        val pdfFile = File(dirFolder, fileName)

        try {
            pdfFile.createNewFile()
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            return FileExporterResult(errorMessage = resources.getString(R.string.mailbox_pfd_io_save_error))
        } catch (exception: Exception) {
            exception.printStackTrace()
            return FileExporterResult(errorMessage = resources.getString(R.string.mailbox_pfd_io_save_error))
        }

        try {
            FileDownloader().downloadFile(fileUrl, pdfFile)
            this.pdfFile = pdfFile
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            return FileExporterResult(errorMessage = resources.getString(R.string.mailbox_pfd_load_error))
        } catch (exception: Exception) {
            exception.printStackTrace()
            return FileExporterResult(errorMessage = resources.getString(R.string.mailbox_pfd_load_error))
        }

        return FileExporterResult(uri = Uri.fromFile(pdfFile))
    }

    override fun onPostExecute(result: FileExporterResult) {
        if (result.uri != null) {
            finishedLoadingSubject.onNext(result.uri)
        } else {
            // Every failure path in doInBackground sets errorMessage, so it is non-null whenever
            // uri is null.
            errorLoadingSubject.onNext(result.errorMessage!!)
        }
    }

    fun getBehavioralSubject(): BehaviorSubject<Uri> {
        return finishedLoadingSubject
    }

    fun getFailureSubject(): BehaviorSubject<String> {
        return errorLoadingSubject
    }

    /**
     * Property initializers run when the object is built, so this path is resolved before the task
     * executes.
     */
    private val extStorageDirectory: String = Environment.getExternalStorageDirectory().toString()
    private val dirName = "temp"

    fun getBaseDirectory(): String {
        return "$extStorageDirectory/$dirName"
    }

    fun getFile(): File? {
        return pdfFile
    }
}
