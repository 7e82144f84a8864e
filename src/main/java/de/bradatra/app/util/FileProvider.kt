/*
 * Creates an empty file in the application's cache directory, named after the current local
 * date-time plus the given extension.
 */
package de.bradatra.app.util

import android.app.Application
import android.content.Context
import de.bradatra.app.testing.OpenForTesting
import java.io.File
import javax.inject.Singleton
import org.threeten.bp.LocalDateTime

@OpenForTesting
@Singleton
class FileProvider(application: Application) {

    private val applicationContext: Context = application.applicationContext

    /**
     * The result of createNewFile is ignored, so a file that already exists with the same name is
     * returned as it is.
     */
    fun createCacheFile(extension: String): File =
            File(applicationContext.cacheDir, "${LocalDateTime.now()}.$extension").apply { createNewFile() }
}
