/*
 * Turns a failed request into an error stream for RxJava chains. A 400 reply's body is read as a
 * ServerResponse, and its error is raised in place of the HttpException. Every other failure
 * passes through unchanged. Neither function ever emits a value.
 */
package de.bradatra.app.api

import com.google.gson.Gson
import de.bradatra.app.data.ServerResponse
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.HttpException
import java.net.HttpURLConnection

fun parseSingleServerError(error: Throwable): Single<ServerResponse> {
    // Only HTTP 400 gets its body parsed; a 500 or a network IOException falls to the else branch
    // unchanged.
    return if (error is HttpException && HttpURLConnection.HTTP_BAD_REQUEST == error.code()) {
        try {
            val gson = Gson()
            // A missing response or error body fails the !! checks, and the catch handles that the
            // same way as malformed JSON.
            return Single.error(gson.fromJson(error.response()!!.errorBody()!!.charStream(), ServerResponse::class.java).error)
        } catch (ex: Exception) {
            // On any parse failure, the original HttpException is raised so the status code is not
            // lost.
            return Single.error(error)
        }
    } else {
        Single.error(error)
    }
}

/**
 * This mirrors parseSingleServerError for chains that use Maybe, with the same 400-only parsing
 * and the same fallback.
 */
fun parseMaybeServerError(error: Throwable): Maybe<ServerResponse> {
    return if (error is HttpException && HttpURLConnection.HTTP_BAD_REQUEST == error.code()) {
        try {
            val gson = Gson()
            return Maybe.error(gson.fromJson(error.response()!!.errorBody()!!.charStream(), ServerResponse::class.java).error)
        } catch (ex: Exception) {
            return Maybe.error(error)
        }
    } else {
        Maybe.error(error)
    }
}
