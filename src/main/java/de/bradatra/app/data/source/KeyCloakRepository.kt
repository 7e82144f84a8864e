/*
 * Implements both token-service operations by delegating to the remote data source with arguments
 * in the same order and returning its Single unchanged, so parsing and errors are as the remote
 * source defines them.
 */
package de.bradatra.app.data.source

import de.bradatra.app.data.KeyCloakResponse
import de.bradatra.app.data.source.remote.KeyCloakRemoteDataSource
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody

@Singleton
class KeyCloakRepository @Inject constructor(private val keyCloakRemoteDataSource: KeyCloakRemoteDataSource) :
        KeyCloakDataSource {

    override fun exchangeToken(
        clientId: String,
        grantType: String,
        scope: String,
        userName: String,
        password: String
    ): Single<KeyCloakResponse> {
        // All five parameters are Strings, so the positional order must match the remote
        // signature; swapping userName and password would still compile.
        return keyCloakRemoteDataSource.exchangeToken(clientId, grantType, scope, userName, password)
    }

    override fun updateEmailDuringRegistration(
        insuranceId: String,
        email: String
    ): Single<ResponseBody> {
        // The raw body is passed back unread, leaving its parsing to the caller.
        return keyCloakRemoteDataSource.updateEmailDuringRegistration(insuranceId, email)
    }
}
