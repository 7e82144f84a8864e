/*
 * Adds a bearer token to outgoing OkHttp requests, taken from the latest string the injected
 * subject emitted. The init block stores each emission in a field, and intercept reads that field
 * on every request, so the header carries whichever token arrived last.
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
class AuthInterceptor @Inject constructor(tokenSubject: BehaviorSubject<String>) : Interceptor {

    private var token: String? = null

    init {
        tokenSubject.map { token = it }.subscribe()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var original = chain.request()

        val builder = original.newBuilder()

        // Requests that already carry an Authorization header, or a null or empty token, pass
        // through unchanged; with token abc the header becomes Bearer abc.
        if (original.header(AUTH_HEADER) == null && !TextUtils.isEmpty(token)) {
            builder.addHeader(AUTH_HEADER, AUTH_HEADER_TOKEN_PREFIX +token)
        }

        return chain.proceed(builder.build())
    }

    companion object {
        private const val AUTH_HEADER = "Authorization"
        private const val AUTH_HEADER_TOKEN_PREFIX = "Bearer "
    }

}
