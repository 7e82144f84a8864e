/*
 * Declares two token-service calls. One exchanges user credentials under a client id, grant type
 * and scope for a KeyCloakResponse. The other updates an email during registration and emits the
 * raw response body.
 */
package de.bradatra.app.data.source

import de.bradatra.app.data.KeyCloakResponse
import io.reactivex.Single
import okhttp3.ResponseBody

interface KeyCloakDataSource {
    fun exchangeToken(
        clientId: String,
        grantType: String,
        scope: String,
        userName: String,
        password: String
    ): Single<KeyCloakResponse>

    fun updateEmailDuringRegistration(
        insuranceId: String,
        email: String
    ): Single<ResponseBody>
}
