/*
 * Passes the connection check straight through to the API, handing callers the raw Retrofit
 * response with an empty body.
 */
package de.bradatra.app.data.source.remote

import de.bradatra.app.api.ConnectionTestApi
import de.bradatra.app.data.source.ConnectionTestDataSource
import de.bradatra.app.testing.OpenForTesting
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@OpenForTesting
@Singleton
class ConnectionTestRemoteDataSource @Inject constructor(private val connectionTestApi: ConnectionTestApi) : ConnectionTestDataSource {

    /**
     * No status check happens here, so a non-2xx reply still arrives as a success value.
     */
    override fun testConnection(): Single<Response<Void>> {
        return connectionTestApi.testConnection()
    }

}
