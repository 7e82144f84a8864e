/*
 * Wraps the token exchange and email update calls, turning each Retrofit response into its body on
 * success or an error otherwise.
 */
package de.bradatra.app.data.source.remote

import de.bradatra.app.api.KeyCloakApi
import de.bradatra.app.data.EmailUpdateModel
import de.bradatra.app.data.KeyCloakResponse
import de.bradatra.app.data.source.KeyCloakDataSource
import de.bradatra.app.exceptions.CustomException
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody

@Singleton
class KeyCloakRemoteDataSource @Inject constructor(private val keyCloakApi: KeyCloakApi) : KeyCloakDataSource {

    /**
     * The five values reach the API unchanged and in this order; a non-2xx reply becomes a
     * CustomException carrying no details from the response.
     */
    override fun exchangeToken(clientId: String,
                               grantType: String,
                               scope: String,
                               userName: String,
                               password: String): Single<KeyCloakResponse> {
        return keyCloakApi.exchangeToken(clientId,
                grantType,
                scope,
                userName,
                password)
                .flatMap { response ->
                    if (response.isSuccessful)
                        Single.just(response.body())
                    else Single.error(CustomException())
                }
    }

    /**
     * Wraps the address in EmailUpdateModel before sending; a failure yields a plain Exception
     * without a message, so callers cannot tell status codes apart.
     */
    override fun updateEmailDuringRegistration(insuranceId: String, email: String): Single<ResponseBody> {
        return keyCloakApi.updateEmailDuringRegistration(insuranceId, EmailUpdateModel(email))
                .flatMap { response ->
                    if (response.isSuccessful)
                        Single.just(response.body())
                    else Single.error(Exception())
                }
    }

}
