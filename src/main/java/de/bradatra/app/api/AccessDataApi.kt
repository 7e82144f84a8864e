/*
 * Declares the registration call that posts an access-data request and returns the raw Retrofit
 * response wrapping a ServerResponse.
 */
package de.bradatra.app.api

import de.bradatra.app.data.AccessDataRequest
import de.bradatra.app.data.ServerResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AccessDataApi {

    /**
     * The leading slash in this path makes Retrofit resolve it from the host root of the client's
     * base URL.
     */
    @POST(ApiConstants.AccessData.REQUEST_ACCESS_DATA)
    fun requestAccessData(@Body accessDataRequest: AccessDataRequest): Single<Response<ServerResponse>>
}
