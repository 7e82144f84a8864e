/*
 * Fulfils the connection-check contract by returning the remote source's Single directly. This
 * class inspects neither HTTP status nor errors, so the caller gets the Response exactly as the
 * remote source yields it.
 */
package de.bradatra.app.data.source

import de.bradatra.app.data.source.remote.ConnectionTestRemoteDataSource
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class ConnectionTestRepository @Inject constructor(
    private val connectionTestRemoteDataSource: ConnectionTestRemoteDataSource
) : ConnectionTestDataSource {

    override fun testConnection(): Single<Response<Void>> {
        return connectionTestRemoteDataSource.testConnection()
    }
}
