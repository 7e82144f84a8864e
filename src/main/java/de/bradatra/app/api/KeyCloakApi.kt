/*
 * Declares the two auth-server calls: a password-style token exchange and an email update during
 * registration. Both use absolute URLs, so they bypass the client's base URL. Each returns the
 * Retrofit Response, so callers must check the status themselves.
 */
package de.bradatra.app.api

import de.bradatra.app.data.EmailUpdateModel
import de.bradatra.app.data.KeyCloakResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface KeyCloakApi {

    /**
     * Sends the credentials and client data as form-encoded fields, not JSON, and parses the token
     * reply into KeyCloakResponse.
     */
    @FormUrlEncoded
    @POST(ApiConstants.KeyCloak.KEY_CLOAK_BASE_URL)
    fun exchangeToken(
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String,
        @Field("username") userName: String,
        @Field("password") password: String
    ): Single<Response<KeyCloakResponse>>

    /**
     * This PUTs the email model to the user's profile path and returns the body unparsed as
     * ResponseBody.
     */
    @PUT(ApiConstants.EmailUpdateDuringRegistration.EMAIL_UPDATE_DURING_REGISTRATION)
    fun updateEmailDuringRegistration(
        @Path(ApiConstants.PathParams.USER_ID) userId: String, @Body email: EmailUpdateModel
    ): Single<Response<ResponseBody>>
}
