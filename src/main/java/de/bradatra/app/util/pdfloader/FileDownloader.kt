/*
 * Copies the body of an HTTP response into a local file through a 1 MiB buffer, closing both
 * streams and disconnecting whether the copy succeeds or throws.
 */
package de.bradatra.app.util.pdfloader

import de.bradatra.app.testing.OpenForTesting
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Singleton

@OpenForTesting
@Singleton
class FileDownloader {

    /**
     * 1024 * 1024 = 1,048,576 bytes per read.
     */
    private val megaByte = 1024 * 1024

    /**
     * Writes the response body of fileUrl into targetFile. IOExceptions reach the caller.
     */
    fun downloadFile(fileUrl: String, targetFile: File) {
        val url = URL(fileUrl)
        val urlConnection = url.openConnection() as HttpURLConnection
        try {
            urlConnection.connect()

            urlConnection.inputStream.use { inputStream ->
                FileOutputStream(targetFile).use { fileOutputStream ->
                    urlConnection.contentLength
                    val buffer = ByteArray(megaByte)

                    var bytesRead: Int = inputStream.read(buffer)

                    // read returns -1 at end of stream, which ends the loop; a target file that
                    // already exists is truncated by FileOutputStream.
                    while (bytesRead > 0) {
                        fileOutputStream.write(buffer, 0, bytesRead)
                        bytesRead = inputStream.read(buffer)
                    }
                }
            }
        } finally {
            urlConnection.disconnect()
        }
    }
}
