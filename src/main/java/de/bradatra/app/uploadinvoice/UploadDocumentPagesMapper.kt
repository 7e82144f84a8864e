/*
 * Wraps a single string in an Observable that emits it once and completes.
 */
package de.bradatra.app.uploadinvoice

import io.reactivex.Observable

internal object UploadDocumentPagesMapper : io.reactivex.functions.Function<String, Observable<String>> {

    override fun apply(it: String): Observable<String> {
        return Observable.just(it)
    }
}
