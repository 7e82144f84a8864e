/*
 * WebView client that watches each navigation for a URL carrying both a "state" and a "code" query
 * parameter. When both are present it pushes them into a PublishSubject, leaving page loading to
 * the default WebViewClient behavior.
 */
package de.bradatra.app.main

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import de.bradatra.app.mailbox.dracoon.DracoonCredentialsHolder
import io.reactivex.subjects.PublishSubject

class ExtractorWebClient(private val dracoonCredentialHolderSubject: PublishSubject<DracoonCredentialsHolder>) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val state = request?.url?.getQueryParameter("state")
        val code = request?.url?.getQueryParameter("code")
        // Both values must be non-empty. A URL with only one of them, or with either one blank,
        // emits nothing.
        if (!state.isNullOrEmpty() && !code.isNullOrEmpty()) {
            dracoonCredentialHolderSubject.onNext(DracoonCredentialsHolder(state, code))
        }
        // Delegates to the base class, so detection never blocks or redirects the load.
        // Subscribers added after the emission miss it.
        return super.shouldOverrideUrlLoading(view, request)
    }

}
