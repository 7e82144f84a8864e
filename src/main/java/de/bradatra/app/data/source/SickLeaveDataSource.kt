/*
 * Declares a single-page sick-leave upload that emits a string result.
 */
package de.bradatra.app.data.source

import io.reactivex.Single
import java.io.File

interface SickLeaveDataSource {
    fun uploadSickLeave(page: File, documentId: String, hash: String, insuranceId: String): Single<String>
}
