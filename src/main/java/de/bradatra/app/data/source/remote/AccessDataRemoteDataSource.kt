/*
 * Forwards access-data requests to the API and reduces each reply to its status code.
 */
package de.bradatra.app.data.source.remote

import de.bradatra.app.api.AccessDataApi
import de.bradatra.app.data.AccessDataRequest
import de.bradatra.app.data.source.AccessDataDataSource
import de.bradatra.app.testing.OpenForTesting
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@OpenForTesting
@Singleton
class AccessDataRemoteDataSource @Inject constructor(
    private val accessDataApi: AccessDataApi
) : AccessDataDataSource {

    /**
     * Emits the code for success and error replies alike, so callers judge a 200 against a 401 by
     * the number, not by an error signal.
     */
    override fun requestAccessData(accessDataRequest: AccessDataRequest): Single<Int> {
        return accessDataApi.requestAccessData(accessDataRequest)
            .flatMap {
                Single.just(it.code())
            }
    }
}
