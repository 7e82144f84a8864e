/*
 * Declares one operation that sends an access-data request and emits an integer result.
 */
package de.bradatra.app.data.source

import de.bradatra.app.data.AccessDataRequest
import io.reactivex.Single

interface AccessDataDataSource {
    fun requestAccessData(accessDataRequest: AccessDataRequest): Single<Int>
}
