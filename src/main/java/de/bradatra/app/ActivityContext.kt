package de.bradatra.app

import javax.inject.Qualifier

/** A qualifier for an activity context. */
@Qualifier
@MustBeDocumented
@Retention(value = AnnotationRetention.RUNTIME)
annotation class ActivityContext
