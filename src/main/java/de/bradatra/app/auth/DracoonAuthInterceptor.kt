/*
 * Attaches the cached token from the injected subject to outgoing OkHttp requests as an
 * X-Sds-Auth-Token header. The init block stores each emitted value, and intercept reads it on
 * every request.
 */
package de.bradatra.app.auth

import android.text.TextUtils
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class DracoonAuthInterceptor @Inject constructor(dracoonTokenBehaviorSubject: BehaviorSubject<String>)
    : Interceptor {

    private var token: String? = null

    init {
        dracoonTokenBehaviorSubject.map { token = it }.subscribe()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var original = chain.request()

        val builder = original.newBuilder()

        // The check looks at Authorization rather than the header being added, so any request that
        // carries Authorization goes out without the token header.
        if (original.header(AUTH_HEADER) == null && !TextUtils.isEmpty(token)) {
            builder.addHeader(AUTH_TOKEN_HEADER, token)
        }

        return chain.proceed(builder.build())
    }

    companion object {
        private const val AUTH_HEADER = "Authorization"
        private const val AUTH_TOKEN_HEADER = "X-Sds-Auth-Token"
    }

}
