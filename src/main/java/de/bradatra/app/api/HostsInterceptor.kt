package de.bradatra.app.api

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * When the system property de.bradatra.app.hosts holds an address (e.g. http://localhost:8080),
 * requests for the app's three hosts go there instead; unset, as on a phone, they pass unchanged.
 */
object HostsInterceptor : Interceptor {

    const val PROPERTY = "de.bradatra.app.hosts"

    private val hosts = listOf(ApiConstants.BASE_URL, ApiConstants.ConnectionTest.BASE_URL, ApiConstants.MailBox.BASE_URL)
        .map { HttpUrl.get(it).host() }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = System.getProperty(PROPERTY)?.let { HttpUrl.parse(it) }
        if (target == null || request.url().host() !in hosts) return chain.proceed(request)
        val url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
