package de.bradatra.app.util

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Returns an Observable that first emits [immediate] and after a delay of two seconds [delayed].
 */
fun <T> pairWithDelay(immediate: T, delayed: T): Observable<T> =
        Observable.timer(2, TimeUnit.SECONDS)
                .map { delayed }
                .startWith(immediate)

/**
 * Like pairWithDelay, but [delayed] follows after one second. By default, timer emits on the
 * computation scheduler.
 */
fun <T> pairWithShortDelay(immediate: T, delayed: T): Observable<T> =
        Observable.timer(1, TimeUnit.SECONDS)
            .map { delayed }
            .startWith(immediate)
