/*
 * Implements the access-data contract by handing each request unchanged to the remote data source
 * and returning that source's Single as is, with no mapping, caching or error handling added here.
 */
package de.bradatra.app.data.source

import de.bradatra.app.data.AccessDataRequest
import de.bradatra.app.data.source.remote.AccessDataRemoteDataSource
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccessDataRepository @Inject constructor(private val accessDataRemoteDataSource: AccessDataRemoteDataSource) :
        AccessDataDataSource {

    override fun requestAccessData(accessDataRequest: AccessDataRequest) : Single<Int> {
        return accessDataRemoteDataSource.requestAccessData(accessDataRequest)
    }
}
