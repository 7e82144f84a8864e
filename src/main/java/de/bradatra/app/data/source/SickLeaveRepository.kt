/*
 * Sends sick-leave uploads straight to the remote data source and returns its Single unchanged.
 */
package de.bradatra.app.data.source

import de.bradatra.app.data.source.remote.SickLeaveRemoteDataSource
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SickLeaveRepository @Inject constructor(private val sickLeaveRemoteDataSource: SickLeaveRemoteDataSource) :
        SickLeaveDataSource {

    /**
     * Unlike invoices this takes one File, not a list. The three String identifiers are
     * positional, so their order must match the remote signature.
     */
    override fun uploadSickLeave(
        page: File,
        documentId: String,
        hash: String,
        insuranceId: String
    ): Single<String> =
            sickLeaveRemoteDataSource.uploadSickLeave(page, documentId, hash, insuranceId)
}
