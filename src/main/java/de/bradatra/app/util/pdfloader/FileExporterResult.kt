/*
 * Holds one task outcome: a file URI on success, otherwise an error message.
 */
package de.bradatra.app.util.pdfloader

import android.net.Uri

class FileExporterResult(
    val uri: Uri? = null,
    val errorMessage: String? = null)
