package de.bradatra.app.util.schedulers

import io.reactivex.Scheduler

/**
 * Hands out the schedulers that the action processors subscribe and observe on.
 */
interface SchedulerProvider {

    fun io(): Scheduler

    fun ui(): Scheduler
}
