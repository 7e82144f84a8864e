package de.bradatra.app.util

import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport

/**
 * Filters out elements of type [U].
 */
@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T, U> Observable<T>.notOfType(clazz: Class<U>): Observable<T> = filter { !clazz.isInstance(it) }
