/*
 * Probes the OpenID configuration endpoint with a HEAD request, so callers get only the status and
 * headers.
 */
package de.bradatra.app.api

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.HEAD

interface ConnectionTestApi {

    @HEAD(ApiConstants.ConnectionTest.ENDPOINT)
    fun testConnection(): Single<Response<Void>>
}
