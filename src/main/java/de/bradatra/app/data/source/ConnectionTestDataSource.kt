/*
 * Declares a connection check that emits the raw Retrofit response with an empty body.
 */
package de.bradatra.app.data.source

import io.reactivex.Single
import retrofit2.Response

interface ConnectionTestDataSource {
    fun testConnection(): Single<Response<Void>>
}
