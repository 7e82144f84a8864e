/*
 * Declares the partial user-profile updates, and all of them PATCH the same "users/{userId}" path.
 * The methods differ only in their body type, so the JSON that each model serializes to decides
 * which profile fields change. The userId argument fills the path placeholder, and each call
 * returns the raw response wrapping a ServerResponse.
 */
package de.bradatra.app.api

import de.bradatra.app.data.AddressUpdateModel
import de.bradatra.app.data.EmailAddress
import de.bradatra.app.data.LandLinePhoneNumber
import de.bradatra.app.data.MobilePhoneNumber
import de.bradatra.app.data.ServerResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

interface UserDataApi {

    /**
     * The body carries only the email model, so this PATCH changes only the fields that model
     * serializes.
     */
    @PATCH(ApiConstants.Users.Patch.UPDATE_BY_USER_ID)
    fun updateEmailAddressByInsuranceId(
        @Path(ApiConstants.PathParams.USER_ID) userId: String, @Body emailAddress: EmailAddress
    ): Single<Response<ServerResponse>>

    /**
     * This sends the landline model to the same path as the other three updates.
     */
    @PATCH(ApiConstants.Users.Patch.UPDATE_BY_USER_ID)
    fun updateLandLinePhoneNumberByInsuranceId(
        @Path(ApiConstants.PathParams.USER_ID) userId: String,
        @Body landLinePhoneNumber: LandLinePhoneNumber
    ): Single<Response<ServerResponse>>

    /**
     * This sends the mobile number model to the same path as the other three updates.
     */
    @PATCH(ApiConstants.Users.Patch.UPDATE_BY_USER_ID)
    fun updateMobilePhoneNumberByInsuranceId(
        @Path(ApiConstants.PathParams.USER_ID) userId: String,
        @Body mobilePhoneNumber: MobilePhoneNumber
    ): Single<Response<ServerResponse>>

    /**
     * The address uses a separate update model rather than the stored address type.
     */
    @PATCH(ApiConstants.Users.Patch.UPDATE_BY_USER_ID)
    fun updateAddressByInsuranceId(
        @Path(ApiConstants.PathParams.USER_ID) userId: String, @Body address: AddressUpdateModel
    ): Single<Response<ServerResponse>>

}
