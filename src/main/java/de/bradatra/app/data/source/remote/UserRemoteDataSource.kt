/*
 * Sends the signed-in user's address, phone and email updates to the remote API and turns each
 * HTTP response into a Single. Every method reads the user id from the authenticator at call time,
 * calls the matching UserDataApi endpoint and maps the response in flatMap. A successful response
 * yields a short transaction code taken from a header. A failed one yields the server's parsed
 * error.
 */
package de.bradatra.app.data.source.remote

import com.google.gson.Gson
import de.bradatra.app.api.UserDataApi
import de.bradatra.app.auth.Authenticator
import de.bradatra.app.data.AddressUpdateModel
import de.bradatra.app.data.EmailAddress
import de.bradatra.app.data.LandLinePhoneNumber
import de.bradatra.app.data.MobilePhoneNumber
import de.bradatra.app.data.ServerResponse
import de.bradatra.app.data.source.UserDataSource
import de.bradatra.app.testing.OpenForTesting
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@OpenForTesting
@Singleton
class UserRemoteDataSource @Inject constructor(private val authenticator: Authenticator, private val userDataApi: UserDataApi) : UserDataSource {

    /**
     * The Single emits the transaction code on success, or fails with the error object parsed from
     * the server's error body.
     */
    override fun updateAddressByInsuranceId(address: AddressUpdateModel): Single<String> {
        return userDataApi.updateAddressByInsuranceId(authenticator.getUserId(),
                address).flatMap { response ->
            if (response.isSuccessful) {
                // Only the last four characters of the header are kept, so "ABC-987654" gives
                // "7654". A value shorter than four characters is returned whole.
                val transactionId = response.headers().get("X-TransactionID").toString().takeLast(4)
                Single.just(transactionId)
            } else {
                // The error body is read as ServerResponse JSON, so callers see the server's own
                // error rather than a bare HTTP status.
                val serverResponse = Gson().fromJson(response.errorBody()!!.charStream(), ServerResponse::class.java)
                Single.error(serverResponse.error)
            }
        }
    }

    /**
     * Same response mapping as the address update, against the landline endpoint.
     */
    override fun updateLandLinePhoneNumberByInsuranceId(landLinePhoneNumber: LandLinePhoneNumber): Single<String> {
        return userDataApi.updateLandLinePhoneNumberByInsuranceId(authenticator.getUserId(),
                landLinePhoneNumber).flatMap { response ->
            if (response.isSuccessful) {
                val transactionId = response.headers().get("X-TransactionID").toString().takeLast(4)
                Single.just(transactionId)
            } else {
                val serverResponse = Gson().fromJson(response.errorBody()!!.charStream(), ServerResponse::class.java)
                Single.error(serverResponse.error)
            }
        }
    }

    /**
     * Same response mapping as the address update, against the mobile endpoint.
     */
    override fun updateMobilePhoneNumberByInsuranceId(mobilePhoneNumber: MobilePhoneNumber): Single<String> {
        return userDataApi.updateMobilePhoneNumberByInsuranceId(authenticator.getUserId(),
                mobilePhoneNumber).flatMap { response ->
            if (response.isSuccessful) {
                val transactionId = response.headers().get("X-TransactionID").toString().takeLast(4)
                Single.just(transactionId)
            } else {
                val serverResponse = Gson().fromJson(response.errorBody()!!.charStream(), ServerResponse::class.java)
                Single.error(serverResponse.error)
            }
        }
    }

    /**
     * Same response mapping as the address update, against the email endpoint.
     */
    override fun updateEmailAddressByInsuranceId(emailAddress: EmailAddress): Single<String> {
        return userDataApi.updateEmailAddressByInsuranceId(authenticator.getUserId(),
                emailAddress).flatMap { response ->
            if (response.isSuccessful) {
                val transactionId = response.headers().get("X-TransactionID").toString().takeLast(4)
                Single.just(transactionId)
            } else {
                val serverResponse = Gson().fromJson(response.errorBody()!!.charStream(), ServerResponse::class.java)
                Single.error(serverResponse.error)
            }
        }
    }
}
